/*
 * Writes under the tag EasyAds. Debug and warning lines appear only after setEnabled(true), since
 * logging starts off.
 */
package org.nordaren.easyads

import android.util.Log

class EasyAdsLogger {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    fun w(msg: String) {
        if (enabled) Log.w(TAG, msg)
    }

    // 错误总是输出
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    private companion object {
        const val TAG = "EasyAds"
    }
}
