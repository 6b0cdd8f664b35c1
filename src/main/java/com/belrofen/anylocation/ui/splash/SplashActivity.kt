/*
 * Runs the launch screen: it waits for app info, a network-time check and a library init result,
 * then either shows the policy dialog or starts the ad and auto-login steps. Two tasks on the
 * application executor poll shared flags through wait. One shows a splash ad or the custom
 * fallback, and the other tries auto-login; each sets its flag and calls checkAndNavigate. That
 * method goes on only after both flags are set, may show a market or in-app update dialog, and
 * otherwise calls navigate, which picks login, main or phone binding and finishes this activity.
 * App info may arrive in onCreate or later through an EventBus string event, and infoGot lets
 * onAppInfoLoaded act only once.
 */
package com.belrofen.anylocation.ui.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.NetworkUtils
import com.amap.api.maps.MapsInitializer
import com.github.user.login.LoginUtil
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.ui.login.BindPhoneActivity
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.Util
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.ui.update.AppUpdateDialog
import galbedex.lib.ui.update.AppUpdateUtil
import galbedex.lib.ui.update.MarketAppUpdateDialog
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.SplashAdOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.belrofen.anylocation.databinding.SplashActivityBinding
import kotlin.math.abs

class SplashActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    /**
     * Created lazily on first use; onCreate sets its listener only when the policy is not yet
     * agreed, and onAppInfoLoaded is what actually shows it.
     */
    private val dialog: PolicyDialog by lazy { PolicyDialog(this) }

    /** 系统时间是否准确 */
    private var isSystemTimeAccurate: Boolean? = null
    /**
     * Set once the splash step ends in any way: ad shown, custom fragment finished, ad skipped by
     * config, or ads not allowed.
     */
    private var adShown = false
    /**
     * Set by the tryAutoLogin callback; needLogin keeps whether that callback reported failure,
     * and navigate reads it.
     */
    private var loginOver = false
    private var needLogin = false

    /**
     * Makes checkAndNavigate act at most once, though both executor tasks call it when they
     * finish.
     */
    private var jumping = false
    /**
     * Guards onAppInfoLoaded, which can be reached from both onCreate and onEvent.
     */
    private var infoGot = false

    /**
     * Captured from the listener's onCreate so onDestroy can destroy the ad.
     */
    private var splashAd: IAd? = null
    private lateinit var customSplashFragment: CustomSplashAdFragment
    /**
     * Its provider prefers latestPgyerVerInfo and falls back to latestVerInfo; checkAndNavigate
     * reads the same provider.
     */
    private var helper: AppUpdateHelper? = null

    override fun getLayoutId(): Int
        = R.layout.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.appName.text = AppUtils.getAppName()
        binding.versionText.text = "v${AppUtils.versionName}"
        // Reset for this launch; only onFinish with a shown ad sets it to true again.
        MyApplication.instance.enterSplashAdShown = false
        customSplashFragment = CustomSplashAdFragment()
        // commitNow attaches the fragment synchronously, so it is ready before any ad fallback
        // calls show on it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.customSplashContainer, customSplashFragment)
            .commitNow()
        if (!MyApplication.instance.agreePolicy) {
            dialog.listener = {
                if (it) {
                    MyApplication.instance.onPolicyAgree()
                    showAdAndAutoLogin()
                } else {
                    finish()
                }
            }
            dialog.setCancelable(false)
        }
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        helper = AppUpdateHelper(this, object : UpdateInfoProvider {
            override fun getUpdateInfo() = AppUtils.getAppInfo()?.latestPgyerVerInfo ?: AppUtils.getAppInfo()?.latestVerInfo
        })
        AppUtils.getNetworkTime {
            // Counts the clock as accurate when it is within 180,000 ms of network time; a clock 4
            // minutes off gives false. Until this callback runs the value stays null, and
            // onAppInfoLoaded waits on that.
            isSystemTimeAccurate = abs(it - System.currentTimeMillis()) < 3 * 60 * 1000
        }
        // If app info is already cached, it is handled now; otherwise onEvent handles it when the
        // update event arrives.
        val appInfo = AppUtils.getAppInfo()
        if (appInfo != null) {
            onAppInfoLoaded(appInfo)
        }
    }

    override fun useFullScreenMode() = true

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        splashAd?.destroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Only this action string is handled; any other String event is ignored.
        if (action == "galbedex.lib.ACTION_ON_APP_INFO_UPDATED") {
            onAppInfoLoaded(AppUtils.getAppInfo())
        }
    }

    private fun showAdAndAutoLogin() {
        // 是否获取到了appConfig
        var confGot = false
        // confGot is shared by both executor tasks below and set from this callback.
        Util.getAppConfig {
            confGot = true
        }
        Util.getTencentMapWebApiKey(this)
        MyApplication.instance.executor.execute {
            // Blocks this executor thread for up to 10 s; after the timeout it goes on even
            // without config.
            wait({ !confGot })
            if (MKMP.getInstance().canShowAd()) {
                // Calls initEasyAds after every 100 ms sleep until EasyAds is ready or 10 s pass.
                wait({ !EasyAds.isReady() }) {
                    MKMP.getInstance().initEasyAds()
                }
                // 后台配置了首次不展示开屏广告且尚未登录时，不展示开屏广告
                if (AppUtils.getAppConfig()?.adCtrl?.disableSplashFirstTime == true && AppUtils.getLoginRespData()?.tokenInfo?.token.isNullOrEmpty()) {
                    adShown = true
                    checkAndNavigate()
                    return@execute
                }
                // The ad is shown on the UI thread because it is placed into binding.container.
                runOnUiThread {
                    AdHelper.showSplash(
                        this,
                        binding.container,
                        SplashAdOption().also {
                            // Index 1 of the real screen resolution is the height, so the ad may
                            // use the full screen height.
                            it.height = UiUtils.getRealScreenResolution(this)[1]
                            it.forceShow = false
                            it.ignoreLimit = false
                            it.loadTimeoutMillis = 5_000L
                            // A shown ad is recorded with its time in mmkv. Otherwise the custom
                            // fragment is shown, and its completion marks the splash step done.
                            it.onFinish = { splashAdShown ->
                                if (splashAdShown) {
                                    MyApplication.instance.enterSplashAdShown = true
                                    MyApplication.mmkv()
                                        .encode(
                                            "main_splash_ad_showing_millis",
                                            System.currentTimeMillis()
                                        )
                                    adShown = true
                                    checkAndNavigate()
                                } else {
                                    customSplashFragment.show {
                                        adShown = true
                                        checkAndNavigate()
                                    }
                                }
                            }
                            it.listener = object : SimpleAdListener() {
                                override fun onCreate(ad: IAd) {
                                    splashAd = ad
                                }
                            }
                        }
                    )
                }
            } else {
                adShown = true
                checkAndNavigate()
            }
        }
        MyApplication.instance.executor.execute {
            wait({ !confGot })
            // A true result means auto-login worked, so needLogin becomes false.
            LoginUtil.tryAutoLogin {
                loginOver = true
                needLogin = !it
                checkAndNavigate()
            }
        }
        AppUtils.getAppInfo()?.also {
            Logger.d(
                "SplashActivity",
                "支持的地图：${it.supportMaps}"
            )
            // Runs on the calling thread without waiting for config, using whatever app info is
            // cached now.
            MapsInitializer.setApiKey(it.amapApiKey)
        }
    }

    private fun checkAndNavigate() {
        // Running on the UI thread keeps the flag check and the setting of jumping in order for
        // both callers.
        runOnUiThread {
            // 广告与登录都完成后再检查更新并跳转
            if (adShown && loginOver && !jumping) {
                jumping = true
                // 更新检查完成后的回调
                val callback = object : AppUpdateCallback {
                    override fun callExitApp() {
                        finish()
                    }

                    override fun callNavigate() {
                        navigate()
                    }
                }
                // The market path needs a matched brand channel, a newer market version and the
                // prompt flag all at once.
                if (MarketUtil.isBrandChannelMatched(this) && AppUtils.hasNewVersionOnMarket() && AppUtils.getAppInfo()?.verOnMarket?.prompt == true) {
                    val verOnMarket = AppUtils.getAppInfo()!!.verOnMarket!!
                    val updateInfo = helper?.provider?.getUpdateInfo()
                    val changeLog = updateInfo?.newFeature ?: ""
                    val marketUpdateDialog =
                        if (updateInfo != null && updateInfo.versionCode == verOnMarket.version && changeLog.isNotBlank() && changeLog != "修复已知问题") {
                            MarketAppUpdateDialog(
                                this,
                                verOnMarket,
                                callback,
                                changeLog,
                            )
                        } else {
                            MarketAppUpdateDialog(
                                this,
                                verOnMarket,
                                callback,
                            )
                        }
                    marketUpdateDialog.show()
                } else {
                    helper?.also { helper ->
                        helper.provider.getUpdateInfo()?.also {
                            // Showing the dialog returns early; its callback later calls navigate
                            // or finishes the activity.
                            if (helper.hasNew() && AppUpdateUtil.canPrompt(it.versionCode!!)) {
                                AppUpdateDialog(this, helper, callback).show()
                                return@runOnUiThread
                            }
                        }
                    }
                    // No update dialog applies, so navigation happens right away.
                    navigate()
                }
            }
        }
    }

    private fun navigate() {
        if (needLogin) {
            JumpUtils.goLogin(this)
        } else {
            if (AppUtils.isPhoneNumRight(AppUtils.getUsername(), false)) {
                JumpUtils.goMain(this)
            } else {
                JumpUtils.startActivity(this, BindPhoneActivity::class.java)
            }
        }
        // Runs after whichever screen was started, so the splash closes in all three cases.
        finish()
    }

    private fun onAppInfoLoaded(appInfo: AppInfo?) {
        if (infoGot) {
            return
        }
        infoGot = true
        MyApplication.instance.executor.execute {
            // Each wait can take up to 10 s. If the init result is still null after that, it is
            // not SUCCESS and the init failure prompt appears; a null time check is not false and
            // passes.
            wait({ isSystemTimeAccurate == null })
            wait({ MyApplication.instance.mkmpInitResult == null })
            runOnUiThread {
                // The order is clock, then network and app info, then init result, then the
                // policy. Only the first failing check is reported.
                if (isSystemTimeAccurate == false) {
                    showInitFailPrompt("请同步系统时间，确保时间准确", Settings.ACTION_DATE_SETTINGS)
                } else if (!NetworkUtils.isNetworkAvailable(this) || appInfo == null) {
                    showInitFailPrompt("网络异常，请检查网络连通性", Settings.ACTION_SETTINGS)
                } else if (MyApplication.instance.mkmpInitResult != InitResult.SUCCESS) {
                    showInitFailPrompt("初始化失败，请稍后重试", "")
                } else {
                    if (!MyApplication.instance.agreePolicy) {
                        // Uses empty text when app info has no policy content; the dialog's
                        // listener decides what follows.
                        dialog.content = appInfo.policyDialogContent ?: ""
                        dialog.show()
                    } else {
                        showAdAndAutoLogin()
                    }
                }
            }
        }
    }

    private fun showInitFailPrompt(content: String, action: String) {
        AlertDialog.Builder(this)
            .setTitle("初始化失败")
            .setMessage(content)
            .setPositiveButton("确定") { _, _ ->
                try {
                    // A blank action only closes the screen. If starting the settings screen
                    // throws, that is ignored and finish still runs.
                    if (action.isNotBlank()) {
                        JumpUtils.startActivity(this, Intent(action))
                    }
                } catch (ignored: Exception) {
                }
                finish()
            }
            .setCancelable(false)
            .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Returning true consumes these keys, so back can't leave the splash flow.
            KeyEvent.KEYCODE_HOME -> true
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Checks jobContinue, sleeps 100 ms, runs intervalJob, and repeats until the condition turns
     * false or 10 s have passed. A condition that never clears gives about 100 rounds. It returns
     * silently either way and blocks its thread, so callers use executor threads.
     */
    private fun wait(jobContinue: () -> Boolean, intervalJob: Runnable? = null) {
        val startMillis = System.currentTimeMillis()
        while (jobContinue()) {
            if (System.currentTimeMillis() - startMillis >= 10_000L) {
                break
            }
            try {
                Thread.sleep(100L)
            } catch (ignored: Throwable) {
            }
            intervalJob?.run()
        }
    }
}
