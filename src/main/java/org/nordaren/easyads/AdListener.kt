/*
 * Callback contract for one ad's lifecycle from creation through load, render, show, click and
 * close; render and dislike callbacks default to no-ops.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.IAd

interface AdListener {
    // 创建广告
    fun onCreate(ad: IAd)

    // 广告加载成功
    fun onLoad(ad: IAd)

    // 广告加载失败
    fun onLoadFail(ad: IAd?)

    // 渲染成功
    fun onRenderSuccess(ad: IAd) {}

    // 渲染失败
    fun onRenderFail(ad: IAd) {}

    // 广告展示
    fun onShow(ad: IAd)

    // 广告被点击
    fun onClicked(ad: IAd)

    // 广告被关闭
    fun onClose(ad: IAd)

    fun onDislike(ad: IAd, reason: String?) {}
}
