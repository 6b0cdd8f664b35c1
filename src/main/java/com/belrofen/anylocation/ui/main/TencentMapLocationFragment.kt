/*
 * Shows either the user's own position or a friend's position as one marker on an embedded Tencent
 * map, and lets the user pick a route end point and open an installed map app. Own coordinates
 * come from a running MockLocationEvent, delivered over EventBus to onMockEvent, or else from the
 * location service. Friend coordinates come from MyApplication.instance.halfInfo. updateLocation()
 * uses viewModel.meChecked to choose between these two sources, and the two-argument
 * updateLocation does the drawing. The route end point lives in viewModel.endLat, endLng and
 * endAddress. onViewCreated must run first, because it sets tencentMap and permissionRequester and
 * registers with EventBus.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.TencentMapLocationFragmentBinding
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.entity.MockLocationEvent
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.ui.dialog.SelectMapDialog
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.MapNavigator
import com.belrofen.anylocation.utis.Util

import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.LatestLocation
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.ui.permission.WithExplanationPermissionRequester

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * onLocation and showShareLocation are the ILocationFragment overrides, and they let outside
 * callers push a new fix or toggle marker visibility.
 */
class TencentMapLocationFragment :
    BaseBindingFragment<LocationViewModel, TencentMapLocationFragmentBinding>(),
    ILocationFragment {
    
    companion object {
        /**
         * Passed to JumpUtils.goPickupPoint and matched again in onActivityResult to tell a picked
         * end point apart from other results.
         */
        const val REQUEST_CODE_SELECT_END = 101
    }

    /**
     * Stays null until onViewCreated reads it from the SupportMapFragment, and the drawing code
     * uses !!, so drawing before that throws.
     */
    private var tencentMap: TencentMap? = null
    private lateinit var permissionRequester: WithExplanationPermissionRequester

    /**
     * Only coarse location is checked here, but the dialog requests both coarse and fine. Example:
     * a denial at 10:00 followed by a click at 10:30 gives a 30-minute gap, which is under
     * INTERVAL_HOUR, so only the toast shows.
     */
    private fun checkPermission() {
        val mmkv = MyApplication.mmkv()
        val lastDenyTime = mmkv.decodeLong("deny_permission_time")

        if (!permissionRequester.hasPermissions(
                arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        ) {
            // 距上次拒绝超过1小时才再次提示
            if (System.currentTimeMillis() - lastDenyTime > AlarmManager.INTERVAL_HOUR) {
                permissionRequester.explanationDialog.setExplanation("定位权限用于获取当前位置进行展示、好友位置共享、路线规划等功能")
                MyAlertDialog(requireActivity())
                    .setMessage("应用需要定位权限，用于获取当前位置进行展示、好友位置共享、路线规划等功能")
                    .setPositiveButton("申请权限") {
                        val permissions = mutableListOf<String>()
                        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        (activity as? MainActivity)?.locationService?.stopLocation()
                        permissionRequester.checkAndRequest(permissions)
                    }
                    .setNegativeButton("取消") {
                        // 记录拒绝时间，1小时内不再自动提示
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
     * A running mock takes priority over the real fix, and its time is stamped with now so
     * updateMyLocation never skips it.
     */
    private fun getMyLocation(): LatestLocation {
        val location = LatestLocation()
        val event = viewModel.mockLocationEvent
        if (event != null && event.running) {
            location.lat = event.lat
            location.lng = event.lng
            location.address = event.address
            location.time = System.currentTimeMillis()
        } else {
            val myLocation = Util.getLocationService()?.myLocation
            // Without a fix, this yields 0.0, 0.0, an empty address and time 0L. Time 0 makes
            // updateMyLocation skip drawing.
            location.lat = myLocation?.latitude ?: 0.0
            location.lng = myLocation?.longitude ?: 0.0
            location.address = myLocation?.address ?: ""
            location.time = myLocation?.time ?: 0L
        }
        return location
    }

    /**
     * In friend mode nothing is drawn while halfInfo or its location is null. A location with null
     * lat or lng throws at the !!.
     */
    private fun updateLocation() {
        if (viewModel.meChecked.value!!) {
            updateMyLocation()
        } else {
            MyApplication.instance.halfInfo?.location?.let {
                updateLocation(it.lat!!, it.lng!!)
            }
        }
    }

    /**
     * Either coordinate being exactly 0.0 counts as no position, which also catches the 0.0, 0.0
     * default from getMyLocation. Overlays are cleared before the showShareLocation check, so with
     * sharing off the map ends up empty rather than keeping an old marker. The camera jumps to
     * zoom 16 without animation.
     */
    private fun updateLocation(lat: Double, lng: Double) {
        if (lat == 0.0 || lng == 0.0) {
            return
        }
        tencentMap!!.clearAllOverlays()
        if (viewModel.showShareLocation.value!!) {
            val latLng = LatLng(lat, lng)
            val options = MarkerOptions(latLng)
            // The marker icon follows the current mode, so the same coordinates draw differently
            // for self and friend.
            options.icon(
                BitmapDescriptorFactory.fromResource(
                    if (viewModel.meChecked.value!!) R.drawable.ic_location else R.drawable.ic_location_friend
                )
            )
            tencentMap!!.addMarker(options)
            tencentMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        }
    }

    private fun updateMyLocation() {
        val location = getMyLocation()
        // Time 0 means no fix and no running mock, so no epoch date is shown.
        if (location.time == 0L) return
        updateLocation(location.lat!!, location.lng!!)
        // The address and time fields are written only after the time check passes, so without a
        // fix they keep their previous values.
        viewModel.myAddress.value = location.address!!
        viewModel.myLocationTime.value =
            DateUtils.formatDate(location.time, "yyyy-MM-dd HH:mm")
    }

    override fun getLayoutId(): Int {
        return R.layout.tencent_map_location_fragment
    }

    override fun getViewModelClass(): Class<LocationViewModel> {
        return LocationViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked point clears isEndFriendLocation, so later friend updates no longer overwrite
        // the chosen end. On RESULT_OK, a missing intent or extra throws at the !!.
        if (requestCode == REQUEST_CODE_SELECT_END && resultCode == Activity.RESULT_OK) {
            val pickLocation = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            viewModel.isEndFriendLocation.value = false
            viewModel.endAddress.value = pickLocation.address
            viewModel.endLat = pickLocation.lat
            viewModel.endLng = pickLocation.lng
        }
    }

    override fun onBoundStateChange() {
        viewModel.update()
    }

    override fun onDestroy() {
        // Pairs with the isRegistered-guarded register in onViewCreated, which may run again for a
        // new view while the fragment instance, and its registration, lives on.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // The redraw is posted 300 ms later on containerFrame rather than run inline, and
            // hiding does nothing here.
            binding.containerFrame.postDelayed({ updateLocation() }, 300)
        }
    }

    /**
     * The passed location is ignored, and getMyLocation re-reads the service or mock instead.
     * Friend mode ignores own fixes.
     */
    override fun onLocation(location: MapLocation) {
        if (viewModel.meChecked.value!!) {
            updateMyLocation()
        }
    }

    @Subscribe
    fun onMockEvent(event: MockLocationEvent) {
        // Storing the event on the view model is what lets getMyLocation prefer the mock over real
        // fixes.
        viewModel.mockLocationEvent = event
        updateLocation()
    }

    override fun onPause() {
        super.onPause()
        onHiddenChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        permissionRequester = WithExplanationPermissionRequester(requireActivity())
        // Any denied permission records the time that checkPermission compares against.
        // JumpUtils.goBind runs whether or not permissions were granted.
        permissionRequester.setCallback { deniedList ->
            if (deniedList.isNotEmpty()) {
                MyApplication.mmkv()
                    .encode("deny_permission_time", System.currentTimeMillis())
                ToastUtils.showShort("权限被拒绝，请手动去系统设置中授予权限")
            } else {
                Util.getLocationService()?.startLocation()
            }
            JumpUtils.goBind(requireContext())
        }

        val supportMapFragment = SupportMapFragment.newInstance(requireActivity())
        // The map is read straight after commit() and not from a ready callback.
        childFragmentManager.beginTransaction().replace(R.id.mapView, supportMapFragment).commit()
        tencentMap = supportMapFragment.map
        tencentMap?.uiSettings?.setScaleViewEnabled(false)

        //刷新位置
        binding.rightImage.setOnClickListener {
            // In friend mode a fresh query is also sent, and its answer redraws later through
            // onFriendLocationUpdate.
            updateLocation()
            if (!viewModel.meChecked.value!!) {
                viewModel.queryFriendLatestLocation()
            }
        }
        // LiveData hands a new observer the current value, so this also draws once when the view
        // starts.
        viewModel.meChecked.observe(viewLifecycleOwner) {
            updateLocation()
        }
        viewModel.showShareLocation.observe(viewLifecycleOwner) { show ->
            if (show) {
                updateLocation()
            } else {
                tencentMap!!.clearAllOverlays()
            }
        }
        //切换好友显示
        binding.leftImage.setOnClickListener {
            // When bound, the button only switches from self to friend mode and queries. When
            // unbound, it checks the permission and then goes to the bind screen.
            if (viewModel.bound.value!!) {
                if (viewModel.meChecked.value!!) {
                    viewModel.meChecked.value = false
                    viewModel.queryFriendLatestLocation()
                }
            } else {
                checkPermission()
                JumpUtils.goBind(requireContext())
            }
        }
        //切换我的显示
        binding.centerImage.setOnClickListener {
            if (!viewModel.meChecked.value!!) {
                viewModel.meChecked.value = true
            }
        }

        //在地图软件中查看当前显示的位置
        binding.tvShowMap.setOnClickListener {
            val lat: Double
            val lng: Double
            val address: String
            val title: String
            if (viewModel.meChecked.value!!) {
                // In self mode a running mock supplies the coordinates passed to the map app, the
                // same as on screen.
                val location = getMyLocation()
                lat = location.lat!!
                lng = location.lng!!
                address = location.address!!
                title = "我的位置"
            } else {
                // With no friend location the click does nothing, and no toast is shown.
                val location = MyApplication.instance.halfInfo?.location ?: return@setOnClickListener
                lat = location.lat!!
                lng = location.lng!!
                address = location.address!!
                title = "好友位置"
            }
            MapNavigator.openAmapShowMap(
                requireContext(),
                UiUtils.getDisplayScreenWidth(),
                UiUtils.getDisplayScreenHeight(),
                lat,
                lng,
                title,
                address
            )
        }
        //解除绑定
        binding.closeImage.setOnClickListener {
            // Unbinding happens only after the user confirms, and Cancel has no action.
            MyAlertDialog(requireActivity())
                .setMessage("确定解除绑定关系吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") {
                    viewModel.unbind()
                }
                .show()
        }

        //好友位置更新后刷新地图，终点为好友位置时同步更新终点
        viewModel.onFriendLocationUpdate.observe(viewLifecycleOwner, EventObserver {
            if (!viewModel.meChecked.value!!) {
                updateLocation()
            }
            // The end point follows the friend only while the flag set by the tvUseFriendLocation click
            // is on.
            if (viewModel.isEndFriendLocation.value!!) {
                MyApplication.instance.halfInfo?.location?.let {
                    viewModel.endAddress.value = it.address
                    viewModel.endLat = it.lat
                    viewModel.endLng = it.lng
                }
            }
        })


        //路线规划
        binding.tvRouteAction.setOnClickListener {
            // The checks run in order: own fix, then end point, then an installed map app. The
            // first that fails supplies the toast. The presence check reads the real service fix,
            // while the start coordinates come from getMyLocation and may be mock values.
            val tip = if (Util.getLocationService()?.myLocation == null) {
                "未获取到我的位置，无法规划路线"
            } else if (viewModel.endLat == null || viewModel.endLng == null) {
                "未选择终点，无法规划路线"
            } else {
                if (MapNavigator.isAnyMapInstalled(requireContext())) {
                    val myLocation = getMyLocation()
                    SelectMapDialog(
                        requireActivity(),
                        myLocation.lat!!,
                        myLocation.lng!!,
                        viewModel.endLat!!,
                        viewModel.endLng!!
                    ).show()
                    // Returning here skips the toast, because the dialog took over.
                    return@setOnClickListener
                } else {
                    "未安装地图软件，无法规划路线"
                }
            }
            ToastUtils.showShort(tip)
        }
        //选择终点
        binding.tvSelectEnd.setOnClickListener {
            // The pick result comes back through onActivityResult with REQUEST_CODE_SELECT_END.
            JumpUtils.goPickupPoint(
                this,
                2,
                REQUEST_CODE_SELECT_END
            )
        }
        //以好友位置为终点
        binding.tvUseFriendLocation.setOnClickListener {
            // The flag is set even when no friend location exists yet, so the end point gets
            // filled by the next onFriendLocationUpdate.
            viewModel.isEndFriendLocation.value = true
            MyApplication.instance.halfInfo?.location?.let {
                viewModel.endAddress.value = it.address
                viewModel.endLat = it.lat
                viewModel.endLng = it.lng
            }
        }
    }

    override fun showShareLocation(show: Boolean) {
        // Writing the LiveData triggers the showShareLocation observer in onViewCreated, which
        // redraws the marker or clears it.
        viewModel.showShareLocation.value = show
    }
}
