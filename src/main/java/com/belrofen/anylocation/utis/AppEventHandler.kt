/*
 * Maps home-page actions and app events onto JumpUtils navigation calls, one call each. Only
 * forceGoOffline adds logic of its own: it waits on the main thread before acting.
 */
package com.belrofen.anylocation.utis

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

/**
 * 首页各处的跳转与应用事件处理
 */
object AppEventHandler {
    fun onShowSplashAd(activity: Activity) {
        JumpUtils.goSplashAd(activity)
    }

    /**
     * 被强制下线：300毫秒后页面仍在时转到登录页并关闭当前页
     */
    fun forceGoOffline(activity: Activity) {
        // The delayed work runs on the main looper whatever thread calls this. The liveness check
        // stops a login page being opened from a page that closed during the 300 ms wait.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                JumpUtils.goLogin(activity, true)
                activity.finish()
            }
        }, 300)
    }

    fun goVip(context: Context) {
        JumpUtils.goPay(context)
    }

    fun goGuide(context: Context) {
        JumpUtils.goHelp(context)
    }

    fun goSelectLocation(context: Context) {
        JumpUtils.goModifyAddress(context)
    }

    fun openMockSetting(context: Context) {
        JumpUtils.goBind(context)
    }

    /**
     * 打开选点页，结果回到fragment的onActivityResult
     */
    fun startForResult(fragment: Fragment, type: Int, requestCode: Int) {
        JumpUtils.goPickupPoint(fragment, type, requestCode)
    }
}
