/*
 * Full video settings: vertical by default, an optional loading mask, and a load timeout of 5
 * seconds by default.
 */
package org.nordaren.easyads.option

import org.nordaren.easyads.AdListener
import org.nordaren.easyads.LoadingMask

class FullVideoAdOption {
    var isVertical = true
    var loadingMask: LoadingMask? = null
    /** 只加载不展示，稍后通过IAd.show展示 */
    var isLoadOnly = false
    var ignoreLimit = false
    var loadTimeoutMillis = 5_000L
    var listener: AdListener? = null
}
