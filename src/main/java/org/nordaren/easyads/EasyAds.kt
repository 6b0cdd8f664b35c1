/*
 * Single entry point for the ad library. init stores the storage handle and config data, picks a
 * provider from data.requestType, and hands initialization to that provider. Every show call is
 * then forwarded to the provider. Until a provider exists, the show calls do nothing and the
 * frequency lookups return fixed defaults. The initializing and initialized flags, checked inside
 * the synchronized init, stop a second run from starting. The version helpers probe each ad
 * network SDK inside a catch, so a library that is absent reports an empty version.
 */
package org.nordaren.easyads

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.ComponentActivity

import com.baidu.mobads.sdk.api.AdSettings
import com.beizi.fusion.BeiZis
import com.kwad.sdk.api.KsAdSDK
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.qq.e.comm.managers.status.SDKStatus
import com.sigmob.windad.WindAds
import com.tencent.mmkv.MMKV

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.nordaren.easyads.base.AdProvider
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.gm.GroMoreAdProvider
import org.nordaren.easyads.normal.NormalAdProvider
import org.nordaren.easyads.option.BannerAdOption
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SplashAdOption
import org.nordaren.easyads.utils.ProcessUtils

/**
 * 流量主的API封装
 */
object EasyAds {
    private const val SDK_NAME = "EasyAdsV3"
    /**
     * init assigns this before it creates a provider, and the readers check provider first, so
     * they never touch it while it is still uninitialized.
     */
    private lateinit var data: EasyAdsData
    private var debugEnabled = false
    internal var initialized = false
    /**
     * initialized is also set by init when the request type is unknown, so later init calls return
     * early.
     */
    internal var initializing = false
    private var mmkv: MMKV? = null
    private var provider: AdProvider? = null

    val logger: EasyAdsLogger = EasyAdsLogger()
    internal val executor: ExecutorService = Executors.newCachedThreadPool()
    // ================================================================
    /**
     * 获取ADN的SDK版本号
     */
    fun getADNSdkVersion(adnName: String): String {
        // Unknown names and any Throwable, including errors from a missing SDK class, yield an
        // empty string, which isADNSdkExists reads as absent.
        return try {
            return when (adnName) {
                "gdt" -> SDKStatus.getIntegrationSDKVersion()
                "beizi" -> BeiZis.getSdkVersion()
                "baidu" -> AdSettings.getSDKVersion()
                "ks" -> KsAdSDK.getSDKVersion()
                "mintegral" -> {
                    // This call only touches the SDK class, so a missing library throws here; the
                    // version returned is a fixed string with its prefix stripped.
                    MBridgeSDKFactory.getMBridgeSDK()
                    "MAL_16.8.91".replace("MAL_", "")
                }
                "pangle" -> "6.9.1.5"
                "sigmob" -> WindAds.getVersion()
                else -> ""
            }
        } catch (e: Throwable) {
            return ""
        }
    }

    fun getAdProvider() = provider

    internal fun getBuildFieldValue(fieldName: String): String {
        return try {
            // Reads a public static field of the generated BuildConfig by reflection; a missing
            // field, a null value or any error gives an empty string.
            BuildConfig::class.java.getField(fieldName).get(null)?.toString() ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    internal fun getDailyMaxTimes(type: String): Int {
        return if (provider == null) {
            0
        } else {
            // A type missing from showCtrl returns -1 directly from the function through the
            // inline lambda; otherwise the entry's dailyMax is returned, so an entry with 5 gives
            // 5.
            data.showCtrl.getOrElse(type) {
                return -1
            }.dailyMax
        }
    }

    /**
     * Falls back to the default multi-process instance when init has not stored one.
     */
    fun getMMKV(): MMKV {
        return mmkv ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    fun getSdkName() = SDK_NAME

    fun getSdkVersion() = getBuildFieldValue("SDK_VERSION")

    internal fun getShowInterval(type: String): Long {
        return if (provider == null) {
            Long.MAX_VALUE
        } else {
            // A missing type returns 60000 unscaled; a present entry's interval is multiplied by
            // 1000, so 30 gives 30000.
            data.showCtrl.getOrElse(type) {
                return 60_000
            }.interval * 1000L
        }
    }

    /**
     * 初始化
     */
    @Synchronized
    fun init(application: Application, mmkv: MMKV, config: EasyAdsConfig, data: EasyAdsData) {
        if (initializing || initialized) {
            return
        }
        // mmkv and data are kept even if init stops below, but without a provider the lookups
        // still return their defaults.
        this.mmkv = mmkv
        this.data = data
        logger.setEnabled(config.isLogEnabled)
        debugEnabled = config.isDebugMode
        // When this is false, no flag is set, so a later init call can try again.
        if (config.canInit()) {
            val processName = ProcessUtils.getProcessName(application)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null && application.packageName != processName) {
                // 适配Android 9.0及以上版本的多进程，仅在非主进程中设置WebView数据目录后缀
                Handler(Looper.getMainLooper()).post {
                    // Posted to the main thread; the suffix has to be set before this process
                    // creates any WebView.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // A non-main process without multi-process support skips setup and leaves both flags
            // false.
            if (application.packageName == processName || config.supportMultiProcess()) {
                // 如果是主进程 ，或者允许多进程
                initializing = true
                provider = when (data.requestType) {
                    "GroMore" -> GroMoreAdProvider()
                    "Normal" -> NormalAdProvider()
                    else -> {
                        // An unknown type ends init here. isReady then returns true while provider
                        // stays null, so the show calls do nothing.
                        initialized = true
                        initializing = false
                        logger.e("EasyAds初始化失败，未知的请求方式：${data.requestType}")
                        null
                    }
                }
                provider?.let {
                    logger.d("EasyAds开始初始化，方式 = ${it.javaClass.simpleName}")
                    it.initialize(application, config, data, InitCallback())
                }
            }
        } else {
            logger.w("EasyAds初始化失败，不支持初始化")
        }
    }

    fun isADNSdkExists(adnName: String): Boolean {
        return getADNSdkVersion(adnName).isNotBlank()
    }

    fun isCodeIdExists(type: String): Boolean {
        return if (provider == null) {
            false
        } else when (data.requestType) {
            "GroMore" -> {
                // For GroMore, the result is true when the media code list has an enabled entry of
                // this type.
                data.media?.codeList?.find { codeId ->
                    codeId.type == type && codeId.enabled
                } != null
            }
            "Normal" -> {
                var ret = false
                // For Normal, every app's code list is scanned, and ret becomes true if any list
                // has an entry of this type whose enabled is true; a null enabled counts as
                // disabled.
                data.normalAdAppList.forEach { app ->
                    if (app.codeList?.find { codeId -> codeId.type == type && codeId.enabled == true } != null) {
                        ret = true
                        return@forEach
                    }
                }
                ret
            }
            else -> { false }
        }
    }

    fun isDebugMode() = debugEnabled

    /**
     * 是否准备好了
     */
    fun isReady() = initialized

    // ================================================================
    /**
     * 显示横幅广告
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption) {
        // Each show method forwards to the provider and does nothing while provider is null.
        provider?.showBanner(activity, container, option)
    }
    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        provider?.showFeed(activity, container, option)
    }

    fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        provider?.showFullVideo(activity, option)
    }

    /**
     * 插屏广告展示
     * @param activity 上下文，必须是activity
     * @param option 广告展示的配置项
     */
    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        provider?.showInterstitial(activity, option)
    }

    fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        provider?.showReward(activity, option)
    }

    /**
     * 展示开屏广告
     * @param activity 用于显示广告的Activity
     * @param container 开屏广告的容器
     * @param option 开屏广告的配置项
     */
    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        provider?.showSplash(activity, container, option)
    }
}
