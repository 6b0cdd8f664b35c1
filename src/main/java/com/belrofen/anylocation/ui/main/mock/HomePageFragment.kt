/*
 * Drives the home screen that starts and stops location mocking, shows VIP status and saves mock
 * settings to MMKV and the view model. Each tap on the start button runs runMock, which picks
 * either the service owned by MainActivity (background mocking on) or a MockLocationExecutor built
 * here. Both get the same callback and settings provider in initMockLocation, so status and
 * coordinates flow back into the view model from either one. Non-VIP users go to payment or a
 * rewarded ad before changeMockStatus runs. onViewCreated must run first, because it sets
 * mainActivity and permissionRequester, which later calls rely on.
 */
package com.belrofen.anylocation.ui.main.mock

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.HomePageFragmentBinding
import com.belrofen.anylocation.databinding.MockSettingsBinding
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.entity.MockLocationEvent
import com.belrofen.anylocation.ui.dialog.LoadingDialog
import com.belrofen.anylocation.ui.dialog.SelectFrequencyDialog
import com.belrofen.anylocation.ui.main.BaseHomePageFragment
import com.belrofen.anylocation.ui.main.HomeViewModel
import com.belrofen.anylocation.ui.main.MainActivity
import com.belrofen.anylocation.ui.main.MapLocationProvider
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.Util
import java.text.DecimalFormat
import java.util.Locale
import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.iter.ReviewAlertCallback
import galbedex.lib.ui.permission.WithExplanationPermissionRequester
import galbedex.lib.utils.AppUtils
import galbedex.lib.net.callback.RespDataCallback
import org.nordaren.easyads.RewardAdListener
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : BaseHomePageFragment<HomePageViewModel, HomePageFragmentBinding>() {
    /**
     * Built lazily on the first tap of bottomDivider, so requireActivity() runs only while the
     * fragment is attached.
     */
    private val frequencyDialog by lazy {
        SelectFrequencyDialog(requireActivity())
    }
    /**
     * Main-looper handler whose only posted task is the delayed feed-ad check; onDestroy clears it
     * so that check cannot run after the fragment is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Executor used by the latest runMock call, or null before the first tap; the ad callbacks and
     * the settings dialog's background checkbox read it.
     */
    private var mockLocationExecutor: IMockLocationExecutor? = null
    /**
     * Executor that runs inside this process without the background service; created synchronously
     * in initMockLocation.
     */
    private var executorOnActivity: MockLocationExecutor? = null
    private lateinit var permissionRequester: WithExplanationPermissionRequester
    /**
     * Overlay shown while mocking continues in the background; non-null only between an
     * app-background event and the next onResume or stop.
     */
    private var floatingMockView: FloatingMockView? = null
    private val backgroundSettingsDialog: BackgroundSettingsDialog by lazy {
        BackgroundSettingsDialog(requireActivity())
    }
    /**
     * Feed ad kept so onDestroy can destroy it.
     */
    private var feedAd: IAd? = null
    /**
     * Latest rewarded ad from either reward flow; destroyed before each new request so only one is
     * held at a time.
     */
    internal var rewardAd: IAd? = null

    override fun getLayoutId(): Int {
        return R.layout.home_page_fragment
    }

    override fun getViewModelClass(): Class<HomePageViewModel> {
        return HomePageViewModel::class.java
    }

    override fun onLocation(location: MapLocation) {

    }

    /**
     * Writes AppUtils.isVip() into the vip LiveData, whose observer sets the start button's
     * padding, and rebuilds the expiry text. Runs on resume, on becoming visible and after a
     * successful postponement.
     */
    internal fun updateVipData() {
        viewModel.vip.value = AppUtils.isVip()
        binding.firstValueText.text = buildString {
            append("VIP于")
            append(AppUtils.getVipExpiresText("yyyy年M月d日H:mm"))
            append("到期")
        }
    }

    /**
     * Rewarded-ad flow that extends VIP time. Two guards run first: at most 10 rewards per counter
     * key, and at least 45000 ms since the last tap on the watch button. For example, count 10
     * gives a toast, and a last tap 30 s ago gives a dialog; neither shows an ad.
     */
    private fun postponeVipByWatchAd() {
        // The key embeds DateUtils.getStartOfDay of the current time, so the counter starts again
        // whenever that value changes.
        val key = "postponevip_${DateUtils.getStartOfDay(System.currentTimeMillis())}"
        val kv = MyApplication.autoKeyMmkv
        // A missing key reads as 0, so a new day's counter starts at 0.
        val count = kv.decodeInt(key)
        if (count >= 10) {
            ToastUtils.showShort("今日延期次数已用完，请明日再来")
            return
        }
        // Stored with a 3600-second expiry; once it expires it reads as 0 and the interval check
        // passes.
        val lastTime = kv.decodeLong("postponevip_last_time")
        if (System.currentTimeMillis() - lastTime < 45000L) {
            AlertDialog.Builder(requireActivity())
                .setMessage("您的操作太快了，请至少间隔1分钟再来")
                .setPositiveButton("知道了", null)
                .show()
            return
        }
        AlertDialog.Builder(requireActivity())
            .setMessage("观看视频广告可随机获得0.2~5天的VIP延期时间")
            .setPositiveButton("立即观看") { _, _ ->
                kv.encode("postponevip_last_time", System.currentTimeMillis(), 60 * 60)
                // Releases any earlier reward ad before asking AdHelper for a new one.
                rewardAd?.destroy()
                AdHelper.showReward(requireActivity(), RewardAdOption().apply {
                    vertical = true
                    isForceShow = true
                    loadingMask = LoadingDialog(requireActivity())
                    ignoreLimit = false
                    loadTimeoutMillis = 5000L
                    listener = object : RewardAdListener {
                        override fun onCreate(ad: IAd) {
                            rewardAd = ad
                        }

                        override fun onLoadFail(ad: IAd?) {
                            // Re-initialises the ad SDK after a failed load, then tells the user.
                            MKMP.getInstance().initEasyAds()
                            ToastUtils.showShort("广告拉取失败")
                        }

                        override fun onRewardArrived(ad: IAd) {
                            // The counter goes up only when the reward arrives and uses the count
                            // read at entry: a count of 3 is stored as 4, expiring after 24 hours.
                            kv.encode(key, count + 1, 24 * 60 * 60)
                            MKMP.getInstance().api()
                                .randomPostponeVip(object : RespDataCallback<Long?> {
                                    override fun onResponse(
                                        success: Boolean,
                                        code: Int,
                                        msg: String,
                                        data: Long?
                                    ) {
                                        // data is taken as the new expiry time in ms; the gain is
                                        // the new value minus the stored expiry.
                                        if (success && data != null) {
                                            val loginRespData = AppUtils.getLoginRespData()
                                            val userInfo = loginRespData?.userInfo
                                            // Without stored user info the result is dropped
                                            // silently: nothing is saved and no message is shown.
                                            if (userInfo == null) return
                                            val ms = data - (userInfo.vipExpires ?: 0L)
                                            userInfo.vipExpires = data
                                            AppUtils.saveLoginRespData(loginRespData)
                                            updateVipData()
                                            val newMsg: String
                                            // The threshold is 2,592,000,000 ms (30 days). A null
                                            // old expiry is treated as 0, so the gain equals data
                                            // itself, passes the threshold and gives only the
                                            // plain toast.
                                            if (ms >= 30L * 24 * 60 * 60 * 1000) {
                                                newMsg = "VIP到期时间已更新"
                                            } else {
                                                // Converts ms to days; DecimalFormat("0.##") keeps
                                                // up to two decimals and drops trailing zeros.
                                                // 17,280,000 ms gives "0.2" and 172,800,000 ms gives
                                                // "2".
                                                val day = ms * 1.0 / (24 * 60 * 60 * 1000)
                                                newMsg =
                                                    "恭喜你！获得了${DecimalFormat("0.##").format(day)}天延期时长，VIP到期时间已更新。"
                                                AlertDialog.Builder(
                                                    requireActivity()
                                                ).setMessage(newMsg)
                                                    .setPositiveButton("知道了", null)
                                                    .show()
                                                // Returns so the dialog is shown without the toast
                                                // as well.
                                                return
                                            }
                                            ToastUtils.showShort(newMsg)
                                        } else {
                                            ToastUtils.showShort("延期失败：$msg")
                                        }
                                    }

                                })
                        }

                        override fun onSkip(ad: IAd) {
                            ToastUtils.showShort("未看完广告，VIP未获得延期")
                        }

                        override fun onVideoError(ad: IAd) {
                            ToastUtils.showShort("广告播放失败")
                        }
                    }
                })
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Before Android Q there is no separate background permission, so this returns true. Otherwise
     * a missing grant shows a prompt and returns false; the request starts only if the user taps
     * the positive button, and the user must tap start again afterwards.
     */
    private fun hasBackgroundLocationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permissions = arrayListOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            if (!permissionRequester.hasPermissions(permissions)) {
                permissionRequester.explanationDialog.setExplanation("模拟定位功能需要后台定位权限")
                AlertDialog.Builder(requireActivity())
                    .setMessage("模拟定位功能需要后台定位权限")
                    .setPositiveButton("申请权限") { _, _ ->
                        permissionRequester.checkAndRequest(permissions)
                    }
                    .setNegativeButton("取消", null)
                    .show()
                return false
            }
        }
        return true
    }

    /**
     * Only coarse location is checked, but both coarse and fine are requested. The activity's
     * location updates stop first; the requester callback restarts them once every permission is
     * granted.
     */
    private fun hasPermission(): Boolean {
        if (!permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            permissionRequester.explanationDialog.setExplanation("模拟定位功能需要定位权限")
            val permissions = arrayListOf<String>()
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            (activity as? MainActivity)?.locationService?.stopLocation()
            permissionRequester.checkAndRequest(permissions)
            return false
        }
        return true
    }

    /**
     * The worker thread polls every 100 ms for up to 2000 ms for MainActivity's mock service. If
     * the service appears after 350 ms, the loop ends at about 400 ms and the callback and
     * provider are attached. If it is still null at 2000 ms, nothing is attached.
     */
    private fun initMockLocation() {
        MyApplication.instance.executor.execute {
            val startTime = System.currentTimeMillis()
            while (mainActivity.mockLocationService == null && System.currentTimeMillis() - startTime < 2000L) {
                Thread.sleep(100)
            }
            mainActivity.mockLocationService?.callback = mockLocationCallback
            mainActivity.mockLocationService?.settingsProvider = mockSettingsProvider
        }
        executorOnActivity = MockLocationExecutor(requireContext()).apply {
            callback = mockLocationCallback
        }
        executorOnActivity?.settingsProvider = mockSettingsProvider
    }

    /**
     * Shared by both executors, so either one updates the same view model fields.
     */
    private val mockLocationCallback = object : MockLocationCallback {
        override fun onDevelopmentRequired() {
            // Non-cancellable prompt that leads to the developer settings, where this app can be
            // chosen as the mock location app.
            AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.select_mock_app_tips, AppUtils.getAppName()))
                .setPositiveButton("确定") { _, _ ->
                    startDevelopmentActivity()
                }
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show()
        }

        override fun onMockLocationChange(lat: Double, lng: Double) {
            // Locale.ENGLISH keeps '.' as the decimal separator; 39.9087234 becomes "39.90872".
            viewModel.lat.value = String.format(Locale.ENGLISH, "%.5f", lat)
            viewModel.lng.value = String.format(Locale.ENGLISH, "%.5f", lng)
        }

        override fun onStatusChange(newStatus: Boolean) {
            viewModel.running.value = newStatus
        }
    }

    /**
     * Read live by the executors, so settings changes apply without a restart. mockMode and
     * frequency must already hold values, because of the !! operators.
     */
    private val mockSettingsProvider = object : MockLocationSettingsProvider {
        override fun mockMode(): Int {
            return viewModel.mockMode.value!!
        }

        override fun mockJitterEnabled(): Boolean {
            return viewModel.mockJitterEnabled.value == true
        }

        override fun frequency(): Int {
            return viewModel.frequency.value!!
        }

        override fun location(): DoubleArray {
            // Order is latitude first, then longitude.
            return doubleArrayOf(viewModel.latitude, viewModel.longitude)
        }
    }

    /**
     * True only when background mocking is on and the overlay permission or app notifications are
     * missing. With background off it is false whatever the permissions are.
     */
    private fun isBackgroundSettingRequired(): Boolean {
        return viewModel.backgroundMockEnabled.value == true
                && (!Settings.canDrawOverlays(requireContext())
                || !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    /**
     * Set in onViewCreated. initMockLocation's worker and runMock read it afterwards.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Leaving is blocked only while running is true; a null status counts as stopped.
     */
    override fun canFinish(): Boolean {
        return viewModel.running.value != true
    }

    /**
     * EventBus is unregistered here rather than in onDestroyView, which matches the isRegistered
     * guard in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        feedAd?.destroy()
    }

    /**
     * Tries three intents in turn; each is tried only if the previous startActivity threw. If the
     * last one also fails, nothing is shown.
     */
    private fun startDevelopmentActivity() {
        // 依次尝试不同方式打开开发者选项
        try {
            startActivity(Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
        } catch (e: Exception) {
            try {
                val componentName = ComponentName(
                    "com.android.settings",
                    "com.android.settings.DevelopmentSettings"
                )
                val intent = Intent()
                intent.component = componentName
                intent.action = "android.intent.action.View"
                startActivity(intent)
            } catch (e2: Exception) {
                try {
                    startActivity(Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
                } catch (e3: Exception) {
                }
            }
        }
    }

    private fun loadFeedAd() {
        // Width is the screen width minus 8 dp. At 1080 px and density 3 that is 1080 - 24 = 1056
        // px.
        AdHelper.showFeed(requireActivity(), binding.adContainer, FeedAdOption().apply {
            width = UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(8f)
            isForceShow = false
            ignoreLimit = false
            loadTimeoutMillis = 5000L
            listener = object : SimpleAdListener() {
                override fun onCreate(ad: IAd) {
                    feedAd = ad
                    // The container is shown only once an ad object exists; the close, dislike and
                    // load-failure paths hide it again.
                    binding.adContainer.visibility = View.VISIBLE
                }

                override fun onShow(ad: IAd) {
                    // The 500 ms delay lets the ad render before measuring. UNSPECIFIED asks for
                    // the unconstrained size.
                    binding.adContainer.postDelayed({
                        binding.adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // 要求广告高宽比不能高于屏幕一定比例
                        val maxRatio = 1.2
                        // Height is capped at 1.2 × UiUtils.getDisplayScreenWidth(). For example, with UiUtils.getDisplayScreenWidth() at 1080
                        // the cap is 1296.
                        if (binding.adContainer.measuredHeight > UiUtils.getDisplayScreenWidth() * maxRatio) {
                            val lp = binding.adContainer.layoutParams
                            lp.height = (UiUtils.getDisplayScreenWidth() * maxRatio).toInt()
                            binding.adContainer.layoutParams = lp
                        }
                    }, 500L)
                }

                // Close, dislike and load failure all clear and hide the container and destroy the
                // ad.
                override fun onClose(ad: IAd) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onDislike(ad: IAd, reason: String?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onLoadFail(ad: IAd?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad?.destroy()
                }
            }
        })
    }


    /**
     * Receives plain String events on the main thread. Either background action creates the
     * overlay only if mocking is running, background mocking is on, no overlay exists and the
     * activity's service is available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAction(action: String) {
        if ("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND" == action || "com.belrofen.anylocation.ACTION_ON_APP_BACKGROUND" == action) {
            if (viewModel.running.value == true && floatingMockView == null && viewModel.backgroundMockEnabled.value == true) {
                (activity as? MainActivity)?.mockLocationService?.let {
                    floatingMockView = FloatingMockView(mainActivity, it)
                }
            }
        }
    }

    /**
     * Toggles the executor chosen by the most recent runMock. A reward, a load failure or a video
     * error all toggle it; only a skip shows a dialog and leaves the status unchanged.
     */
    private fun showAdAndRun() {
        rewardAd?.destroy()
        AdHelper.showReward(requireActivity(), RewardAdOption().apply {
            vertical = true
            loadingMask = LoadingDialog(requireActivity())
            loadTimeoutMillis = 5000L
            listener = object : RewardAdListener {
                override fun onCreate(ad: IAd) {
                    rewardAd = ad
                }

                override fun onLoadFail(ad: IAd?) {
                    mockLocationExecutor?.changeMockStatus()
                    ad?.destroy()
                }

                override fun onRewardArrived(ad: IAd) {
                    mockLocationExecutor?.changeMockStatus()
                    ad.destroy()
                }

                override fun onSkip(ad: IAd) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage("未看完广告，无法使用此功能")
                        .setPositiveButton("确定", null)
                        .show()
                }

                override fun onVideoError(ad: IAd) {
                    mockLocationExecutor?.changeMockStatus()
                    ad.destroy()
                }
            }
        })
    }

    /**
     * Confirmation step before showAdAndRun, used when no payment choice is offered.
     */
    private fun showRewardAd() {
        AlertDialog.Builder(requireActivity())
            .setMessage("当前功能需要完整观看完一次视频广告才可获取一次使用机会。")
            .setPositiveButton("观看广告") { _, _ ->
                showAdAndRun()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Decides what the start/stop tap does. Stopping never needs an ad. Starting as a non-VIP
     * depends on showTrial, canShowAd, isCharge and pay methods. For example, showTrial true, ads
     * allowed and a pay method present gives a three-button choice. showTrial false, no pay method
     * and ads not allowed starts mocking at once.
     */
    private fun runMock() {
        // Chosen again on every tap. The settings dialog disables the background checkbox while
        // running, so a stop reaches the same executor that started.
        mockLocationExecutor = if (viewModel.backgroundMockEnabled.value == true) {
            mainActivity.mockLocationService
        } else {
            executorOnActivity
        }
        // && stops at the first false check, so the background prompt appears only once foreground
        // location is granted.
        if (hasPermission() && hasBackgroundLocationPermission()) {
            if (mockLocationExecutor == null) {
                // Reached when background mode is on but MainActivity has no mock service yet.
                ToastUtils.showShort("准备中，请稍后重试")
                return
            }
            // Shows the background settings dialog instead of starting; onResume closes it once
            // the requirement is met.
            if (isBackgroundSettingRequired()) {
                backgroundSettingsDialog.show()
                return
            }
            val status = viewModel.running.value
            if (status == true) {
                mockLocationExecutor?.changeMockStatus()
            } else {
                if (!AppUtils.isVip()) {
                    if (AppUtils.getAppConfig()?.showTrial == true && MKMP.getInstance()
                            .canShowAd()
                    ) {
                        // 有可用支付方式时让用户选择开通会员或观看广告
                        if (Util.isCharge() && AppUtils.hasAvailablePayMethod(requireContext())) {
                            AlertDialog.Builder(requireActivity())
                                .setMessage(
                                    "要使用此功能可以通过以下方式：\n" +
                                            "1、开通会员，无使用限制，无广告。（推荐）\n" +
                                            "2、观看视频广告，每完整观看一次获得一次机会。"
                                )
                                .setPositiveButton("开通会员") { _, _ ->
                                    JumpUtils.goPay(requireContext())
                                }
                                .setNegativeButton("取消", null)
                                .setNeutralButton("观看广告") { _, _ ->
                                    showAdAndRun()
                                }
                                .show()
                        } else {
                            showRewardAd()
                        }
                    } else {
                        // 有可用支付方式时引导开通会员，否则尝试观看广告
                        if (Util.isCharge() && AppUtils.hasAvailablePayMethod(requireContext())) {
                            JumpUtils.goPay(requireContext())
                        } else if (MKMP.getInstance().canShowAd()) {
                            showRewardAd()
                        } else {
                            mockLocationExecutor?.changeMockStatus()
                        }
                    }
                } else {
                    mockLocationExecutor?.changeMockStatus()
                }
            }
        }
    }

    /**
     * Refreshes VIP data each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateVipData()
        }
    }

    /**
     * On return from settings or payment, refreshes VIP data and the dialog state, and closes the
     * dialog if nothing is missing. The overlay is closed because the app is in the foreground
     * again.
     */
    override fun onResume() {
        super.onResume()
        updateVipData()
        backgroundSettingsDialog.updateState()
        if (!isBackgroundSettingRequired()) {
            backgroundSettingsDialog.dismiss()
        }
        floatingMockView?.close()
        floatingMockView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The guard avoids registering twice when the view is recreated while the fragment
        // instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Hard cast, so the fragment must be hosted by MainActivity.
        mainActivity = activity as MainActivity
        binding.centerIcon.setOnClickListener {
            JumpUtils.goSettings(requireContext())
        }
        // Activity-scoped HomeViewModel, shared with the activity, so unread-message refreshes
        // reach its observers.
        val homeViewModel = ViewModelProvider(activity as MainActivity).get(
            HomeViewModel::class.java
        )
        binding.rightIcon.setOnClickListener {
            homeViewModel.getUnreadMsg(true)
        }
        // Gives the view model the location service's current fix, which may be null.
        viewModel.init(object : MapLocationProvider {
            override fun getLocation(): MapLocation? {
                return Util.getLocationService()?.myLocation
            }
        })
        permissionRequester = WithExplanationPermissionRequester(requireActivity())
        // Any denied permission shows a dialog. Otherwise location updates restart, undoing
        // stopLocation in hasPermission.
        permissionRequester.setCallback { denied ->
            if (denied.isNotEmpty()) {
                AlertDialog.Builder(requireActivity())
                    .setMessage("权限被拒绝，可能造成功能不可用。如需授权，可在系统设置-应用管理-${AppUtils.getAppName()}-权限，授权相应权限。")
                    .setPositiveButton("知道了", null)
                    .show()
            } else {
                Util.getLocationService()?.startLocation()
            }
        }
        binding.thirdButton.setOnClickListener {
            runMock()
        }
        binding.firstButton.setOnClickListener {
            // Inflates a fresh settings view on every tap; this local binding hides the fragment's
            // binding inside the listener.
            val binding = MockSettingsBinding.inflate(layoutInflater)
            // Modes are stored as 0 to 2 and shown as 1 to 3.
            binding.tvMode.text = (viewModel.mockMode.value!! + 1).toString()
            binding.chkJitter.isChecked = viewModel.mockJitterEnabled.value == true
            binding.chkBackground.isChecked = viewModel.backgroundMockEnabled.value == true
            // Background mode cannot be changed while mocking runs.
            binding.chkBackground.isEnabled = mockLocationExecutor?.isRunning() != true
            binding.tvChangeMode.setOnClickListener {
                // Cycles through modes 0, 1, 2 and back to 0, saving each under "mock_mode".
                var newMode = viewModel.mockMode.value!! + 1
                if (newMode > 2) {
                    newMode = 0
                }
                MyApplication.mmkv().encode("mock_mode", newMode)
                viewModel.mockMode.value = newMode
                binding.tvMode.text = (newMode + 1).toString()
            }
            binding.chkJitter.setOnCheckedChangeListener { _, isChecked ->
                MyApplication.mmkv().encode("mock_jitter_enabled", isChecked)
                viewModel.mockJitterEnabled.value = isChecked
            }
            binding.chkBackground.setOnCheckedChangeListener { _, isChecked ->
                MyApplication.mmkv().encode("background_mock_enabled", isChecked)
                viewModel.backgroundMockEnabled.value = isChecked
            }
            // Each change is saved as soon as it is made, so the positive button only closes the
            // dialog.
            AlertDialog.Builder(requireActivity())
                .setTitle("模拟设置")
                .setView(binding.root)
                .setPositiveButton("确定", null)
                .setNeutralButton("后台运行设置") { _, _ ->
                    backgroundSettingsDialog.show()
                }
                .show()
        }
        binding.secondButton.setOnClickListener {
            // The address is locked while mocking runs.
            if (viewModel.running.value == true) {
                ToastUtils.showShort("正在模拟定位中，无法修改地址")
            } else {
                JumpUtils.goModifyAddress(requireContext())
            }
        }
        // Runs with the current value when first observed and on every change; each run recolours
        // the button, posts a MockLocationEvent, and updates the location service's mockRunning
        // flag. A stop also closes the overlay.
        viewModel.running.observe(viewLifecycleOwner) { status ->
            if (status == true) {
                binding.thirdButton.setNormalFillColor(
                    ContextCompat.getColor(requireContext(), R.color.runningColor)
                )
                binding.thirdButton.setPressedFillColor(
                    ContextCompat.getColor(requireContext(), R.color.runningColor)
                )
            } else {
                floatingMockView?.close()
                floatingMockView = null
                binding.thirdButton.setNormalFillColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
                binding.thirdButton.setPressedFillColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
            }
            EventBus.getDefault().post(MockLocationEvent(status).apply {
                lat = viewModel.latitude
                lng = viewModel.longitude
                // A null address is sent as an empty string.
                address = viewModel.address.value ?: ""
            })
            binding.thirdButton.updateBackground()
            Util.getLocationService()?.mockRunning = status == true
        }
        binding.bottomDivider.setOnClickListener {
            // The chosen frequency goes to the view model and MMKV under "frequency"; the settings
            // provider reads it live.
            frequencyDialog.show {
                viewModel.frequency.value = it
                MyApplication.mmkv().encode("frequency", it)
            }
        }
        viewModel.locations.observe(viewLifecycleOwner) {
            // Any change to the locations list makes the view model recompute its location.
            viewModel.updateLocation()
        }
        binding.secondValueText.setOnClickListener {
            postponeVipByWatchAd()
        }
        // Both review-alert choices reuse the existing flows: payment or the VIP postponement ad.
        AppUtils.checkAndShowReviewAlert(requireActivity(), 7, object : ReviewAlertCallback() {
            override fun goPay() {
                JumpUtils.goPay(requireContext())
            }

            override fun watchAd() {
                postponeVipByWatchAd()
            }

        })
        viewModel.vip.observe(viewLifecycleOwner) {
            // VIP users get 40 dp of right padding on the start button; others get none.
            if (it == true) {
                binding.thirdButton.setPadding(0, 0, UiUtils.dp2px(40f), 0)
            } else {
                binding.thirdButton.setPadding(0, 0, 0, 0)
            }
        }
        // Runs after viewModel.init and the listeners are in place, so the callbacks can update
        // view model fields.
        initMockLocation()
        // Deferred by 500 ms on the main handler; onDestroy removes it if it has not yet run.
        handler.postDelayed({
            // The feed ad loads only for charging builds when UiUtils.getDisplayScreenHeight() / UiUtils.getDisplayScreenWidth() exceeds 16/9
            // (about 1.78). For example, 2340/1080 ≈ 2.17 passes, while 1920/1080 equals 16/9 and
            // fails.
            if (Util.isCharge() && UiUtils.getDisplayScreenHeight().toFloat() / UiUtils.getDisplayScreenWidth() > 16f / 9) {
                loadFeedAd()
            }
        }, 500L)
    }
}
