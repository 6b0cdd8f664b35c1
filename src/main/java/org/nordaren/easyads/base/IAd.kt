/*
 * One loaded ad that can be shown and destroyed; the TYPE_ strings name the ad types used for show
 * control and limits.
 */
package org.nordaren.easyads.base

/**
 * 一个广告实例
 */
interface IAd {
    /** 广告类型，同showCtrl与代码位的type */
    val type: String

    /** 已加载完成，可以展示 */
    val isReady: Boolean

    fun show()

    fun destroy()

    companion object {
        const val TYPE_BANNER = "banner"
        const val TYPE_FEED = "feed"
        const val TYPE_FULL_VIDEO = "fullVideo"
        const val TYPE_INTERSTITIAL = "interstitial"
        const val TYPE_REWARD = "reward"
        const val TYPE_SPLASH = "splash"
    }
}
