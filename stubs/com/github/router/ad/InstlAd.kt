// Stands in for the ad router library's interstitial ad (com.github.router.ad): a load never fills,
// so it answers onLoadFail on the main thread and the caller goes on as for an unfilled ad.
package com.github.router.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper

class InstlAd(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    var isLoaded = false
        private set

    /**
     * Loads an interstitial; onLoaded receives this ad when filled and null otherwise.
     */
    fun load(listener: AdStateListener, onLoaded: (InstlAd?) -> Unit) {
        handler.post {
            if (activity.isFinishing) return@post
            isLoaded = false
            onLoaded(null)
            listener.onLoadFail()
        }
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        isLoaded = false
    }
}
