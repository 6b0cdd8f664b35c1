/*
 * Base class for each ad request mode. Subclasses handle init and the six ad formats, and share
 * the per-type show limits kept in the EasyAds MMKV. recordShow writes the two keys that isLimited
 * reads: a counter per type and day, and the last show time per type.
 */
package org.nordaren.easyads.base

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.EasyAdsConfig
import org.nordaren.easyads.InitCallback
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.option.BannerAdOption
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * 广告请求方式（GroMore聚合或各ADN直连）的统一入口。展示次数与间隔的限制在这里统一记录。
 */
abstract class AdProvider {
    abstract fun initialize(app: Application, config: EasyAdsConfig, data: EasyAdsData, cb: InitCallback)

    abstract fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption)

    abstract fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption)

    abstract fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption)

    abstract fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption)

    abstract fun showReward(activity: ComponentActivity, option: RewardAdOption)

    abstract fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption)

    /**
     * The day string comes from the device clock, so counts start fresh at local midnight.
     */
    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())

    /**
     * 当日次数达到dailyMax（-1为不限）或距上次展示不足interval时受限
     */
    fun isLimited(type: String, ignoreLimit: Boolean): Boolean {
        if (ignoreLimit) return false
        val kv = EasyAds.getMMKV()
        val max = EasyAds.getDailyMaxTimes(type)
        // A negative max means no daily cap. For example, a max of 3 with 3 shows already today is
        // limited.
        if (max >= 0 && kv.decodeInt("easyads_count_${type}_${today()}") >= max) {
            return true
        }
        // A type that has never been shown has no saved time and reads as 0, so the interval never
        // blocks its first show.
        return System.currentTimeMillis() - kv.decodeLong("easyads_last_$type") < EasyAds.getShowInterval(type)
    }

    /**
     * 广告展示后调用，计入当日次数和最后展示时间
     */
    fun recordShow(type: String) {
        val kv = EasyAds.getMMKV()
        val key = "easyads_count_${type}_${today()}"
        kv.encode(key, kv.decodeInt(key) + 1)
        kv.encode("easyads_last_$type", System.currentTimeMillis())
    }
}
