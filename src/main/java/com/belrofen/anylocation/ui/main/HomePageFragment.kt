/*
 * Drives the home screen that starts and stops location mocking through HomePageViewModel and
 * leads the user through the setup the feature relies on. When it is created and on each start, it
 * offers the notification prompt and then the battery optimization prompt, at most once per
 * fragment instance. A flag set before opening notification settings sends the next onStart
 * straight to the battery check. Tapping the mock button runs a chain: an optional channel notice,
 * then a location permission request with an hourly back-off kept in MMKV, then startMockLocation.
 * Every change of viewModel.running recolors the button and is posted on EventBus as a
 * MockLocationEvent.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.HomePageFragmentBinding
import com.belrofen.anylocation.entity.MockLocationEvent
import com.belrofen.anylocation.ui.dialog.FrequencyDialog
import com.belrofen.anylocation.ui.dialog.MessageDialog
import com.belrofen.anylocation.ui.dialog.RewardAdCloseListener
import com.belrofen.anylocation.utis.AppEventHandler
import com.belrofen.anylocation.utis.Util

import lib.commons.android.permission.ActivityPermissionsRequester
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.BatteryOptimizationsUtils

import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.helper.AdHelper
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

class HomePageFragment : BaseHomePageFragment<HomePageViewModel, HomePageFragmentBinding>() {
    private val frequencyDialog: FrequencyDialog by lazy {
        FrequencyDialog(requireActivity())
    }
    /**
     * Assigned in onViewCreated, so requestLocationPermission is safe to reach only from the click
     * handlers set up after that assignment.
     */
    private lateinit var permissionRequester: ActivityPermissionsRequester
    /**
     * True while a permission request started from the dialog is pending, so that the requester
     * callback, not the button callback, calls startMockLocation exactly once after the result.
     */
    private var permissionRequested = false
    /**
     * Set just before leaving for notification settings, so that onStart goes on to the battery
     * check when the user comes back.
     */
    private var returningFromNotificationSettings = false
    private var notificationPromptShown = false

    /**
     * Stopping, and starting for VIP users, toggles at once with no gate. Otherwise the ad path is
     * taken when showTrial is true or the app is not charging and an ad can show. Example: not
     * VIP, isCharge false, ad available gives the reward ad. If no ad can show, a charging app
     * opens the VIP page and a free app toggles directly.
     */
    private fun startMockLocation() {
        // running must already hold a value here, because the !! throws on null.
        if (viewModel.running.value!!) {
            viewModel.toggleMocking(requireContext())
            return
        }
        if (AppUtils.isVip()) {
            viewModel.toggleMocking(requireContext())
            return
        }
        val config = AppUtils.getAppConfig()
        if ((config?.showTrial == true || !AppUtils.isCharge()) && MKMP.getInstance().canShowAd()) {
            val callBack = RewardAdCloseListener(requireActivity())
            AdHelper.loadAndShowRewardVideoAd(requireActivity(), callBack, true, false) { adLoadSuccess ->
                if (adLoadSuccess) {
                    MessageDialog(requireActivity())
                        .setMessage("完整看完广告才能开启模拟定位")
                        .setPositiveButton("确定", null)
                        .show()
                } else {
                    viewModel.toggleMocking(requireContext())
                }
            }
            return
        }
        if (AppUtils.isCharge()) {
            AppEventHandler.goVip(requireContext())
            return
        }
        viewModel.toggleMocking(requireContext())
    }

    /**
     * Tries three ways to open developer settings in turn, each failure falling through to the
     * next; if the last one fails too, nothing happens.
     */
    private fun openDevelopmentSettings() {
        try {
            startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        } catch (exception: Exception) {
            try {
                val componentName = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings")
                val intent = Intent()
                intent.component = componentName
                intent.action = "android.intent.action.View"
                startActivity(intent)
            } catch (exception: Exception) {
                try {
                    startActivity(Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
                } catch (exception: Exception) {
                }
            }
        }
    }

    private fun checkBatteryOptimization() {
        // Cleared first so that later starts go back through checkNotificationPermission, whose
        // own flag then keeps it quiet.
        returningFromNotificationSettings = false
        // The battery whitelist check only applies from API 23 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!BatteryOptimizationsUtils.isIgnoringBatteryOptimizations(requireContext())) {
                AlertDialog.Builder(requireActivity())
                    .setMessage("${AppUtils.getAppName()}需要加入到电池优化白名单以保持在后台运行")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("设置") { _, _ ->
                        BatteryOptimizationsUtils.requestIgnoreBatteryOptimizations(requireContext())
                    }
                    .show()
            }
        }
    }

    private fun checkNotificationPermission() {
        // onViewCreated and onStart both call this, so the flag keeps the prompt to one per
        // fragment instance.
        if (notificationPromptShown) {
            return
        }
        notificationPromptShown = true
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            // Not cancelable, so one of the two buttons decides what happens next. Cancel moves on
            // to the battery check, and Open defers that check until the user returns.
            AlertDialog.Builder(requireActivity())
                .setMessage("${AppUtils.getAppName()}需要开启通知以保持在后台运行")
                .setNegativeButton("取消") { _, _ ->
                    checkBatteryOptimization()
                }
                .setPositiveButton("开启") { _, _ ->
                    returningFromNotificationSettings = true
                    SystemUtils.openNotificationSettings(requireContext())
                }
                .setCancelable(false)
                .show()
        } else {
            checkBatteryOptimization()
        }
    }

    private fun requestLocationPermission(callback: () -> Unit) {
        // The time of the last denial, in milliseconds, stored both by the Cancel button here and
        // by the requester callback.
        val lastDenyTime: Long = MyApplication.mmkv().decodeLong("deny_permission_time")
        // Every path ends by invoking callback exactly once, either from a dialog button or from
        // the final line.
        if (!permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            // after a denial, ask again only once an hour has passed
            if (System.currentTimeMillis() - lastDenyTime > 60 * 60 * 1000) {
                MessageDialog(requireActivity())
                    .setMessage("此功能需要定位权限")
                    .setPositiveButton("申请权限") {
                        val permissions =
                            arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        (activity as? HomeActivity)?.getLocationService()?.stopLocation()
                        permissionRequester.checkAndRequest(permissions)
                        // Set before callback so that the button's callback skips
                        // startMockLocation and leaves it to the requester callback.
                        permissionRequested = true
                        callback()
                    }
                    .setNegativeButton("取消") {
                        MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                        callback()
                    }
                    .setCancelable(false)
                    .show()
                return
            } else {
                ToastUtils.showShort("缺少定位权限，功能可能无法正常运行")
            }
        }
        callback()
    }

    override fun getViewModelClass(): Class<HomePageViewModel> = HomePageViewModel::class.java

    /**
     * Finishing is refused only while running is true; null counts as not running.
     */
    override fun canFinish(): Boolean = viewModel.running.value != true

    override fun getLayoutId(): Int = R.layout.home_page_fragment

    override fun onStart() {
        super.onStart()
        if (returningFromNotificationSettings) {
            checkBatteryOptimization()
        } else {
            checkNotificationPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.leftIcon.setOnClickListener {
            AppEventHandler.goGuide(requireContext())
        }

        checkNotificationPermission()

        // The provider reads myLocation lazily from HomeActivity's location service, giving null
        // when the fragment is not attached to a HomeActivity.
        viewModel.init(object : MapLocationProvider {
            override fun getLocation(): MapLocation? =
                (activity as? HomeActivity)?.getLocationService()?.myLocation
        })

        permissionRequester = ActivityPermissionsRequester(requireActivity())

        // A non-empty result records the denial time for the hourly back-off in
        // requestLocationPermission; an empty result restarts the location service.
        permissionRequester.setCallback {
            if (it.isNotEmpty()) {
                MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                ToastUtils.showShort("权限被拒绝，功能可能无法正常运行")
            } else {
                (activity as? HomeActivity)?.getLocationService()?.startLocation()
            }
            if (permissionRequested) {
                // Reset before calling, so that a later result not started from the dialog does
                // not start mocking.
                permissionRequested = false
                startMockLocation()
            }
        }

        binding.thirdButton.setOnClickListener {
            // On that channel, when mocking is unsupported, the notice shows once; after it is
            // acknowledged, that tap ends there and the user must tap again to continue.
            if ("vivo" == AppUtils.getChannel() && !Util.isMockSupported() && !MyApplication.mmkv().decodeBool("show_vivo_prompt")) {
                MessageDialog(requireActivity())
                    .setMessage("部分机型可能无法模拟成功，通常是较新的机型，请尝试使用较旧机型。")
                    .setPositiveButton("知道了") {
                        MyApplication.mmkv().encode("show_vivo_prompt", true)
                    }
                    .setCancelable(false)
                    .show()
            } else {
                requestLocationPermission {
                    if (!permissionRequested) {
                        startMockLocation()
                    }
                }
            }
        }

        binding.secondButton.setOnClickListener {
            // The address cannot change while mocking runs.
            if (viewModel.running.value == true) {
                ToastUtils.showShort("正在模拟定位中，无法修改地址")
            } else {
                AppEventHandler.goSelectLocation(requireContext())
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // Guides the user to choose this app as the mock location app, and the positive button
            // opens developer settings through the fallback chain.
            MessageDialog(requireActivity())
                .setMessage("请在【开发者选项】中->选择模拟位置信息应用->选择“${AppUtils.getAppName()}”，设置完成后返回，重新开启模拟定位")
                .setPositiveButton("确定") { openDevelopmentSettings() }
                .setNegativeButton("取消", null)
                .show()
        })

        viewModel.running.observe(viewLifecycleOwner) {
            // The same color is set for the normal and pressed states, so the button does not
            // change color when pressed.
            val fillColor = if (it) R.color.runningColor else R.color.colorPrimary
            binding.thirdButton.setNormalFillColor(ContextCompat.getColor(requireContext(), fillColor))
            binding.thirdButton.setPressedFillColor(ContextCompat.getColor(requireContext(), fillColor))
            val mockEvent = MockLocationEvent(it)
            mockEvent.lat = viewModel.latitude
            mockEvent.lng = viewModel.longitude
            // A null address is sent as an empty string.
            mockEvent.address = viewModel.address.value ?: ""
            EventBus.getDefault().post(mockEvent)
            binding.thirdButton.updateBackground()
        }

        binding.bottomDivider.setOnClickListener {
            // The chosen frequency updates the LiveData and is also persisted under "frequency".
            frequencyDialog.show { frequency ->
                viewModel.frequency.value = frequency
                MyApplication.mmkv().encode("frequency", frequency)
            }
        }

        // The emitted list itself is ignored; each change only triggers updateLocation.
        viewModel.locations.observe(viewLifecycleOwner) { locations ->
            viewModel.updateLocation()
        }

        adjustLayoutParam(binding.topLayout)
        initCustomBanner()
    }

    /**
     * Left empty; this screen takes location from the provider passed to viewModel.init instead.
     */
    override fun onLocation(location: MapLocation) {  // just override
    }
}
