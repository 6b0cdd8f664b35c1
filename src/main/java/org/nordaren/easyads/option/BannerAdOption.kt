/*
 * Banner request settings, with a load timeout of 5 seconds by default.
 */
package org.nordaren.easyads.option

import org.nordaren.easyads.AdListener

class BannerAdOption {
    var width = 0
    var ignoreLimit = false
    var loadTimeoutMillis = 5_000L
    var listener: AdListener? = null
}
