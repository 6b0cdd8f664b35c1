/*
 * Splash request settings: a load timeout of 5 seconds by default, an end-of-flow callback and a
 * listener.
 */
package org.nordaren.easyads.option

import org.nordaren.easyads.AdListener

class SplashAdOption {
    /** 广告区域高度，px */
    var height = 0
    /** 超时后仍展示迟到的广告 */
    var forceShow = false
    /** 忽略展示次数与间隔限制 */
    var ignoreLimit = false
    var loadTimeoutMillis = 5_000L
    /** 开屏流程结束，参数为是否展示了广告 */
    var onFinish: ((adShown: Boolean) -> Unit)? = null
    var listener: AdListener? = null
}
