/*
 * Hosts the main screen, where three fragments share one container and the view model's
 * checkedIndex decides which are visible. Index 1 shows a home page, and any other index shows the
 * location page and asks for location permission. Locations reach the fragments from a bound
 * LocationService and from EventBus. MMKV timestamps limit the permission prompt and an
 * interstitial ad to once an hour each. The service binding and EventBus registration made in
 * onCreate are released in onDestroy.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.databinding.ViewDataBinding
import com.amap.api.location.AMapLocation
import com.github.router.ad.AdStateListener
import com.github.router.ad.InstlAd
import com.google.gson.JsonParser
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.HomeActivityBinding
import com.belrofen.anylocation.service.LocationService
import com.belrofen.anylocation.ui.dialog.FriendRequestDialog
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.ui.dialog.MessageDialog
import com.belrofen.anylocation.utis.AppEventHandler
import com.belrofen.anylocation.utis.Util
import lib.commons.android.permission.ActivityPermissionsRequester
import lib.commons.android.util.ActivityHelper
import lib.commons.android.util.ToastHelper
import galbedex.lib.entity.EventObserver
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own ServiceConnection, so binding and unbinding both pass this.
 */
class HomeActivity : BaseBindingActivity<HomeViewModel, HomeActivityBinding>(),
    ServiceConnection {
    /**
     * Null until onServiceConnected supplies the binder's service, and null again after a
     * disconnect; setLocationService can also replace it.
     */
    private var locationService: LocationService? = null
    /**
     * The three fragment fields are assigned in initFragments, which must run before any observer,
     * event or onLocation call reaches them.
     */
    private lateinit var homePageFragment: BaseHomePageFragment<out BaseViewModel, out ViewDataBinding>
    private lateinit var freeHomePageFragment: BaseHomePageFragment<out BaseViewModel, out ViewDataBinding>
    private lateinit var locationFragment: LocationFragment
    private lateinit var permissionRequester: ActivityPermissionsRequester
    private val loadDialog by lazy { LoadDialog(this) }
    private var interstitialAd: InstlAd? = null
    /**
     * While false, back presses are swallowed in the branch that would otherwise call
     * super.onBackPressed; every ad callback sets it true again.
     */
    private var backAllowed = true
    /**
     * Blocks a second ad load from starting while one is still in flight.
     */
    private var instAdLoading = false
    /**
     * Set from outside through setAdPending; onResume consumes it to try one interstitial for
     * non-VIP users.
     */
    private var adPending = false

    override fun getLayoutId() = R.layout.home_activity

    override fun getViewModelClass(): Class<HomeViewModel> =
        HomeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // BIND_AUTO_CREATE starts the service if needed, and the binder arrives later in
        // onServiceConnected.
        bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        // Fragments must exist before the observers below are delivered values, because each
        // observer touches them.
        initFragments(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A denial goes to onPermissionsDenied, which records its time for the hourly throttle.
        permissionRequester = ActivityPermissionsRequester(this).apply {
            setCallback {
                onPermissionsDenied(it)
            }
        }
        viewModel.checkedIndex.observe(this) {
            onCheckedIndexChanged(it)
        }
        viewModel.loading.observe(this) {
            onLoadingChanged(it)
        }
        viewModel.bindRequest.observe(this, EventObserver {
            // The extras must be a JSON object holding requesterId and requesterUsername; a
            // missing key fails on asString.
            val jo = JsonParser.parseString(it.extras).asJsonObject
            val userId = jo["requesterId"].asString
            val username = jo["requesterUsername"].asString
            // The dialog passes the user's choice, together with the event id, to handleBindReq.
            FriendRequestDialog(this, "${username}申请绑定你为好友！") { confirm ->
                viewModel.handleBindReq(userId, confirm, it.id)
            }.show()
        })
        viewModel.onBoundStateChange.observe(this, EventObserver {
            // A change in binding alters what the location page lists, so it reloads.
            locationFragment.reloadData()
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        interstitialAd?.destroy()
        unbindService(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel.queryCouple()

        // The goods decide between the charged and the free home page, so the pages are shown
        // again once they are known.
        AppUtils.refreshGoods {
            // Assigning the value to itself re-notifies the observer, which reruns
            // onCheckedIndexChanged with the same index.
            viewModel.checkedIndex.value = viewModel.checkedIndex.value
        }
    }

    override fun onResume() {
        super.onResume()
        // adPending is cleared before the attempt, so each request leads to at most one try.
        if (!AppUtils.isVip() && adPending) {
            adPending = false
            showInstlAdIfDue()
        }
    }

    override fun onBackPressed() {
        // If the home page cannot finish, default back handling runs unless an ad is loading. If
        // it can finish, the app goes to the desktop instead of closing.
        if (!homePageFragment.canFinish()) {
            if (backAllowed) {
                super.onBackPressed()
            }
        } else {
            ActivityHelper.backToDesktop(this)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The safe cast leaves the field null for any other binder type.
        locationService = (service as? LocationService.LocationBinder)?.service
        // After a one-second delay on the main thread, the last known location is replayed. With
        // no location yet, nothing runs, not even the config fetch.
        Handler(Looper.getMainLooper()).postDelayed({
            locationService?.latestLocation?.let {
                onLocation(it)
                locationService?.dispatchLocation(it, true)
                Util.getAppConfig()
            }
        }, 1000)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        this.locationService = null
    }

    private fun initFragments(savedInstanceState: Bundle?) {
        // On a fresh start the fragments are created and added under tags. After recreation the
        // fragment manager has already restored them, so they are looked up by the same tags
        // rather than added twice.
        if (savedInstanceState == null) {
            locationFragment = LocationFragment()
            homePageFragment = HomePageFragment()
            freeHomePageFragment = FreeHomePageFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, locationFragment, "MAIN_LOCATION")
                add(R.id.container, homePageFragment, "MAIN_HOME")
                add(R.id.container, freeHomePageFragment, "MAIN_FREE_HOME")
                commit()
            }
        } else {
            homePageFragment = supportFragmentManager.findFragmentByTag("MAIN_HOME") as BaseHomePageFragment<out BaseViewModel, *>
            freeHomePageFragment = supportFragmentManager.findFragmentByTag("MAIN_FREE_HOME") as BaseHomePageFragment<out BaseViewModel, *>
            locationFragment = supportFragmentManager.findFragmentByTag("MAIN_LOCATION") as LocationFragment
        }
        // Starts on the location page; the checkedIndex observer may switch pages afterwards.
        updateFragmentVisibility(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD" -> AppEventHandler.onShowSplashAd(this)
            "tech.mkcx.location.ACTION_ON_AVAILABLE_CONFIG_GOT" -> viewModel.checkedIndex.value = viewModel.checkedIndex.value
            "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE" -> AppEventHandler.forceGoOffline(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: AMapLocation) {
        homePageFragment.onLocation(Util.toMapLocation(location))
        freeHomePageFragment.onLocation(Util.toMapLocation(location))
        locationFragment.onLocationChanged(location)
    }

    fun setLocationService(locationService: LocationService?) {
        this.locationService = locationService
    }

    fun getLocationService(): LocationService? {
        return locationService
    }

    fun setAdPending(adPending: Boolean) {
        this.adPending = adPending
    }

    fun getAdPending(): Boolean {
        return adPending
    }

    /**
     * true shows only the location page. false hides it: on a privileged channel only
     * homePageFragment is shown, otherwise homePageFragment in the charged version and
     * freeHomePageFragment when not charged.
     */
    private fun updateFragmentVisibility(isShowLocationPage: Boolean) {
        // Only fragments whose state differs are changed. Example: false on a non-charged build
        // outside the two channels shows freeHomePageFragment and hides the location page.
        supportFragmentManager.beginTransaction().apply {
            if (isShowLocationPage) {
                if (locationFragment.isHidden) {
                    show(locationFragment)
                }
                if (!homePageFragment.isHidden) {
                    hide(homePageFragment)
                }
                if (!freeHomePageFragment.isHidden) {
                    hide(freeHomePageFragment)
                }
            } else {
                if (isPrivilegedChannel()) {
                    if (homePageFragment.isHidden) {
                        show(homePageFragment)
                    }
                } else {
                    if (homePageFragment.isHidden && Util.isCharge()) {
                        show(homePageFragment)
                    }
                    if (freeHomePageFragment.isHidden) {
                        if (!Util.isCharge()) {
                            show(freeHomePageFragment)
                        }
                    }
                }
                if (!locationFragment.isHidden) {
                    hide(locationFragment)
                }
            }
        }.commit()
    }

    /**
     * True for the charged version or either of the two named channels, whatever the
     * charged-version result.
     */
    private fun isPrivilegedChannel(): Boolean {
        return Util.isCharge() || AppUtils.getChannel() == "xiaomi" || AppUtils.getChannel() == "tencent"
    }

    private fun requestLocationPermission() {
        // decodeLong yields 0 for a key never stored, so the first check always passes the hour
        // test.
        val lastDenyTime = MyApplication.mmkv().decodeLong("deny_permission_time")
        if (!permissionRequester.hasPermissions(arrayListOf(ACCESS_COARSE_LOCATION))) {
            // after a denial, ask again at most once an hour
            if (System.currentTimeMillis() - lastDenyTime > (1 * 60 * 60 * 1000)) {
                MessageDialog(this).run {
                    setMessage("此功能需要定位权限")
                    setPositiveButton("申请权限") {
                        val requestPermissions = ArrayList<String>()
                        requestPermissions.add(ACCESS_COARSE_LOCATION)
                        requestPermissions.add(ACCESS_FINE_LOCATION)
                        // Coarse and fine are requested together, although only coarse is checked
                        // above.
                        permissionRequester.checkAndRequest(requestPermissions)
                    }
                    setNegativeButton("取消") {
                        // Cancelling counts as a denial and starts the one-hour wait.
                        MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                    }
                    setCancelable(false)
                    show()
                }
            } else {
                ToastHelper.show("缺少定位权限，功能可能无法正常运行")
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        // A null value is treated as not loading.
        if (loading == true) {
            loadDialog.setText("加载中...")
            loadDialog.show()
        } else {
            loadDialog.dismiss()
        }
    }

    private fun onCheckedIndexChanged(checkedIndex: Int?) {
        // Index 1 selects a home page. Index 0 shows the location page with sharing on. Any other
        // value, including null, shows it with sharing off. Both of these location cases ask for
        // permission.
        if (checkedIndex == 1) {
            updateFragmentVisibility(false)
        } else {
            updateFragmentVisibility(true)
            locationFragment.setShowShareLocation(checkedIndex == 0)
            requestLocationPermission()
        }
    }

    private fun onPermissionsDenied(permissions: List<String>) {
        // Only a non-empty list of denied permissions records a time.
        if (permissions.isNotEmpty()) {
            MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
            ToastHelper.show("权限被拒绝，请手动去系统设置中授予权限")
        }
    }

    private fun showInstlAdIfDue() {
        // Defaults to 0 when unset, so the first ad is never held back by the hour check.
        val lastShownTime = MyApplication.mmkv().decodeLong("main_inst_ad_showing_millis")
        // at most one interstitial per hour
        if (System.currentTimeMillis() - lastShownTime > 1 * 60 * 60 * 1000
            && interstitialAd == null && !instAdLoading
        ) {
            // Back stays blocked until the ad is shown, fails to load, is clicked or is dismissed.
            backAllowed = false
            instAdLoading = true
            AdHelper.loadAndShowInstlAd(this, true, true, false, 2 * 1000, {
                // Once stored, interstitialAd stays non-null until onDismiss clears it, which
                // blocks further loads meanwhile.
                interstitialAd = it.ad
                instAdLoading = false
            }, object : AdStateListener {
                override fun onClicked() {
                    backAllowed = true
                }

                override fun onDismiss() {
                    backAllowed = true
                    interstitialAd?.destroy()
                    interstitialAd = null
                }

                override fun onLoadFail() {
                    backAllowed = true
                }

                override fun onShow() {
                    backAllowed = true
                    // The hour window counts from when an ad is shown, not from when loading
                    // started.
                    MyApplication.mmkv().encode("main_inst_ad_showing_millis", System.currentTimeMillis())
                }
            })
        }
    }
}
