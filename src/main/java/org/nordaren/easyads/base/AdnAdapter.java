package org.nordaren.easyads.base;

import org.nordaren.easyads.InitCallback;

import y6.d_2;

/**
 * 广告源接口
 */
public interface AdnAdapter {
    //初始化广告网络
    void init(@d_2 AdProvider ctx, @d_2 InitCallback callback);

    //获取SDK版本
    @d_2
    String getSDKVersion();
}
