/*
 * Shows a map page that draws either the user's own position or a bound friend's position as one
 * marker, and lets the user pick a destination, plan a route or open a spot in an external map
 * app. Shared state lives in LocationViewModel: meChecked chooses whose position is drawn,
 * showShareLocation gates all drawing, and isEndFriendLocation decides whether friend updates
 * overwrite the destination. getMyLocation prefers a running MockLocationEvent received over
 * EventBus and otherwise reads the host activity's LocationService. Drawing flows through
 * refreshMapLocation, moveToMyLocation and drawLocationMarker, and each draw clears the map first.
 * MapView lifecycle calls are forwarded from the fragment callbacks, starting with onCreate in
 * onViewCreated.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.LocationFragmentBinding
import com.belrofen.anylocation.entity.MockLocationEvent
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.service.LocationService
import com.belrofen.anylocation.ui.dialog.MessageDialog
import com.belrofen.anylocation.ui.dialog.RoutePlanDialog
import com.belrofen.anylocation.utis.AppEventHandler
import com.belrofen.anylocation.utis.MapNavigator
import lib.commons.android.permission.ActivityPermissionsRequester
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.DateUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.LatestLocation
import galbedex.lib.ui.BaseBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 首页地图页
 */
class LocationFragment : BaseBindingFragment<LocationViewModel, LocationFragmentBinding>() {

    // 坐标选择结果回调标识
    companion object {
        /**
         * Passed to AppEventHandler.startForResult for the picker; onActivityResult reacts only
         * when this code returns with RESULT_OK.
         */
        const val PICK_LOCATION_REQUEST_CODE = 101
    }

    /**
     * Taken from the MapView in onViewCreated and dereferenced with !! afterwards, so drawing code
     * expects onViewCreated to have run first.
     */
    private var amap: AMap? = null

    // 权限申请
    private lateinit var permissionRequester: ActivityPermissionsRequester

    // 获取最近一次定位信息
    private var locationService: LocationService? = null

    override fun getLayoutId(): Int = R.layout.location_fragment
    override fun getViewModelClass() = LocationViewModel::class.java

    /**
     * 页面可见性变化回调
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // 隐藏时暂停地图
        if (hidden) {
            binding.mapView.onPause()
        } else {
            // On becoming visible the map resumes and, 300 ms later, re-centres on the user
            // through moveToMyLocationDelayed, posted to the view's queue instead of running
            // inline.
            binding.mapView.onResume()
            // 尝试移动地图到定位中心
            binding.mapView.postDelayed(this::moveToMyLocationDelayed, 300)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        onHiddenChanged(true)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Reusing the visible branch makes every resume schedule the delayed re-centre on the
        // user's own position.
        onHiddenChanged(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView restore itself from the Bundle handed to its onCreate in onViewCreated.
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * 页面返回回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选点页面的回调
        if (requestCode == PICK_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picker must return a PickLocation under the pick_location extra; either !!
            // throws if it is absent.
            val location = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            // Clearing this flag stops later friend location updates from replacing the picked
            // destination.
            viewModel.isEndFriendLocation.value = false
            viewModel.address().value = location.address
            viewModel.setLatitude(location.lat)
            viewModel.setLongitude(location.lng)
        }
    }

    override fun onDestroy() {
        // Registration in onViewCreated is guarded by isRegistered, so a recreated view does not
        // register twice; the single unregister happens here.
        EventBus.getDefault().unregister(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Called by EventBus on the posting thread under the default mode; stores the mock state that
     * getMyLocation reads, then redraws.
     */
    @Subscribe
    fun onMockEvent(event: MockLocationEvent) {
        viewModel.mockLocationEvent = event
        refreshMapLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        permissionRequester = ActivityPermissionsRequester(requireActivity())
        // After a request, a non-empty denied list records the denial time that
        // requestLocationPermission uses to hold back prompts for an hour; otherwise location
        // tracking starts. In both cases the mock settings screen opens.
        permissionRequester.setCallback { deniedList ->
            if (deniedList.isNotEmpty()) {
                MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                ToastUtils.showShort("权限被拒绝，请手动去系统设置中授予权限")
            }
            else {
                (activity as? HomeActivity)?.getLocationService()?.startLocation()
            }
            AppEventHandler.openMockSetting(requireContext())
        }

        // Must precede getMap and the other MapView lifecycle calls; savedInstanceState carries
        // what onSaveInstanceState forwarded.
        binding.mapView.onCreate(savedInstanceState)

        amap = binding.mapView.getMap()
        amap!!.uiSettings.isZoomControlsEnabled = false
        binding.tvApprovalNumber.text = "高德软件有限公司\n${amap!!.mapContentApprovalNumber}"

        // 定位
        binding.ivShare.setOnClickListener {
            // Redraws the current view; with the friend selected it also asks for a fresh friend
            // location, which comes back through onFriendLocationUpdate.
            refreshMapLocation()
            if (!viewModel.meChecked.value!!) {
                viewModel.queryFriendLatestLocation()
            }
        }

        // Switching between me and friend redraws for the newly selected person; LiveData also
        // delivers an already set value when the observer becomes active.
        viewModel.meChecked.observe(viewLifecycleOwner) { _ ->
            refreshMapLocation()
        }

        // 是否显示位置分享
        viewModel.showShareLocation.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                refreshMapLocation()
            }
            else {
                // Hiding sharing removes any marker; drawLocationMarker likewise clears and
                // returns while this flag is false.
                amap!!.clear()
            }
        }

        binding.ivFriendHead.setOnClickListener {
            // When bound, the avatar switches to the friend only if the user was selected; when
            // not bound, it asks for location permission and opens the mock settings.
            if (viewModel.bound.value!!) {
                if (viewModel.meChecked.value!!) {
                    viewModel.meChecked.value = false
                    viewModel.queryFriendLatestLocation()
                }
            }
            else {
                requestLocationPermission()
                AppEventHandler.openMockSetting(requireContext())
            }
        }

        binding.btnMe.setOnClickListener {
            if (!viewModel.meChecked.value!!) {
                viewModel.meChecked.value = true
            }
        }

        // 分享位置
        binding.tvEndAction.setOnClickListener {
            val lat: Double
            val lng: Double
            val address: String
            var name: String
            // Coordinates come from the selected person. For the friend, nothing happens without a
            // cached location; for the user, getMyLocation's 0.0 and empty-address defaults pass
            // through unchanged.
            if (viewModel.meChecked.value!!) {
                val location = getMyLocation()
                lat = location.lat!!
                lng = location.lng!!
                address = location.address!!
                name = "我的位置"
            }
            else {
                val location = MyApplication.instance.halfInfo?.location ?: return@setOnClickListener
                lat = location.lat!!
                lng = location.lng!!
                address = location.address!!
                name = "好友位置"
            }

            MapNavigator.openAmapShowMap(requireContext(), UiUtils.getDisplayScreenWidth(), UiUtils.getDisplayScreenHeight(), lat, lng, name, address)

            (activity as? HomeActivity)?.setAdPending(true)
        }

        // 解除绑定
        binding.ivFriendMark.setOnClickListener {
            MessageDialog(requireActivity())
                .setMessage("确定解除绑定关系吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") {
                    // Unbinding runs only from the confirm button; cancel just dismisses.
                    viewModel.unbind()
                }
                .show()
        }

        // 刷新地图定位
        viewModel.onFriendLocationUpdate.observe(viewLifecycleOwner, EventObserver {
            // A friend update redraws only while the friend is selected, and rewrites the
            // destination only while isEndFriendLocation is true, so a picked destination stays.
            if (!viewModel.meChecked.value!!) {
                refreshMapLocation()
            }
            if (viewModel.isEndFriendLocation.value!!) {
                val location = MyApplication.instance.halfInfo?.location ?: return@EventObserver
                viewModel.address().value = location.address
                viewModel.setLatitude(location.lat)
                viewModel.setLongitude(location.lng)
            }
        })

        binding.tvRouteAction.setOnClickListener {
            // Guards run in order: an own fix, a chosen destination, an installed map app; the
            // first that fails shows its toast and stops.
            if (locationService?.lastLocation() == null) {
                ToastUtils.showShort("未获取到我的位置，无法规划路线")
                return@setOnClickListener
            }
            if (viewModel.getLatitude() == null || viewModel.getLongitude() == null) {
                ToastUtils.showShort("未选择终点，无法规划路线")
                return@setOnClickListener
            }

            if (!MapNavigator.isAnyMapInstalled(requireContext())) {
                ToastUtils.showShort("未安装地图软件，无法规划路线")
                return@setOnClickListener
            }

            // While a mock runs, the route starts at the mock position, matching where the map
            // shows the user, not the real fix checked above.
            val location = getMyLocation()
            RoutePlanDialog(
                requireActivity(),
                location.lat!!,
                location.lng!!,
                viewModel.getLatitude()!!,
                viewModel.getLongitude()!!
            )
                .show()
        }

        // 选择地点
        binding.btnPickLocation.setOnClickListener {
            (activity as? HomeActivity)?.setAdPending(true)
            // The result returns to onActivityResult under PICK_LOCATION_REQUEST_CODE.
            AppEventHandler.startForResult(this, 2, PICK_LOCATION_REQUEST_CODE)
        }

        // 将终点设为好友位置
        binding.tvStartHint.setOnClickListener {
            // The flag is set even with no cached friend location, so the destination fills in on
            // the next onFriendLocationUpdate.
            viewModel.isEndFriendLocation.value = true
            // 尝试设置缓存的结束位置
            val location = MyApplication.instance.halfInfo?.location ?: return@setOnClickListener
            viewModel.address().value = location.address
            viewModel.setLatitude(location.lat)
            viewModel.setLongitude(location.lng)
        }
    }

    /**
     * 延迟移动到我的位置
     */
    private fun moveToMyLocationDelayed() {
        // Gives postDelayed in onHiddenChanged a method reference to run.
        moveToMyLocation()
    }

    /**
     * 刷新定位数据
     */
    fun reloadData() {
        // Not called within this file; it lets the host ask the view model to update.
        viewModel.update()
    }

    /**
     * 刷新地图
     */
    private fun refreshMapLocation() {
        // The user gets a marker plus address and time; the friend gets only a marker, and without
        // a cached location the previous drawing stays.
        if (viewModel.meChecked.value!!) {
            moveToMyLocation()
        }
        else {
            val location = MyApplication.instance.halfInfo?.location ?: return
            drawLocationMarker(location.lat!!, location.lng!!)
        }
    }


    /**
     * 移动到我的位置
     */
    private fun moveToMyLocation() {
        val location = getMyLocation()
        // Time 0 means no fix and no running mock: nothing is drawn at 0,0 and no epoch date shown.
        if (location.time == 0L) return
        drawLocationMarker(location.lat!!, location.lng!!)

        // Written only after a real or mock fix; a mock yields the current time, shown in
        // yyyy-MM-dd HH:mm form.
        viewModel.myAddress.value = location.address!!
        viewModel.myLocationTime.value = DateUtils.formatDate(location.time, "yyyy-MM-dd HH:mm")
    }

    /**
     * 绘制地图中的定位标志
     */
    private fun drawLocationMarker(lat: Double, lng: Double) {
        // Clearing first keeps at most one marker, and empties the map when sharing is hidden.
        amap!!.clear()

        if (!viewModel.showShareLocation.value!!) {
            return
        }

        // 定位标志
        val markerOptions = MarkerOptions()
        val latLng = LatLng(lat, lng)
        markerOptions.position(latLng)
        val icon =
            if (viewModel.meChecked.value!!) R.drawable.ic_location else R.drawable.ic_location_friend
        // The icon follows the selection: the own icon for me, the friend icon otherwise.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(icon))

        amap!!.addMarker(markerOptions)
        // Zoom 16 centres closely on the marker; moveCamera jumps without animation.
        amap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission() {
        // decodeLong returns 0 when nothing was stored, which makes denyMillis exceed an hour and
        // allows the prompt.
        val denyTime = MyApplication.mmkv().decodeLong("deny_permission_time")
        val hasLocPermission =
            permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        // Nothing happens when coarse location is already granted.
        if (!hasLocPermission) {
            // 一小时以内被拒绝过，只Toast，不做请求
            val denyMillis = System.currentTimeMillis() - denyTime
            // 60 * 60 * 1000 is one hour in ms; a denial 30 minutes ago gives 1,800,000, below
            // 3,600,000, so only the toast shows.
            if (denyMillis > 60 * 60 * 1000) {
                MessageDialog(requireActivity())
                    .setMessage("此功能需要定位权限")
                    .setPositiveButton("申请权限") {
                        val permissions = ArrayList<String>()
                        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        (activity as? HomeActivity)?.getLocationService()?.stopLocation()
                        // Updates are stopped before requesting; the requester's callback restarts
                        // them when all are granted.
                        permissionRequester.checkAndRequest(permissions)
                    }
                    .setNegativeButton("取消") {
                        // Cancelling counts as a denial and starts the one-hour quiet period.
                        MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                    }
                    .setCancelable(false)
                    .show()
            }
            else {
                ToastUtils.showShort("缺少定位权限，功能可能无法正常运行")
            }
        }
    }


    /**
     * 获取我的位置
     */
    private fun getMyLocation(): LatestLocation {
        var time = 0L
        val location = LatestLocation()
        val mockLocation = viewModel.mockLocationEvent
        // A mock wins only while its running flag is set; a stopped mock falls back to the real
        // fix.
        if (mockLocation == null || !mockLocation.running) {
            if (locationService == null) {
                // Looked up lazily from the host activity and cached; stays null when the host is
                // not HomeActivity.
                locationService = (activity as? HomeActivity)?.getLocationService()
            }
            val myLocation = locationService?.lastLocation()
            // With no fix, coordinates become 0.0, address empty and time 0, the value
            // moveToMyLocation checks.
            location.lat = myLocation?.latitude ?: 0.0
            location.lng = myLocation?.longitude ?: 0.0
            location.address = myLocation?.address ?: ""
            time = myLocation?.time ?: 0L
        }
        else {
            // A running mock carries no fix time, so the current time stands in.
            time = System.currentTimeMillis()
            location.lat = mockLocation.lat
            location.lng = mockLocation.lng
            location.address = mockLocation.address
        }
        location.time = time
        return location
    }

    /**
     * 设置是否显示位置分享
     */
    fun setShowShareLocation(show: Boolean) {
        // Triggers the showShareLocation observer, which redraws or clears the map.
        viewModel.showShareLocation.value = show
    }

    /**
     * 位置变化回调
     */
    fun onLocationChanged(location: AMapLocation) {
        // The argument is not read; getMyLocation takes the service's last location, and only
        // while the user is selected.
        if (viewModel.meChecked.value!!) {
            moveToMyLocation()
        }
    }
}
