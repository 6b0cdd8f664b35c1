/*
 * Shows a privacy settings screen with two parts: a PermissionFragment that lists three
 * permissions, each with a label and a stated purpose, and a switch row for personalised ads. The
 * ad setting's state is held in the view model's personalAdsEnabled value. Each tap flips that
 * value and writes the new one to MMKV, so the shown state and the stored flag change together.
 */
package com.belrofen.anylocation.ui.settings

import android.os.Bundle

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.PrivacySettingsActivityBinding

import kotlin.collections.listOf

import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PrivacySettingsActivity :
    BaseBindingActivity<PrivacySettingsViewModel, PrivacySettingsActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.privacy_settings_activity

    override fun getViewModelClass(): Class<PrivacySettingsViewModel> =
        PrivacySettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the view model to the layout so its bindings can read personalAdsEnabled.
        binding.viewModel = viewModel
        binding.titleView.tvTitle.text = "隐私设置"
        binding.titleView.ivBack.setOnClickListener {
            finish()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PermissionFragment().apply {
                // The list is given to the fragment before the transaction commits, so the
                // fragment already has its items when it is attached.
                setData(
                    listOf(
                        PermissionItem(
                            "android.permission.READ_PHONE_STATE",
                            "手机信息",
                            "获取设备识别码，用于用户统计，设备绑定、授权"
                        ),
                        PermissionItem(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "定位权限",
                            "用于地图显示实时位置，路线规划等"
                        ),
                        PermissionItem(
                            "android.permission.CAMERA",
                            "相机权限",
                            "用于打开摄像头扫描二维码"
                        ),
                    )
                )
            })
            .commit()
        binding.layoutPersonalAds.setOnClickListener {
            // Needs personalAdsEnabled to already hold a value; a null value throws here.
            viewModel.personalAdsEnabled.value = !viewModel.personalAdsEnabled.value!!
            // Stores the value read after the flip, so the persisted flag matches what the row now
            // shows.
            MyApplication.mmkv().encode("personal_ads_enabled", viewModel.personalAdsEnabled.value!!)
        }
    }
}
