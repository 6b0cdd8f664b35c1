/*
 * Hosts the main screen. It binds a map location service and MockLocationService, using itself as
 * the connection for both. It stacks a location fragment and two home-page fragments in one
 * container and switches between them from the view model's checkedIndex. MapLocation events from
 * EventBus are passed to all three fragments. Ads work in two steps: loadAd, triggered by a
 * pay-page event, only sets waiting flags or preloads a full video, and showAd acts on those flags
 * at the next onResume. The shared canBack flag blocks the back key while an ad is being brought
 * up.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.google.gson.JsonParser
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.MainActivityBinding
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.service.AMapLocationService
import com.belrofen.anylocation.service.AbstractLocationService
import com.belrofen.anylocation.service.TencentMapService
import com.belrofen.anylocation.ui.dialog.BindRequestDialog
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.ui.dialog.LoadingDialog
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.ui.main.mock.HomePageFragment
import com.belrofen.anylocation.ui.main.mock.MockLocationService
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.Util
import java.util.Random
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.helper.AdHelper
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.WithExplanationPermissionRequester
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : BaseBindingActivity<HomeViewModel, MainActivityBinding>(), ServiceConnection {
    private lateinit var permissionRequester: WithExplanationPermissionRequester
    private lateinit var locationFragment: ILocationFragment
    private lateinit var homePageFragment: BaseHomePageFragment<*, *>
    private lateinit var freeHomePageFragment: BaseHomePageFragment<*, *>
    /**
     * Set by onServiceConnected from the map service binder and cleared by onServiceDisconnected.
     * It stays null when neither map flag in Util holds, so every use goes through a safe call.
     */
    var locationService: AbstractLocationService? = null
    /**
     * Holds the MockLocationService instance once its binder connects. Only this class assigns it;
     * other code reads it.
     */
    var mockLocationService: MockLocationService? = null
        private set
    /**
     * Created on first use. The loading observer and the ad paths share this one instance, so a
     * dismiss from either path closes the dialog for both.
     */
    private val loadDialog: LoadDialog by lazy {
        LoadDialog(this)
    }
    /**
     * Interstitial handed over by the listener in showHalfInstlAd; destroyed before the next
     * request and in onDestroy.
     */
    private var interstitialAd: IAd? = null
    private var fullVideoAd: IAd? = null
    /**
     * True from the start of a full-video load until it renders or fails, so loadAd does not start
     * a second load in the meantime.
     */
    private var loadingFullVideoAd = false
    /**
     * These three flags are set by loadAd and read and cleared by showAd on the following
     * onResume.
     */
    private var waitingShowSplashAd = false
    private var waitingShowCustomSplashAd = false
    private var waitingShowFullVideoAd = false
    /**
     * Cleared while an ad is being brought up and set again by ad callbacks or a delayed post;
     * onBackPressed ignores back while it is false.
     */
    private var canBack = true

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * Runs whenever the location tab is selected. Only coarse location is tested, but the request
     * covers both coarse and fine. The refusal time it reads is written both by this dialog's
     * cancel button and by the requester callback in onCreate.
     */
    private fun checkPermission() {
        // A missing key decodes as 0, so before any refusal the one-hour test passes. A refusal
        // stored 30 minutes ago gives 1,800,000 ms, under 3,600,000, so only the toast appears.
        val denyMillis = MyApplication.mmkv().decodeLong("deny_permission_time")
        if (!permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            // Ask again only if the last refusal was more than an hour ago
            if (System.currentTimeMillis() - denyMillis > 60 * 60 * 1000) {
                permissionRequester.explanationDialog.setExplanation("定位权限用于获取当前位置进行展示、好友位置共享、路线规划等功能")
                MyAlertDialog(this)
                    .setMessage("应用需要定位权限，用于获取当前位置进行展示、好友位置共享、路线规划等功能")
                    .setPositiveButton("申请权限") {
                        val list = arrayListOf<String>()
                        list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        list.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        // The result goes to the callback set in onCreate, which starts locating
                        // when nothing was denied.
                        permissionRequester.checkAndRequest(list)
                    }
                    .setNegativeButton("取消") {
                        MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                    }
                    .setCancelable(false)
                    .show()
            } else {
                ToastUtils.showShort("缺少定位权限，功能可能无法正常运行")
            }
        }
    }

    /**
     * Fragments left under the three tags, such as ones the fragment manager restored after
     * recreation, are removed first. Fresh ones are then added in the same transaction, so the
     * container never holds duplicates.
     */
    private fun initTabFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val tags = arrayOf("MAIN_LOCATION", "MAIN_HOME", "MAIN_FREE_HOME")
        for (tag in tags) {
            removeByTag(transaction, tag)
        }
        // TencentMapLocationFragment is used only when AMap support is absent and Tencent support
        // is present. Every other combination, including neither, gets AMapLocationFragment.
        val fragment = if (!Util.isSupportAMap && Util.isSupportTencentMap) {
            TencentMapLocationFragment()
        } else {
            AMapLocationFragment()
        }.also {
            locationFragment = it
        }
        homePageFragment = HomePageFragment()
        freeHomePageFragment = FreeHomePageFragment()
        transaction
            .add(R.id.container, fragment, "MAIN_LOCATION")
            .add(R.id.container, homePageFragment, "MAIN_HOME")
            .add(R.id.container, freeHomePageFragment, "MAIN_FREE_HOME")
            .commit()
        // Needs locationFragment and both home fields assigned above. Freshly added fragments are
        // not hidden, so this call queues hiding both home pages.
        showLocation(true)
    }

    /**
     * Decides which ad to show on the next resume: a splash ad, a custom splash ad,
     * or a full-screen video that is preloaded here.
     */
    private fun loadAd() {
        // A preloaded video that is already ready is kept for showAd, and no new choice is made.
        if (fullVideoAd?.isReady == true) {
            return
        }
        // A splash is chosen only if more than ten minutes (600,000 ms) have passed since the
        // stored splash time and a random coin flip is true. An absent key reads as 0 and counts
        // as long ago.
        if (System.currentTimeMillis() - MyApplication.mmkv().decodeLong("main_splash_ad_showing_millis") > 10 * 60 * 1000 && Random().nextBoolean()) {
            waitingShowSplashAd = true
            waitingShowCustomSplashAd = false
            waitingShowFullVideoAd = false
        } else {
            val instiShownMillis = MyApplication.mmkv().decodeLong("main_inst_ad_showing_millis")
            // Otherwise a full video is preloaded if the last one was shown more than ten minutes
            // ago and no load is in progress. The listener below keeps fullVideoAd and the flags
            // in step with the ad's lifecycle.
            if (System.currentTimeMillis() - instiShownMillis > 10 * 60 * 1000 && !loadingFullVideoAd) {
                waitingShowCustomSplashAd = false
                waitingShowSplashAd = false
                loadingFullVideoAd = true
                waitingShowFullVideoAd = true
                fullVideoAd?.destroy()
                fullVideoAd = null
                val option = FullVideoAdOption()
                option.isVertical = true
                option.loadingMask = LoadingDialog(this)
                option.isLoadOnly = true
                option.listener = object : SimpleAdListener() {
                    override fun onClose(ad: IAd) {
                        ad.destroy()
                        loadDialog.dismiss()
                        canBack = true
                        fullVideoAd = null
                    }

                    // The new instance is stored here; showAd later shows or waits on this stored
                    // ad.
                    override fun onCreate(ad: IAd) {
                        fullVideoAd = ad
                    }

                    override fun onLoadFail(ad: IAd?) {
                        ad?.destroy()
                        canBack = true
                        fullVideoAd = null
                        waitingShowFullVideoAd = false
                        loadingFullVideoAd = false
                    }

                    // A failed render also ends this load, so the next loadAd can try again.
                    override fun onRenderFail(ad: IAd) {
                        loadDialog.dismiss()
                        waitingShowFullVideoAd = false
                        loadingFullVideoAd = false
                    }

                    override fun onRenderSuccess(ad: IAd) {
                        loadingFullVideoAd = false
                    }

                    override fun onShow(ad: IAd) {
                        canBack = true
                        loadDialog.dismiss()
                        // Recording the show time starts the ten-minute gap that loadAd checks
                        // before the next video.
                        MyApplication.mmkv().encode("main_inst_ad_showing_millis", System.currentTimeMillis())
                    }
                }
                AdHelper.showFullVideo(this, option)
            } else {
                // When neither a splash nor a video is due, the next showAd opens the custom
                // splash screen instead.
                waitingShowCustomSplashAd = true
            }
        }
    }

    /**
     * Only queues the removal on the given transaction; nothing changes until the caller commits.
     */
    private fun removeByTag(transaction: FragmentTransaction, tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.remove(fragment)
        }
    }

    /**
     * Called from onResume for non-VIP users. The splash flags are checked before a pending full
     * video, and each flag is cleared once acted on, so a later resume does not repeat the same
     * ad.
     */
    private fun showAd() {
        if (waitingShowSplashAd || waitingShowCustomSplashAd) {
            JumpUtils.goSplashAd(this, waitingShowCustomSplashAd)
            canBack = false
            // Back stays blocked for one second, then this post releases it whatever state the
            // splash screen is in.
            binding.fragmentContainer.postDelayed({
                canBack = true
            }, 1000)
            waitingShowSplashAd = false
            waitingShowCustomSplashAd = false
        } else {
            // Copied to a local so the null check allows the smart cast, and the worker thread
            // keeps this instance even if a callback clears the field.
            val fullVideoAd = fullVideoAd
            if (waitingShowFullVideoAd && fullVideoAd != null) {
                waitingShowFullVideoAd = false
                canBack = false
                loadDialog.show()
                if (fullVideoAd.isReady) {
                    fullVideoAd.show()
                } else {
                    // Wait up to 3 seconds for the ad to become ready
                    MyApplication.instance.executor.execute {
                        val now = System.currentTimeMillis()
                        // Polls every 50 ms, so about 60 checks before giving up. show must run on
                        // the UI thread, hence runOnUiThread.
                        while ((System.currentTimeMillis() - now < 3000) && !fullVideoAd.isReady) {
                            Thread.sleep(50)
                        }
                        runOnUiThread {
                            if (fullVideoAd.isReady) {
                                fullVideoAd.show()
                            }
                        }
                    }
                }
                // After three seconds, the same span as the polling limit, back is re-enabled and
                // the dialog closed whether or not the ad appeared.
                binding.fragmentContainer.postDelayed({
                    canBack = true
                    loadDialog.dismiss()
                }, 3000)
            }
        }
    }

    /**
     * Called from onCreate and skipped when MyApplication records that the entry splash ad was
     * already shown. Back is blocked until the ad shows, closes or fails to load, or for at most
     * three seconds through the delayed post.
     */
    private fun showHalfInstlAd() {
        if (MyApplication.instance.enterSplashAdShown) {
            return
        }
        canBack = false
        interstitialAd?.destroy()
        binding.fragmentContainer.postDelayed({
            canBack = true
        }, 3000)
        val option = InterstitialAdOption()
        option.isVertical = true
        option.listener = object : SimpleAdListener() {
            override fun onClose(ad: IAd) {
                canBack = true
            }

            override fun onCreate(ad: IAd) {
                interstitialAd = ad
            }

            override fun onLoadFail(ad: IAd?) {
                canBack = true
            }

            override fun onShow(ad: IAd) {
                canBack = true
            }
        }
        AdHelper.showInterstitial(this, option)
    }

    /**
     * Builds a single transaction so the location fragment and the home pages swap in one commit.
     * Show and hide are queued only when visibility actually changes. With isShow false,
     * Util.isCharge() true shows homePageFragment and false shows freeHomePageFragment.
     */
    private fun showLocation(isShow: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = locationFragment
        if (isShow) {
            // locationFragment is typed as ILocationFragment, so it must be checked as a Fragment
            // before a transaction can show or hide it.
            if (fragment is Fragment && fragment.isHidden) {
                transaction.show(fragment)
            }
            if (!homePageFragment.isHidden) {
                transaction.hide(homePageFragment)
            }
            if (!freeHomePageFragment.isHidden) {
                transaction.hide(freeHomePageFragment)
            }
        } else {
            if (Util.isCharge()) {
                if (homePageFragment.isHidden) {
                    transaction.show(homePageFragment)
                }
            } else {
                if (homePageFragment.isHidden && Util.isCharge()) {
                    transaction.show(homePageFragment)
                }
                if (freeHomePageFragment.isHidden && !Util.isCharge()) {
                    transaction.show(freeHomePageFragment)
                }
            }
            if (fragment is Fragment && !fragment.isHidden) {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    /**
     * While the home page refuses to finish, UiUtils.backToDesktop is called instead; otherwise back works only
     * when no ad has blocked it.
     */
    override fun onBackPressed() {
        // canFinish is asked of homePageFragment even while the location tab or the free home page
        // is visible.
        if (!homePageFragment.canFinish()) {
            UiUtils.backToDesktop(this)
        } else if (canBack) {
            super.onBackPressed()
        }
    }

    /**
     * permissionRequester is created before the checkedIndex observer is registered, because that
     * observer calls checkPermission. initTabFragment runs before the observers, which use
     * locationFragment and the home fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // At most one map service is bound, and AMap takes precedence. With neither flag set,
        // locationService stays null.
        if (Util.isSupportAMap) {
            val serviceIntent = Intent(this, AMapLocationService::class.java)
            bindService(serviceIntent, this, BIND_AUTO_CREATE)
        } else if (Util.isSupportTencentMap) {
            val serviceIntent = Intent(this, TencentMapService::class.java)
            bindService(serviceIntent, this, BIND_AUTO_CREATE)
        }
        // Bound with the same connection, so onServiceConnected tells the two services apart by
        // binder type.
        bindService(Intent(this, MockLocationService::class.java), this, BIND_AUTO_CREATE)
        initTabFragment()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        permissionRequester = WithExplanationPermissionRequester(this)
        // An empty denied list counts as granted and starts locating. Any denial records the time
        // from which checkPermission's one-hour wait counts.
        permissionRequester.setCallback { deniedList ->
            if (deniedList.isEmpty()) {
                locationService?.startLocation()
            } else {
                MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                ToastUtils.showShort("权限被拒绝，请手动去系统设置中授予权限")
            }
        }
        viewModel.checkedIndex.observe(this) {
            // Any index other than 1, including null, shows the location tab, and 0 also turns on
            // location sharing there. For example, 2 shows the tab without sharing, while 1 shows
            // a home page.
            if (it == null || it != 1) {
                showLocation(true)
                locationFragment.showShareLocation(it != null && it == 0)
                checkPermission()
            } else {
                showLocation(false)
            }
        }
        viewModel.loading.observe(this) {
            if (it == true) {
                loadDialog.setText("加载中...")
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        viewModel.bindRequest.observe(this, EventObserver {
            // extras must parse as a JSON object with requesterId and requesterUsername readable
            // as strings. The user's choice is sent back together with the event's id.
            val data = JsonParser.parseString(it.extras).asJsonObject
            val requesterId = data.get("requesterId").asString
            val username = data.get("requesterUsername").asString
            BindRequestDialog(this, "${username}申请绑定你为好友！") { pass ->
                viewModel.handleBindReq(requesterId, pass, it.id)
            }.show()
        })
        viewModel.onBoundStateChange.observe(this, EventObserver {
            locationFragment.onBoundStateChange()
        })
        // Each unread notification opens its own non-cancelable dialog, so several can stack. Only
        // the positive button marks it read; closing leaves it unread.
        viewModel.unreadNotifications.observe(this) {
            if (!it.isNullOrEmpty()) {
                for (notification in it) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(notification.title)
                        .setMessage(notification.content)
                        .setCancelable(false)
                        .setPositiveButton("已读") { _, _ ->
                            viewModel.markNotificationRead(notification.id!!)
                        }
                        .setNegativeButton("关闭", null)
                    val extras = notification.extras
                    // Extras are optional. A detail button appears only for a non-blank detailUrl,
                    // labelled by detailBtnText or a default. It opens an external viewer when
                    // openDetailUrlOutside is true and the in-app web view otherwise.
                    if (!extras.isNullOrBlank()) {
                        val extrasObj = JSONObject(extras)
                        val url = extrasObj.optString("detailUrl")
                        if (url.isNotBlank()) {
                            val btnText = extrasObj.optString("detailBtnText").ifBlank { "查看详情" }
                            builder.setNeutralButton(btnText) { _, _ ->
                                if (extrasObj.optBoolean("openDetailUrlOutside")) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } else {
                                    JumpUtils.goWebView(this, url, "")
                                }
                            }
                        }
                    }
                    builder.show()
                }
            }
        }
        // Runs on every creation, including recreation after a configuration change.
        showHalfInstlAd()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        interstitialAd?.destroy()
        fullVideoAd?.destroy()
        // Continuous mode is switched off and locating stopped on the map service before
        // unbinding; with no map service bound, both calls are skipped.
        locationService?.enableContinuousLocation = false
        locationService?.stopLocation()
        // One call releases every service bound with this activity as the connection.
        unbindService(this)
        super.onDestroy()
    }

    /**
     * String actions posted on EventBus arrive on the main thread. Forced-offline and relogin
     * actions wait 300 ms, then open login and finish unless the activity is already finishing or
     * destroyed. The pay-page action only prepares an ad through loadAd, and the ad appears on the
     * next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE", "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED" -> {
                binding.fragmentContainer.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        JumpUtils.goLogin(this, true)
                        finish()
                    }
                }, 300)
            }
            "com.belrofen.anylocation.ACTION_ON_PAY_PAGE_OPENED" -> {
                loadAd()
            }
            "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD" -> {
                JumpUtils.goSplashAd(this)
            }
            "com.belrofen.anylocation.ACTION_ON_FINISH_MAIN_ACTIVITY" -> {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: MapLocation) {
        // Each fix reaches all three fragments, whether they are visible or hidden.
        homePageFragment.onLocation(location)
        freeHomePageFragment.onLocation(location)
        locationFragment.onLocation(location)
    }

    override fun onResume() {
        super.onResume()
        if (!AppUtils.isVip()) {
            showAd()
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The map binder's last location is read one second after connecting. If it is non-null,
        // it goes through onLocation as an EventBus fix would, then is uploaded with true.
        if (service is AbstractLocationService.MyBinder) {
            locationService = service.service
            Handler(Looper.getMainLooper()).postDelayed({
                val location = locationService?.myLocation
                if (location != null) {
                    onLocation(location)
                    locationService?.uploadCurrentLocation(location, true)
                }
            }, 1000)
        } else if (service is MockLocationService.MyBinder) {
            mockLocationService = service.service
        } else {
            mockLocationService = null
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the mock service is recognised by class name; any other disconnect clears
        // locationService.
        if (name?.className == MockLocationService::class.java.name) {
            mockLocationService = null
        } else {
            locationService = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the screen starts, the couple data is queried and the token checked. A failed
        // check leads to the same delayed login redirect as the forced-offline action.
        viewModel.queryCouple()
        MKMP.getInstance().api().checkTokenExpires(true, object : ResultCallback() {
            override fun onResult(successful: Boolean) {
                if (!successful) {
                    binding.fragmentContainer.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            JumpUtils.goLogin(this@MainActivity, true)
                            finish()
                        }
                    }, 300)
                }
            }
        })
    }
}
