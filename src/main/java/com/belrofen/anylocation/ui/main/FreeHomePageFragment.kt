/*
 * Free-tier home page that shows the device's current address and coordinates, or a user-picked
 * point and its distance from the device. Location fixes arrive through onLocation. A result from
 * the pick-up screen switches the view model into picked mode, after which fixes only refresh the
 * distance through calcDistance. The permission requester set up in onViewCreated records a denial
 * time in MMKV or starts the location service on success, and onResume refreshes hasPermission.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import cn.wandersnail.commons.util.ToastUtils

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.FreeHomePageFragmentBinding
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.utis.DistanceUtils
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.Util

import galbedex.lib.ui.permission.WithExplanationPermissionRequester

class FreeHomePageFragment : BaseHomePageFragment<FreeHomePageViewModel, FreeHomePageFragmentBinding>(){
    private lateinit var permissionRequester: WithExplanationPermissionRequester

    companion object {
        const val REQUEST_CODE_PICKUP_POINT = 100
    }

    override fun getLayoutId(): Int {
        return R.layout.free_home_page_fragment
    }

    override fun getViewModelClass(): Class<FreeHomePageViewModel> = FreeHomePageViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pick-up request with RESULT_OK is handled, and its intent must carry a
        // PickLocation under pick_location. Setting lat and lng also updates the formatted
        // coordinate text through the view model's setters. Setting picked stops onLocation from
        // overwriting the chosen address.
        if (requestCode == REQUEST_CODE_PICKUP_POINT && resultCode == Activity.RESULT_OK) {
            val pickLocation = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            viewModel.title.value = "当前选择位置信息"
            viewModel.picked = true
            viewModel.address.value = pickLocation.address
            viewModel.lat = pickLocation.lat
            viewModel.lng = pickLocation.lng
            calcDistance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)

        // This is assigned here because onResume, which runs after onViewCreated, reads the
        // lateinit requester.
        permissionRequester = WithExplanationPermissionRequester(requireActivity())
        permissionRequester.setCallback { deniedList ->
            if (deniedList.isNotEmpty()) {
                MyApplication.mmkv().encode("deny_permission_time", System.currentTimeMillis())
                ToastUtils.showShort("权限被拒绝，功能可能无法正常运行")
            } else {
                Util.getLocationService()?.startLocation()
            }
        }

        binding.ivSettings.setOnClickListener {
            JumpUtils.goSettings(requireContext())
        }

        // The ViewModel is activity-scoped and shared with the host activity (MainActivity, or
        // the other-version HomeActivity, whose view model is also a HomeViewModel).
        val homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        binding.ivMessage.setOnClickListener {
            homeViewModel.getUnreadMsg(true)
        }

        binding.tvPickup.setOnClickListener {
            // The notice appears only on the first tap. The flag is stored before the dialog
            // shows, so every later tap goes straight to the picker.
            val shown = MyApplication.mmkv().decodeBool("pick_up_prompt_shown")
            if (shown) {
                JumpUtils.goPickupPoint(this, 0, REQUEST_CODE_PICKUP_POINT)
            } else {
                MyApplication.mmkv().encode("pick_up_prompt_shown", true)
                MyAlertDialog(requireActivity())
                    .setTitle("提示")
                    .setMessage("本功能仅为获取指定地点的经纬度及计算地点与当前位置的距离，不会修改手机本身定位功能。")
                    .setPositiveButton("知道了") {
                        JumpUtils.goPickupPoint(this, 0, REQUEST_CODE_PICKUP_POINT)
                    }
                    .setCancelable(false).show()
            }
        }
        //点击授权
        binding.tvPermissionAction.setOnClickListener {
            // Coarse and fine location are requested together, and only after the user confirms
            // the in-app prompt.
            permissionRequester.getExplanationDialog().setExplanation("定位权限用于获取当前位置进行展示、好友位置共享、路线规划等功能")
            AlertDialog.Builder(requireActivity())
                .setMessage("应用需要申请定位权限，用于获取当前位置信息进行展示、好友位置共享、路线规划等功能")
                .setPositiveButton("申请权限") { _, _ ->
                    ArrayList<String>().apply {
                        add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        add(Manifest.permission.ACCESS_FINE_LOCATION)
                        permissionRequester.checkAndRequest(this)
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        }
        adjustLayoutParam(binding.layoutAddress)

        initCustomBanner()
    }

    override fun onResume() {
        super.onResume()
        // Only ACCESS_FINE_LOCATION is checked. It is rechecked on every resume, so a grant made
        // outside the app, for example in settings, updates the permission prompt.
        viewModel.hasPermission.value = permissionRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun onLocation(location: MapLocation) {
        // Before a pick, each fix fills in the address and coordinates. After a pick, the chosen
        // point stays and only the distance is recomputed.
        if (!viewModel.picked) {
            viewModel.address.value = location.address
            viewModel.lat = location.latitude
            viewModel.lng = location.longitude
        } else {
            calcDistance()
        }
    }

    private fun calcDistance() {
        // Nothing happens when there is no location service or no current fix. Distances up to
        // 10000 m show in whole metres, so 8432.7 becomes 8432m. Larger distances show in
        // kilometres with two decimals, so 12500 becomes 12.50km.
        Util.getLocationService()?.myLocation?.let {
            val dist = DistanceUtils.calculateDistance(it.longitude, it.latitude, viewModel.lng, viewModel.lat)
            if (dist <= 10000) {
                viewModel.distance.value = "${dist.toInt()}m"
            } else {
                viewModel.distance.value = "%.2fkm".format(dist / 1000)
            }
        }
    }

    /**
     * The free page never blocks the host from finishing.
     */
    override fun canFinish(): Boolean = true
}
