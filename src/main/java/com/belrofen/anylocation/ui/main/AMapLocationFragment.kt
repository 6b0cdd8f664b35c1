/*
 * Shows one location on an AMap map and lets the user plan a route from their own position to a
 * chosen end point. The view-model flag meChecked picks what is shown: the device's position (a
 * running mock location first, otherwise the location service's last fix) or the friend's shared
 * location from the application-level halfInfo. Refresh taps, flag observers, location callbacks,
 * mock events and unhiding all redraw through updateLocation, which clears the map and places at
 * most one marker. The route end point lives in the view model and comes either from a picker
 * result or from the friend's location while isEndFriendLocation is true. The MapView gets its
 * lifecycle calls by hand: onCreate in onViewCreated, then pause and resume on visibility and
 * lifecycle changes, state saving, and destruction.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.AmapLocationFragmentBinding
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

class AMapLocationFragment : BaseBindingFragment<LocationViewModel, AmapLocationFragmentBinding>(),
    ILocationFragment {

    companion object {
        /**
         * Request code passed to the pick-point screen and matched in onActivityResult; any other
         * code or a result other than RESULT_OK is ignored there.
         */
        const val REQUEST_CODE_SELECT_END = 101
    }


    private lateinit var permissionRequester: WithExplanationPermissionRequester
    /**
     * Set once in onViewCreated from the map view; every later aMap!! assumes onViewCreated has
     * already run.
     */
    private var aMap : AMap? = null

    override fun getLayoutId(): Int = R.layout.amap_location_fragment


    override fun getViewModelClass(): Class<LocationViewModel> = LocationViewModel::class.java


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_END && resultCode == Activity.RESULT_OK){
            // A picked point turns off isEndFriendLocation, so later friend-location updates no
            // longer overwrite this end point.
            val pickLocation = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            viewModel.isEndFriendLocation.value = false
            viewModel.endAddress.value = pickLocation.address
            viewModel.endLat = pickLocation.lat
            viewModel.endLng = pickLocation.lng
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // The check keeps a repeated onViewCreated from registering this subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)


        permissionRequester = WithExplanationPermissionRequester(requireActivity())
        // The callback receives the permissions still denied. If any remain, it stores the denial
        // time, which checkPermission uses to hold back its prompt for an hour, and shows a toast.
        // If none remain, it restarts location in MainActivity. In both cases it then opens the
        // binding screen.
        permissionRequester.setCallback {
            permissions ->
                if (!permissions.isEmpty()){
                    MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                    ToastUtils.showShort("权限被拒绝，请手动去系统设置中授予权限")
                }else if (activity is MainActivity){
                    (activity as MainActivity).locationService?.startLocation()
                }

            JumpUtils.goBind(requireContext())
        }

        // The MapView must receive onCreate before its map is read on the next line.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        aMap!!.uiSettings.isZoomControlsEnabled = false

        // The text under the map is a fixed line followed by the map's content approval number.
        binding.tvApprovalNumber.text = buildString {
            append("北京高德图强科技有限公司\n")
            append(aMap!!.mapContentApprovalNumber)
        }


        // Refresh redraws the current view. In friend view it also asks the view model for the
        // friend's latest location, which comes back through onFriendLocationUpdate.
        binding.ivRefresh.setOnClickListener {
            updateLocation()
            if (viewModel.meChecked.value!!.not())
                viewModel.queryFriendLatestLocation()
        }

        // LiveData also delivers the current value once the view is started, so this observer
        // draws the first view as well as every later switch.
        viewModel.meChecked.observe(viewLifecycleOwner){
            updateLocation()
        }
        // Turning sharing off removes all markers; turning it on draws the selected location
        // again.
        viewModel.showShareLocation.observe(viewLifecycleOwner){
            if (it)
                updateLocation()
            else
                aMap!!.clear()
        }

        // When bound, a tap switches to friend view only if the user's own view is currently
        // selected. When not bound, it first asks about location permission and then opens the
        // binding screen.
        binding.ivFriendHead.setOnClickListener {
            if (viewModel.bound.value!!) {
                if (viewModel.meChecked.value!!) {
                    viewModel.meChecked.value = false
                    viewModel.queryFriendLatestLocation()
                }
            }else {
                checkPermission()
                JumpUtils.goBind(requireContext())
            }
        }

        binding.btnMe.setOnClickListener {
            if (viewModel.meChecked.value!!.not()){
                viewModel.meChecked.value = true
            }
        }

        // Opens an external map app at the selected location. In friend view nothing happens while
        // halfInfo or its shared location is null. In the user's own view with no fix,
        // getMyLocation gives 0.0, 0.0 and an empty address instead of nulls.
        binding.tvShowMap.setOnClickListener {
            val lat: Double
            val lng: Double
            val address: String
            val title: String

            if (viewModel.meChecked.value!!){
                val latestLocation = getMyLocation()
                lat = latestLocation.lat!!
                lng = latestLocation.lng!!
                address = latestLocation.address!!
                title = "我的位置"
            }else{
                val halfInfo = MyApplication.instance.halfInfo
                if (halfInfo == null) return@setOnClickListener
                val shareLocation = halfInfo.location
                if (shareLocation == null) return@setOnClickListener

                lat = shareLocation.lat!!
                lng = shareLocation.lng!!
                address = shareLocation.address!!
                title = "好友位置"
            }

            MapNavigator.openAmapShowMap(requireContext(), UiUtils.getDisplayScreenWidth(), UiUtils.getDisplayScreenHeight(), lat, lng, title, address)
        }

        binding.ivUnbind.setOnClickListener {
            // Unbinding runs only after the user confirms in the dialog.
            MyAlertDialog(requireActivity())
                .setMessage("确定解除绑定关系吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") {
                    viewModel.unbind()
                }
                .show()
        }

        // Friend updates redraw the map only in friend view. The end point follows the friend only
        // while isEndFriendLocation is true, and stays as it is when there is no shared location.
        viewModel.onFriendLocationUpdate.observe(viewLifecycleOwner, EventObserver { _ ->
            if (viewModel.meChecked.value!!.not()){
                updateLocation()
            }

            if (viewModel.isEndFriendLocation.value!!) {
                val shareLocation = MyApplication.instance.halfInfo?.location ?: return@EventObserver
                viewModel.endAddress.value = shareLocation.address
                viewModel.endLat = shareLocation.lat
                viewModel.endLng = shareLocation.lng
            }
        })

        // The checks run in order: own fix, chosen end point, an installed map app. The first one
        // that fails shows its toast. The start point then comes from getMyLocation, so a running
        // mock location takes precedence over the fix that was checked.
        binding.tvRouteAction.setOnClickListener {
            val locationService = Util.getLocationService()
            if (locationService?.myLocation == null){
                ToastUtils.showShort("未获取到我的位置，无法规划路线")
            }else if (viewModel.endLat == null || viewModel.endLng == null){
                ToastUtils.showShort("未选择终点，无法规划路线")
            }else if (MapNavigator.isAnyMapInstalled(requireContext())){
                val latestLocation = getMyLocation()
                SelectMapDialog(requireActivity(),
                    latestLocation.lat!!,
                    latestLocation.lng!!,
                    viewModel.endLat!!,
                    viewModel.endLng!!
                ).show()
            }else{
                ToastUtils.showShort("未安装地图软件，无法规划路线")
            }
        }

        binding.tvSelectEnd.setOnClickListener {
            // The picked point comes back through onActivityResult under REQUEST_CODE_SELECT_END.
            JumpUtils.goPickupPoint(this, 2, REQUEST_CODE_SELECT_END)
        }

        binding.tvUseFriendLocation.setOnClickListener {
            // The flag is set even when no shared location exists yet, so the next friend update
            // fills in the end point through the onFriendLocationUpdate observer.
            viewModel.isEndFriendLocation.value = true
            val shareLocation = MyApplication.instance.halfInfo?.location ?: return@setOnClickListener
            viewModel.endAddress.value = shareLocation.address
            viewModel.endLat = shareLocation.lat
            viewModel.endLng = shareLocation.lng
        }
    }

    /**
     * Only coarse location is checked. If it is missing and the last stored denial is more than
     * 3,600,000 ms old, the explanation dialog appears; otherwise a toast appears. Example: a
     * denial 30 minutes ago gives 1,800,000 ms, which is not above the limit, so only the toast
     * shows.
     */
    private fun checkPermission() {
        val timestamp = MyApplication.mmkv().decodeLong("deny_permission_time")

        if (!permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION))){
            if(System.currentTimeMillis() - timestamp > 3600 * 1000) {
                permissionRequester.getExplanationDialog().setExplanation("定位权限用于获取当前位置进行展示、好友位置共享、路线规划等功能")
                MyAlertDialog(requireActivity())
                    .setMessage("应用需要定位权限，用于获取当前位置进行展示、好友位置共享、路线规划等功能")
                    .setPositiveButton("申请权限") {
                        val permissions: ArrayList<String> = ArrayList<String>()
                        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        // Location updates stop before the request; the permission callback
                        // restarts them only when everything is granted.
                        if (activity is MainActivity) (activity as MainActivity).locationService?.stopLocation()
                        permissionRequester.checkAndRequest(permissions)
                    }
                    .setNegativeButton("取消") {
                        // Cancelling counts as a denial and starts the one-hour hold-off.
                        MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                    }
                    .setCancelable(false)
                    .show()
            }else{
                ToastUtils.showShort("缺少定位权限，功能可能无法正常运行")
            }

        }
    }

    /**
     * A running mock event takes precedence and is stamped with the current time. Otherwise the
     * service's last fix is used, with 0.0, an empty address and time 0 when there is no service
     * or no fix; updateMyLocation reads time 0 as "no position".
     */
    private fun getMyLocation(): LatestLocation {
        val latestLocation = LatestLocation()
        val lastTime: Long
        val me = viewModel.mockLocationEvent

        if (me != null && me.running){
            latestLocation.lat = me.lat
            latestLocation.lng = me.lng
            latestLocation.address = me.address
            lastTime = System.currentTimeMillis()
        }else{
            val locationService = Util.getLocationService()
            val location = locationService?.myLocation
            latestLocation.lat = location?.latitude ?: 0.0
            latestLocation.lng = location?.longitude ?: 0.0
            latestLocation.address = location?.address ?: ""
            lastTime = location?.time ?: 0L
        }
        latestLocation.time = lastTime
        return latestLocation
    }


    private fun updateLocation(){
        if (viewModel.meChecked.value!!){
            updateMyLocation()
        }else{
            val friendLocation = MyApplication.instance.halfInfo?.location
            if (friendLocation != null)
                updateLocation(friendLocation.lat!!, friendLocation.lng!!)
        }
    }


    /**
     * Clearing first keeps at most one marker on the map. A marker is drawn only while sharing is
     * shown, its icon depends on meChecked, and the camera centres on it at zoom 16.
     */
    private fun updateLocation(latitude: Double, longitude: Double){
        aMap!!.clear()

        if (viewModel.showShareLocation.value!!){
            val options = MarkerOptions()
            val toLatLng = LatLng(latitude, longitude)
            options.position(toLatLng)
            options.icon(BitmapDescriptorFactory.fromResource(
                if (viewModel.meChecked.value!!) R.drawable.ic_location else R.drawable.ic_location_friend
            ))
            aMap!!.addMarker(options)
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(toLatLng, 16f))
        }
    }

    private fun updateMyLocation(){
        val latestLocation = getMyLocation()
        // Time 0 means no fix and no running mock: nothing is drawn at 0,0 and no epoch date shown.
        if (latestLocation.time == 0L) return
        val lat = latestLocation.lat!!
        val lng = latestLocation.lng!!

        //更新本机位置
        updateLocation(lat, lng)
        viewModel.myAddress.value = latestLocation.address!!
        // The time shown is formatted to the minute from either the mock event's current time or
        // the fix time.
        viewModel.myLocationTime.value = DateUtils.formatDate(latestLocation.time, "yyyy-MM-dd HH:mm")
    }

    override fun showShareLocation(show: Boolean) {
        viewModel.showShareLocation.value = show
    }

    /**
     * The location passed in is not used: in the user's own view, updateMyLocation reads the
     * position again through getMyLocation.
     */
    override fun onLocation(location: MapLocation) {
        if (viewModel.meChecked.value!!){
            updateMyLocation()
        }
    }

    /**
     * Storing the event lets getMyLocation prefer it while it is running; the redraw then follows
     * the selected view.
     */
    @Subscribe
    fun onMockEvent(event: MockLocationEvent) {
        viewModel.mockLocationEvent = event
        updateLocation()
    }


    override fun onBoundStateChange() {
        viewModel.update()
    }

    override fun onDestroy() {
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden){
            binding.mapView.onPause()
        }else{
            binding.mapView.onResume()
            // The selected view (mine or the friend's) is redrawn 300 ms after the map resumes.
            binding.mapView.postDelayed({updateLocation()}, 300)
        }
    }


    /**
     * Lifecycle pause and resume go through onHiddenChanged, so resuming also schedules the
     * delayed redraw.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        onHiddenChanged(true)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        onHiddenChanged(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
