/*
 * A bottom-anchored chooser that opens a route from a start coordinate to a target coordinate
 * through MapNavigator, using the AMap, Baidu or Tencent entry. Entries whose app MapNavigator
 * reports as not installed are hidden. Each remaining entry dismisses the dialog and then launches
 * its route with fixed start and target labels.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R
import com.belrofen.anylocation.utis.MapNavigator

import galbedex.lib.utils.AppUtils

class SelectMapDialog(activity: Activity, stLat: Double, stLng: Double, lat: Double, lng: Double) : BaseDialog<SelectMapDialog>(activity, R.layout.select_map_dialog) {
    init {
        // 设置Dialog 大小
        setSize(UiUtils.getDisplayScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        val tvAMap = view.findViewById<TextView>(R.id.tvAMap)
        val tvBaiDu = view.findViewById<TextView>(R.id.tvBaiDu)
        val tvTencent = view.findViewById<TextView>(R.id.tvTencent)
        // If all three checks fail, every entry is hidden and the dialog shows no choices.
        if (!MapNavigator.isAmapInstalled(activity)) {
            tvAMap.visibility = View.GONE
        }
        if (!MapNavigator.isBaiduMapInstalled(activity)) {
            tvBaiDu.visibility = View.GONE
        }
        if (!MapNavigator.isTencentMapInstalled(activity)) {
            tvTencent.visibility = View.GONE
        }
        tvAMap.setOnClickListener {
            dismiss()
            // Coordinates go as separate strings, e.g. stLat 39.9 becomes "39.9", with 我的位置 and
            // 目标位置 as the start and target labels.
            MapNavigator.openAmapRoute(
                activity,
                AppUtils.getAppName().toString(),
                null,
                stLat.toString(),
                stLng.toString(),
                "我的位置",
                null,
                lat.toString(),
                lng.toString(),
                "目标位置",
                0,
                0,
            )
        }
        tvBaiDu.setOnClickListener {
            dismiss()
            // Baidu takes each point as one string, e.g. a start of 39.9,116.4 gives
            // "name:我的位置|latlng:39.9,116.4". The last argument is the string gcj02.
            MapNavigator.openBaiduRoute(
                activity,
                activity.packageName,
                "name:我的位置|latlng:$stLat,$stLng",
                "name:目标位置|latlng:$lat,$lng",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "gcj02",
            )
        }
        tvTencent.setOnClickListener {
            dismiss()
            // Tencent takes each point as a "lat,lng" string beside its label.
            MapNavigator.openTencentRoute(activity, null, "我的位置", "$stLat,$stLng", "目标位置", "$lat,$lng")
        }
    }

    companion object {
        /** Does what the AMap item does, for MapNavigationClickListener. */
        @JvmStatic
        fun navigateWithAMap(dialog: SelectMapDialog, activity: Activity, stLat: Double, stLng: Double, lat: Double, lng: Double, view: View) {
            // The arguments match the tvAMap listener one for one, so a change to either call
            // should be made in both.
            dialog.dismiss()
            MapNavigator.openAmapRoute(activity, AppUtils.getAppName().toString(), null, stLat.toString(), stLng.toString(), "我的位置", null, lat.toString(), lng.toString(), "目标位置", 0, 0)
        }
    }
}
