// Stands in for the common part of the open-platform sign-in SDK wrappers (WXLogin, QQLogin, DouYinLogin) of
// com.github.authpay.auth: no platform app is on this machine, so a sign-in answers, on the main thread, the
// identity from the setting: system property "stub.testOpenId", else "testOpenId" (and "testNickname") in the
// classpath resource /stub-server.json, else one fixed test open id.
package com.github.authpay.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.server.Api

abstract class OpenPlatformLogin(private val platform: String, val appKey: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: LoginCallback? = null

    protected abstract fun newUserInfo(): OpenPlatformUserInfo

    fun login(activity: Activity, callback: LoginCallback) {
        pending = callback
        handler.post {
            val cb = pending ?: return@post
            pending = null
            val settings = runCatching { JsonParser.parseString(Api.settingsText()).asJsonObject }.getOrNull()
            val openId = System.getProperty("stub.testOpenId")
                ?: settings?.get("testOpenId")?.asString ?: "o_local_test_openid_0001"
            if (openId.isBlank() || appKey.isBlank()) {
                cb.onError(platform, -1, "没有可用的授权身份")
            } else {
                cb.onSuccess(platform, newUserInfo().also {
                    it.openId = openId
                    it.nickname = settings?.get("testNickname")?.asString
                })
            }
        }
    }

    /** Ends a sign-in still waiting for its answer as cancelled. */
    protected fun cancelPending() {
        pending?.let {
            pending = null
            it.onCancel(platform)
        }
    }

    fun destroy() {
        pending = null
        handler.removeCallbacksAndMessages(null)
    }
}
