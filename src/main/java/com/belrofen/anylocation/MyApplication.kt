package com.belrofen.anylocation

import android.app.Activity
import android.app.Application
import android.os.Bundle

import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import galbedex.lib.MKMP
import galbedex.lib.entity.Couple
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.OtherHalfInfo
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

class MyApplication : Application() {
    /**
     * 是否已同意隐私政策。Stored, so it is asked only once.
     */
    var agreePolicy: Boolean
        get() = mmkv().decodeBool("agree_policy", false)
        private set(value) {
            mmkv().encode("agree_policy", value)
        }

    /** 后台任务线程池 */
    val executor: ExecutorService = Executors.newCachedThreadPool()

    /** 本次启动时是否展示过开屏广告 */
    var enterSplashAdShown = false

    val isDebugMode: Boolean
        get() = AppUtils.isDebuggable()

    /** 当前的绑定关系与对方信息，由首页查询后缓存 */
    var couple: Couple? = null
    var halfInfo: OtherHalfInfo? = null
    var wxOpenId: String? = null

    /** Null until MKMP's start-up initialisation answers. */
    @Volatile
    var mkmpInitResult: InitResult? = null
        private set

    /** 短信验证码服务，仅在同意隐私政策后初始化 */
    var mobSdkReady = false
        private set

    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        AppHolder.initialize(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
                // The last started activity stopping (not for a rotation) means the app went to
                // the background.
                if (startedActivities == 0 && !activity.isChangingConfigurations) {
                    EventBus.getDefault().post(ACTION_ON_APP_BACKGROUND)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
        // App info and config are needed before the policy dialog (its text comes from them), so
        // this part of the start-up runs whether or not the policy is agreed yet.
        MKMP.getInstance().init(this) {
            mkmpInitResult = it
            Logger.d("MyApplication", "MKMP初始化结果：$it")
        }
        if (agreePolicy) {
            initAfterPolicyAgreed()
        }
    }

    /**
     * Called once the user agrees to the privacy policy: stores it and starts what needs consent.
     */
    fun onPolicyAgree() {
        agreePolicy = true
        initAfterPolicyAgreed()
    }

    /**
     * SDKs that may only run after consent: the map and location SDKs are told of it here.
     */
    private fun initAfterPolicyAgreed() {
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        MKMP.getInstance().initEasyAds()
    }

    /**
     * 初始化短信验证码服务。Does nothing before the policy is agreed, or when done already.
     */
    fun initMobSdk() {
        if (agreePolicy && !mobSdkReady) {
            mobSdkReady = true
            Logger.d("MyApplication", "短信服务已初始化")
        }
    }

    companion object {
        const val ACTION_ON_APP_BACKGROUND = "com.belrofen.anylocation.ACTION_ON_APP_BACKGROUND"

        lateinit var instance: MyApplication
            private set

        val gson = Gson()

        /** Keys written with an expiry (seconds) read as missing once it has passed. */
        val autoKeyMmkv: MMKV
            get() = MMKV.mmkvWithID("auto_key_expire").also { it.enableAutoKeyExpire(MMKV.ExpireNever) }

        fun mmkv(): MMKV = MMKV.defaultMMKV()
    }
}
