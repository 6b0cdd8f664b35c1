// Stands in for com.github.user.login.LoginUtil of the maker's login library: auto-login from the saved login
// data, the "auto_login" flag and the server's token check; logout clears all three.
package com.github.user.login

import android.os.Handler
import android.os.Looper
import galbedex.lib.MKMP
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.utils.AppUtils

object LoginUtil {
    /** Answers (on the main thread) whether the saved login is still usable. */
    @JvmStatic
    fun tryAutoLogin(callback: (Boolean) -> Unit) {
        val mkmp = MKMP.getInstance()
        if (!mkmp.getMMKV().decodeBool("auto_login", false)
            || AppUtils.getLoginRespData()?.tokenInfo?.token.isNullOrEmpty()
        ) {
            Handler(Looper.getMainLooper()).post { callback(false) }
            return
        }
        mkmp.api().checkTokenExpires(true, object : ResultCallback() {
            override fun onResult(successful: Boolean) {
                callback(successful)
            }
        })
    }

    @JvmStatic
    fun logout() {
        val mkmp = MKMP.getInstance()
        mkmp.api().logout()
        AppUtils.saveLoginRespData(null)
        mkmp.getMMKV().encode("auto_login", false)
    }
}
