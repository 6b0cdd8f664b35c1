/*
 * Shows a dialog of three toggle icons that reflect whether the app may draw over other apps, may
 * post notifications and is exempt from battery optimizations. Tapping a toggle that is off opens
 * the matching system settings screen, and tapping one that is on does nothing. The icons are
 * refreshed by updateState, which onShow calls each time the dialog appears. It is public so it
 * can be re-run after the user comes back from a settings screen.
 */
package com.belrofen.anylocation.ui.main.mock

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import cn.wandersnail.commons.util.BatteryOptimizationsUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.widget.dialog.BaseDialog
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.BackgroundSettingsDialogBinding

class BackgroundSettingsDialog(
    activity: Activity,
    val binding: BackgroundSettingsDialogBinding = BackgroundSettingsDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<BackgroundSettingsDialog>(activity, binding.root) {

    /**
     * The content is measured unconstrained to get its natural height. If that height plus
     * UiUtils.dp2px(100f) exceeds 0.9 × UiUtils.getDisplayScreenHeight(), the scroll view is capped at that 90% value. Otherwise
     * it matches its parent.
     */
    override fun onShow() {
        updateState()
        binding.contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Example: on a 2000 px tall screen the cap is 1800 px. Content measuring 1600 px plus 100
        // dp at 3x density (300 px) gives 1900, which is over the cap, so the scroll view is fixed
        // at 1800.
        val height = if (binding.contentLayout.measuredHeight + UiUtils.dp2px(100f) > UiUtils.getDisplayScreenHeight() * 0.9) (UiUtils.getDisplayScreenHeight() * 0.9).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        binding.scrollView.layoutParams.height = height
    }

    /**
     * Each of the three states is read fresh from the system every call and mapped independently
     * to the on or off drawable.
     */
    fun updateState() {
        if (Settings.canDrawOverlays(activity)) {
            binding.alertWindowIcon.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.alertWindowIcon.setImageResource(R.drawable.ic_toggle_off)
        }
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            binding.notificationIcon.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.notificationIcon.setImageResource(R.drawable.ic_toggle_off)
        }
        if (BatteryOptimizationsUtils.isIgnoringBatteryOptimizations(activity)) {
            binding.batteryIcon.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.batteryIcon.setImageResource(R.drawable.ic_toggle_off)
        }
    }

    init {
        // Width is fixed at 90% of the screen width, and height follows the content.
        setSize((UiUtils.getDisplayScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.alertWindowIcon.setOnClickListener {
            if (!Settings.canDrawOverlays(activity)){
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package: URI opens the overlay-permission entry for this app itself, not the
                // list of all apps.
                intent.data = Uri.parse("package:${context.packageName}")
                activity.startActivity(intent)
            }
        }
        binding.notificationIcon.setOnClickListener {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                SystemUtils.openNotificationSettings(activity)
            }
        }
        binding.batteryIcon.setOnClickListener {
            if (!BatteryOptimizationsUtils.isIgnoringBatteryOptimizations(activity)) {
                BatteryOptimizationsUtils.requestIgnoreBatteryOptimizations(activity)
            }
        }
    }
}
