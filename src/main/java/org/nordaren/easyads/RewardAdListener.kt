/*
 * Implementers must handle reward, skip and video error; load, show, click and close default to
 * doing nothing.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.IAd

/**
 * 激励广告回调，展示、点击与关闭有默认实现
 */
interface RewardAdListener : AdListener {
    // 获得奖励
    fun onRewardArrived(ad: IAd)

    // 跳过视频
    fun onSkip(ad: IAd)

    // 视频播放出错
    fun onVideoError(ad: IAd)

    override fun onLoad(ad: IAd) {}

    override fun onShow(ad: IAd) {}

    override fun onClicked(ad: IAd) {}

    override fun onClose(ad: IAd) {}
}
