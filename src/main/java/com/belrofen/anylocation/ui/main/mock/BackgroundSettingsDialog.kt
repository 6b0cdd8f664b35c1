package com.belrofen.anylocation.ui.main.mock

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import cn.wandersnail.commons.util.k0_2
import cn.wandersnail.commons.util.v_2
import cn.wandersnail.widget.dialog.b_2
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.BackgroundSettingsDialogBinding

class BackgroundSettingsDialog(
    activity: Activity,
    val binding: BackgroundSettingsDialogBinding = BackgroundSettingsDialogBinding.inflate(activity.layoutInflater),
) : b_2<BackgroundSettingsDialog>(activity, binding.root) {

    /**
     * The content is measured unconstrained to get its natural height. If that height plus
     * k0_2.a(100f) exceeds 0.9 × k0_2.f(), the scroll view is capped at that 90% value. Otherwise
     * it matches its parent.
     */
    override fun onShow() {
        updateState()
        binding.contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height = if (binding.contentLayout.measuredHeight + k0_2.a(100f) > k0_2.f() * 0.9) (k0_2.f() * 0.9).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        binding.scrollView.layoutParams.height = height
    }

    /**
     * Each icon shows "on" only while the matching permission or exemption is granted. Nothing
     * here watches for changes, so the icons stay stale until this runs again.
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
        if (cn.wandersnail.commons.util.b_2.h(activity)) {
            binding.batteryIcon.setImageResource(R.drawable.ic_toggle_on)
        } else {
            binding.batteryIcon.setImageResource(R.drawable.ic_toggle_off)
        }
    }

    init {
        setSize((k0_2.g() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A click on an item that is already granted does nothing, so nothing can be revoked from
        // this dialog.
        binding.alertWindowIcon.setOnClickListener {
            if (!Settings.canDrawOverlays(activity)){
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package URI opens the overlay setting for this app instead of the full app
                // list.
                intent.data = Uri.parse("package:${context.packageName}")
                activity.startActivity(intent)
            }
        }
        binding.notificationIcon.setOnClickListener {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                v_2.s(activity)
            }
        }
        binding.batteryIcon.setOnClickListener {
            if (!cn.wandersnail.commons.util.b_2.h(activity)) {
                cn.wandersnail.commons.util.b_2.j(activity)
            }
        }
    }
}
