package org.nordaren.easyads.base;

import org.nordaren.easyads.InitCallback;

import org.jetbrains.annotations.NotNull;

/**
 * 广告源接口
 */
public interface AdnAdapter {
    //初始化广告网络
    void init(@NotNull AdProvider provider, @NotNull InitCallback callback);

    //获取SDK版本
    @NotNull
    String getSDKVersion();
}
