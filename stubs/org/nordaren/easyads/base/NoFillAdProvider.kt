// Stands in for the ad networks behind EasyAds (GroMore aggregation and the direct ADN SDKs):
// initialisation succeeds and every ad request ends in onLoadFail (no fill), so the app's own code
// goes on as written for an unfilled ad.
package org.nordaren.easyads.base

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.EasyAdsConfig
import org.nordaren.easyads.InitCallback
import org.nordaren.easyads.LoadingMask
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.option.BannerAdOption
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SplashAdOption

open class NoFillAdProvider(private val name: String) : AdProvider() {
    private val handler = Handler(Looper.getMainLooper())

    private class NoFillAd(override val type: String) : IAd {
        var destroyed = false
        override val isReady: Boolean
            get() = false

        override fun show() {
            EasyAds.logger.w(if (destroyed) "${type}广告已销毁" else "没有已加载的${type}广告可展示")
        }

        override fun destroy() {
            destroyed = true
        }
    }

    override fun initialize(app: Application, config: EasyAdsConfig, data: EasyAdsData, cb: InitCallback) {
        EasyAds.logger.d("$name 初始化，requestType = ${data.requestType}")
        handler.post { cb.onSuccess() }
    }

    /**
     * The request is answered on the main thread after the loading mask was shown: no ad.
     */
    private fun request(type: String, ignoreLimit: Boolean, mask: LoadingMask?, listener: AdListener?, onFail: () -> Unit = {}) {
        val ad = NoFillAd(type)
        listener?.onCreate(ad)
        val limited = isLimited(type, ignoreLimit)
        mask?.show()
        handler.post {
            mask?.dismiss()
            EasyAds.logger.w(if (limited) "$name $type 广告受展示限制" else "$name $type 广告无填充")
            listener?.onLoadFail(ad)
            onFail()
        }
    }

    override fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption) {
        request(IAd.TYPE_BANNER, option.ignoreLimit, null, option.listener)
    }

    override fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        request(IAd.TYPE_FEED, option.ignoreLimit, null, option.listener)
    }

    override fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        request(IAd.TYPE_FULL_VIDEO, option.ignoreLimit, if (option.isLoadOnly) null else option.loadingMask, option.listener)
    }

    override fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        request(IAd.TYPE_INTERSTITIAL, option.ignoreLimit, null, option.listener)
    }

    override fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        request(IAd.TYPE_REWARD, option.ignoreLimit, option.loadingMask, option.listener)
    }

    override fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        request(IAd.TYPE_SPLASH, option.ignoreLimit, null, option.listener) {
            option.onFinish?.invoke(false)
        }
    }
}
