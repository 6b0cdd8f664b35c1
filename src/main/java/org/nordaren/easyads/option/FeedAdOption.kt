/*
 * Feed request settings, with width in pixels and a load timeout of 5 seconds by default.
 */
package org.nordaren.easyads.option

import org.nordaren.easyads.AdListener

class FeedAdOption {
    /** 信息流宽度，px */
    var width = 0
    var isForceShow = false
    var ignoreLimit = false
    var loadTimeoutMillis = 5_000L
    var listener: AdListener? = null
}
