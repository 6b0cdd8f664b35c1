/*
 * Reward video settings; the listener must be a RewardAdListener, and loading times out after 5
 * seconds by default.
 */
package org.nordaren.easyads.option

import org.nordaren.easyads.LoadingMask
import org.nordaren.easyads.RewardAdListener

class RewardAdOption {
    var vertical = true
    var isForceShow = false
    var loadingMask: LoadingMask? = null
    var ignoreLimit = false
    var loadTimeoutMillis = 5_000L
    var listener: RewardAdListener? = null
}
