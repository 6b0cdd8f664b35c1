package com.belrofen.anylocation.ui.splash

import android.os.Bundle
import android.view.KeyEvent

import cn.wandersnail.commons.util.UiUtils

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.SplashActivityBinding

import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.utils.AppUtils

import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.SplashAdOption

/**
 * Splash shown again when the app comes back to the front. Extra "show_custom_splash_only"
 * (Boolean) skips the ad and shows only the custom splash. Closes itself when done.
 */
class SplashAdActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    private var splashAd: IAd? = null
    private lateinit var customSplashFragment: CustomSplashAdFragment

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun useFullScreenMode() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.appName.text = AppUtils.getAppName()
        binding.versionText.text = "v${AppUtils.versionName}"
        customSplashFragment = CustomSplashAdFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.customSplashContainer, customSplashFragment)
            .commitNow()
        if (intent.getBooleanExtra("show_custom_splash_only", false)) {
            customSplashFragment.show { finish() }
            return
        }
        AdHelper.showSplash(this, binding.container, SplashAdOption().also {
            it.height = UiUtils.getRealScreenResolution(this)[1]
            it.forceShow = false
            it.ignoreLimit = false
            it.loadTimeoutMillis = 5_000L
            // true: the ad was shown, so its time is recorded for MainActivity's 10-minute
            // spacing. Otherwise the custom splash takes its place.
            it.onFinish = { adShown ->
                if (adShown) {
                    MyApplication.mmkv().encode("main_splash_ad_showing_millis", System.currentTimeMillis())
                    finish()
                } else {
                    customSplashFragment.show { finish() }
                }
            }
            it.listener = object : SimpleAdListener() {
                override fun onCreate(ad: IAd) {
                    splashAd = ad
                }
            }
        })
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    /**
     * BACK is consumed so the splash is not left half-way; it closes by itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }
}
