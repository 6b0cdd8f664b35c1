/*
 * Holds the library's single state: the Application given to init, plus a count of started
 * activities. That count turns activity lifecycle callbacks into background and foreground events
 * posted on EventBus. init must run first, because getContext, api and getMMKV throw until it has.
 * Start-up chains server refreshes (app info, then config, then goods) and reports one InitResult.
 */
package galbedex.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.InitResult
import galbedex.lib.server.Api
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.nordaren.easyads.CustomAdConfig
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.EasyAdsConfig
import org.nordaren.easyads.bean.EasyAdsData

/**
 * 平台入口：服务器接口、存储、广告初始化与前后台切换的广播。须先在Application.onCreate中调用init。
 */
class MKMP private constructor() {
    private var app: Application? = null
    /**
     * Number of activities between onStart and onStop; 0 means the app is in the background.
     */
    private var startedActivities = 0
    /**
     * Time the app went to the background. It is 0 while the app is in front and before the first
     * background, and a 0 here suppresses the splash event on first launch.
     */
    private var backgroundMillis = 0L

    /** 定位服务的参数 */
    val locationOption = LocationOption()

    /**
     * 初始化：恢复上次保存的数据，从服务器获取应用信息、配置与商品。callback在主线程收到结果。
     */
    fun init(application: Application, callback: ((InitResult) -> Unit)? = null) {
        // The identity check means a repeat init with the same Application only refreshes data. It
        // does not register the lifecycle callbacks twice, which would double-count activities.
        if (app !== application) {
            app = application
            MMKV.initialize(application)
            AppUtils.clearCache()
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        // A null app info gives NETWORK_ERROR and config is never fetched. Otherwise the goods
        // refresh starts without being awaited, and only the config result decides between SUCCESS
        // and FAIL.
        AppUtils.refreshAppInfo { info ->
            if (info == null) {
                callback?.invoke(InitResult.NETWORK_ERROR)
            } else {
                AppUtils.refreshAppConfig { config ->
                    AppUtils.refreshGoods()
                    callback?.invoke(if (config == null) InitResult.FAIL else InitResult.SUCCESS)
                }
            }
        }
    }

    fun getContext(): Context = app ?: throw IllegalStateException("MKMP.init has not been called")

    fun api(): Api = Api.get(getContext())

    fun getMMKV(): MMKV {
        // Called only for its check, so MMKV is never read before init has set it up.
        getContext()
        return MMKV.defaultMMKV()
    }

    /**
     * 后台的广告控制中配置了广告、不在审核中且用户不是VIP时可以展示广告
     */
    fun canShowAd(): Boolean {
        val config = AppUtils.getAppConfig() ?: return false
        // inReview != true lets a null flag count as not in review.
        return config.inReview != true && !AppUtils.isVip() && adData() != null
    }

    /**
     * 按后台的广告配置初始化EasyAds；已就绪或正在初始化时EasyAds自行忽略
     */
    fun initEasyAds() {
        val application = app ?: return
        if (EasyAds.isReady() || !canShowAd()) return
        val data = adData() ?: return
        // canInit and canShowAd are evaluated again on each EasyAds query, so a later VIP or
        // review change takes effect. getAdData keeps the data captured here.
        val config = EasyAdsConfig(object : CustomAdConfig {
            override fun canInit() = canShowAd()

            override fun canShowAd() = this@MKMP.canShowAd()

            override fun isPersonalAdsEnabled() = getMMKV().decodeBool("personal_ads_enabled", true)

            override fun getAdData(): EasyAdsData = data

            override fun supportMultiProcess() = false
        }).apply {
            isLogEnabled = AppUtils.isDebuggable()
            isDebugMode = AppUtils.isDebuggable()
        }
        EasyAds.init(application, getMMKV(), config, data)
    }

    /**
     * 后台广告控制中的广告配置（adCtrl.adData），没有时不初始化广告
     */
    private fun adData(): EasyAdsData? = AppUtils.getAppConfig()?.adCtrl?.adData

    /**
     * 应用切到后台时广播ACTION_ON_APP_BACK_TO_BACKGROUND；在后台超过一定时间回到前台且可展示广告时广播ACTION_ON_SHOW_SPLASH_AD
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            if (startedActivities == 1 && backgroundMillis > 0) {
                val away = System.currentTimeMillis() - backgroundMillis
                backgroundMillis = 0
                // Example: stopped at 100000 ms and started at 140000 ms gives away = 40000. That
                // is at least 30000, so the event is posted if ads are allowed. backgroundMillis
                // was already reset, so it fires once per return.
                if (away >= SPLASH_AFTER_BACKGROUND_MILLIS && canShowAd()) {
                    EventBus.getDefault().post(ACTION_ON_SHOW_SPLASH_AD)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
            if (startedActivities == 0 && !activity.isChangingConfigurations) {
                backgroundMillis = System.currentTimeMillis()
                EventBus.getDefault().post(ACTION_ON_APP_BACK_TO_BACKGROUND)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val ACTION_ON_APP_BACK_TO_BACKGROUND = "galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND"
        const val ACTION_ON_SHOW_SPLASH_AD = "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD"
        private const val SPLASH_AFTER_BACKGROUND_MILLIS = 30_000L
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
         */
        private val holder by lazy { MKMP() }

        @JvmStatic
        fun getInstance(): MKMP = holder
    }
}
