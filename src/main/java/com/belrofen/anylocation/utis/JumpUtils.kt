/*
 * Launches the app's screens from any Context, Activity or Fragment, and every launch goes through
 * the four startActivity and startActivityForResult methods at the bottom. Those methods key on
 * the target class name and share startActivityTimeMap. A second launch of the same class within
 * 600 ms is dropped, as is any launch while AppHolder still reports an activity of that class. The
 * go* helpers only build the intent and its extras, add a new-task flag for non-Activity contexts
 * in goLogin and goMain, and pick a map provider in goPickupPoint.
 */
package com.belrofen.anylocation.utis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.UiUtils

import com.belrofen.anylocation.ui.WebViewActivity
import com.belrofen.anylocation.ui.edit.ModifyAddressActivity
import com.belrofen.anylocation.ui.feedback.FeedbackActivity
import com.belrofen.anylocation.ui.login.LoginActivity
import com.belrofen.anylocation.ui.main.MainActivity
import com.belrofen.anylocation.ui.pay.PayActivity
import com.belrofen.anylocation.ui.pickup.AMapPickupPointActivity
import com.belrofen.anylocation.ui.pickup.TencentMapPickupPointActivity
import com.belrofen.anylocation.ui.settings.HelpActivity
import com.belrofen.anylocation.ui.settings.PrivacySettingsActivity
import com.belrofen.anylocation.ui.settings.SettingsActivity
import com.belrofen.anylocation.ui.share.BindActivity
import com.belrofen.anylocation.ui.splash.SplashActivity
import com.belrofen.anylocation.ui.splash.SplashAdActivity

object JumpUtils {
    /**
     * Maps an activity class name to the wall-clock time of its last successful launch; entries
     * are only written, never removed, and all four launch methods share them.
     */
    private val startActivityTimeMap = HashMap<String, Long>()

    fun goBind(context: Context) {
        startActivity(context, BindActivity::class.java)
    }

    fun goFeedback(context: Context) {
        startActivity(context, FeedbackActivity::class.java)
    }

    fun goHelp(context: Context) {
        startActivity(context, HelpActivity::class.java)
    }

    fun goLogin(context: Context, forcedToLogout: Boolean = false) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("forced_to_logout", forcedToLogout)
        val isActivity = context is Activity
        var target: Context? = if (!isActivity) AppHolder.getInstance().getTopActivity() else context
        if (!isActivity) {
            target = UiUtils.getActivity(context)
        }
        // A non-Activity context needs a new task
        if (!isActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            target = context
        }
        // The launch goes through the passed context in both branches and still faces the 600 ms
        // and already-open checks; the delayed cleanup below is scheduled even when that launch is
        // skipped.
        startActivity(target!!, intent)
        // After 100 ms, asks AppHolder to finish every tracked activity except LoginActivity,
        // leaving the login screen alone.
        Handler(Looper.getMainLooper()).postDelayed({
            AppHolder.getInstance().finishAllWithout(LoginActivity::class.java.name)
        }, 100)
    }

    fun goMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        val isActivity = context is Activity
        var target: Context? = if (!isActivity) AppHolder.getInstance().getTopActivity() else context
        if (!isActivity) {
            target = UiUtils.getActivity(context)
        }
        // A non-Activity context needs a new task
        if (!isActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            target = context
        }
        // Unlike goLogin, no extras are added and other activities are left open.
        startActivity(target!!, intent)
    }

    fun goModifyAddress(context: Context) {
        startActivity(context, ModifyAddressActivity::class.java)
    }

    fun goPay(context: Context) {
        startActivity(context, PayActivity::class.java)
    }

    /**
     * Prefers AMap when supported. The Tencent picker opens only if it is not limited and a web
     * API key is present. Otherwise, or when neither map is supported, the call returns without
     * launching, so no result ever arrives for requestCode.
     */
    fun goPickupPoint(activity: Activity, type: Int, requestCode: Int) {
        if (Util.isSupportAMap) {
            val intent = Intent(activity, AMapPickupPointActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(activity, intent, requestCode)
        } else if (Util.isSupportTencentMap) {
            if (TencentMapPickupPointActivity.limited) {
                return
            }
            if (Util.getTencentMapWebApiSecretKey().isNullOrEmpty()) {
                return
            }
            val intent = Intent(activity, TencentMapPickupPointActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(activity, intent, requestCode)
        }
    }

    /**
     * Same provider choice as the Activity overload, but the result goes to the fragment;
     * requireContext throws if the fragment is not attached.
     */
    fun goPickupPoint(fragment: Fragment, type: Int, requestCode: Int) {
        if (Util.isSupportAMap) {
            val intent = Intent(fragment.requireContext(), AMapPickupPointActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(fragment, intent, requestCode)
        } else if (Util.isSupportTencentMap) {
            if (TencentMapPickupPointActivity.limited) {
                return
            }
            if (Util.getTencentMapWebApiSecretKey().isNullOrEmpty()) {
                return
            }
            val intent = Intent(fragment.requireContext(), TencentMapPickupPointActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(fragment, intent, requestCode)
        }
    }

    fun goPrivacySettings(context: Context) {
        startActivity(context, PrivacySettingsActivity::class.java)
    }

    fun goSettings(context: Context) {
        startActivity(context, SettingsActivity::class.java)
    }

    /**
     * @param showCustomSplashOnly 是否仅显示自定义启动图
     */
    fun goSplashAd(context: Context, showCustomSplashOnly: Boolean = false) {
        // 仅非启动页的情况下进行跳转
        if (AppHolder.getInstance().getActivity(SplashActivity::class.java.name) == null) {
            val intent = Intent(context, SplashAdActivity::class.java)
            intent.putExtra("show_custom_splash_only", showCustomSplashOnly)
            // startActivity also skips this if a SplashAdActivity is already open.
            startActivity(context, intent)
        }
    }

    /**
     * @param canOpenInBrowser 是否可以通过浏览器打开URL
     */
    fun goWebView(context: Context, url: String, title: String, canOpenInBrowser: Boolean = false) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("can_open_in_browser", canOpenInBrowser)
        startActivity(context, intent)
    }

    fun startActivity(context: Context, intent: Intent) {
        // Intents without an explicit component are dropped silently, because the class name is
        // the throttle key.
        val key = intent.component?.className ?: return
        val lastTime = startActivityTimeMap[key] ?: 0L
        // Example: a launch recorded at t=10000 blocks a call at 10500 (500 < 600) but allows one
        // at 10700; the first call for a class compares against 0 and always passes.
        if (System.currentTimeMillis() - lastTime < 600L) {
            return
        }
        // Launches only when AppHolder.getInstance().getActivity returns null for that class. Skipped calls leave
        // the recorded time as it was.
        if (AppHolder.getInstance().getActivity(key) == null) {
            context.startActivity(intent)
            // The time is stamped only after startActivity returns, so a launch that throws
            // records nothing.
            startActivityTimeMap[key] = System.currentTimeMillis()
        }
    }

    /**
     * Same throttle and open check, keyed on cls.name, but launches a bare Intent with no flags or
     * extras, so a non-Activity context gets no new-task flag here.
     */
    fun startActivity(context: Context, cls: Class<*>) {
        val lastTime = startActivityTimeMap[cls.name] ?: 0L
        if (System.currentTimeMillis() - lastTime < 600L) {
            return
        }
        if (AppHolder.getInstance().getActivity(cls.name) == null) {
            context.startActivity(Intent(context, cls))
            startActivityTimeMap[cls.name] = System.currentTimeMillis()
        }
    }

    /**
     * For-result launches share the same map, so a plain launch of a class also blocks a
     * for-result launch of it within 600 ms, and the reverse holds too.
     */
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        val key = intent.component?.className ?: return
        val lastTime = startActivityTimeMap[key] ?: 0L
        if (System.currentTimeMillis() - lastTime < 600L) {
            return
        }
        if (AppHolder.getInstance().getActivity(key) == null) {
            activity.startActivityForResult(intent, requestCode)
            startActivityTimeMap[key] = System.currentTimeMillis()
        }
    }

    fun startActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) {
        val key = intent.component?.className ?: return
        val lastTime = startActivityTimeMap[key] ?: 0L
        if (System.currentTimeMillis() - lastTime < 600L) {
            return
        }
        if (AppHolder.getInstance().getActivity(key) == null) {
            fragment.startActivityForResult(intent, requestCode)
            startActivityTimeMap[key] = System.currentTimeMillis()
        }
    }
}
