/*
 * Fronts every EasyAds call in the app. Each show method first asks available(), which gates on
 * MKMP.canShowAd and initialises EasyAds on demand. It then either hands the option to EasyAds or
 * reports a load failure through the option's listener, so callers go on as if no ad filled. The
 * instl ad goes through the ad router, and the reward wrapper adapts EasyAds callbacks to
 * AdStateListener.
 */
package galbedex.lib.helper

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.github.router.ad.AdStateListener
import com.github.router.ad.InstlAd
import galbedex.lib.MKMP
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.RewardAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * 通过EasyAds展示广告。不能展示广告（未就绪、VIP、后台未开启）时直接按加载失败回调，调用方照常继续。
 */
object AdHelper {
    private fun available(): Boolean {
        if (!MKMP.getInstance().canShowAd()) return false
        // Initialisation is attempted lazily here, and readiness plus a provider are checked
        // afterwards.
        if (!EasyAds.isReady()) MKMP.getInstance().initEasyAds()
        return EasyAds.isReady() && EasyAds.getAdProvider() != null
    }

    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        if (available()) {
            EasyAds.showSplash(activity, container, option)
        } else {
            // The listener is called first, then onFinish(false), so the splash caller's no-ad
            // path runs at once.
            option.listener?.onLoadFail(null)
            option.onFinish?.invoke(false)
        }
    }

    fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        // Unlike showSplash, the other formats report unavailability only through
        // listener.onLoadFail(null); they have no finish callback.
        if (available()) EasyAds.showFullVideo(activity, option) else option.listener?.onLoadFail(null)
    }

    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        if (available()) EasyAds.showInterstitial(activity, option) else option.listener?.onLoadFail(null)
    }

    fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        if (available()) EasyAds.showReward(activity, option) else option.listener?.onLoadFail(null)
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        if (available()) EasyAds.showFeed(activity, container, option) else option.listener?.onLoadFail(null)
    }

    /** 插屏广告的加载结果，未填充时ad为null */
    class InstlAdResult(val ad: InstlAd?)

    /**
     * 通过广告路由加载插屏广告，加载结束（无论成败）先回调onLoaded，再回调状态
     */
    fun loadAndShowInstlAd(
        activity: Activity, vertical: Boolean, halfScreen: Boolean, ignoreLimit: Boolean, timeoutMillis: Int,
        onLoaded: (InstlAdResult) -> Unit, listener: AdStateListener
    ) {
        if (!MKMP.getInstance().canShowAd()) {
            // Sends a null-ad result first, then onLoadFail, so the caller sees the failure
            // without any router request being made.
            onLoaded(InstlAdResult(null))
            listener.onLoadFail()
            return
        }
        InstlAd(activity).load(listener) { onLoaded(InstlAdResult(it)) }
    }

    /**
     * 激励视频，onLoadResult告知广告是否加载成功；广告状态转给listener
     */
    fun loadAndShowRewardVideoAd(
        activity: ComponentActivity, listener: AdStateListener, vertical: Boolean, ignoreLimit: Boolean,
        onLoadResult: (Boolean) -> Unit
    ) {
        showReward(activity, RewardAdOption().also {
            it.vertical = vertical
            it.ignoreLimit = ignoreLimit
            it.listener = object : RewardAdListener {
                // Tracks whether onRewardArrived came for the current ad. It is reset in onCreate,
                // so a reused listener starts clean.
                private var rewarded = false

                override fun onCreate(ad: IAd) {
                    rewarded = false
                }

                override fun onLoad(ad: IAd) {
                    onLoadResult(true)
                }

                // Reaches both callers: onLoadResult(false) and the router listener. This is also
                // the path taken when available() is false, because showReward then calls
                // onLoadFail(null).
                override fun onLoadFail(ad: IAd?) {
                    onLoadResult(false)
                    listener.onLoadFail()
                }

                override fun onShow(ad: IAd) {
                    listener.onShow()
                }

                override fun onClicked(ad: IAd) {
                    listener.onClicked()
                }

                override fun onClose(ad: IAd) {
                    // The ad is destroyed on close, before the caller hears onDismiss.
                    ad.destroy()
                    listener.onDismiss()
                }

                override fun onRewardArrived(ad: IAd) {
                    rewarded = true
                }

                // 未获得奖励就跳过时按关闭处理
                override fun onSkip(ad: IAd) {
                    // After a reward, a skip sends nothing from here; the caller's onDismiss then
                    // comes only from onClose.
                    if (!rewarded) listener.onDismiss()
                }

                override fun onVideoError(ad: IAd) {
                    // A playback error reaches only the router listener; onLoadResult is not
                    // called again.
                    listener.onLoadFail()
                }
            }
        })
    }
}
