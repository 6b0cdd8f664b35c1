package galbedex.lib.ui.update

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import galbedex.lib.helper.AppUpdateHelper

/**
 * 新版本提示。强制更新时只能更新或退出。
 */
class AppUpdateDialog(
    private val activity: Activity,
    private val helper: AppUpdateHelper,
    private val callback: AppUpdateCallback
) {
    fun show() {
        val info = helper.provider.getUpdateInfo()
        val force = helper.isForce()
        val message = buildString {
            append("发现新版本")
            info?.versionName?.let { append(" v").append(it) }
            val feature = info?.newFeature
            if (!feature.isNullOrBlank()) append("\n\n").append(feature)
        }
        AlertDialog.Builder(activity)
            .setTitle("版本更新")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("立即更新") { _, _ ->
                helper.update()
                if (force) callback.callExitApp() else callback.callNavigate()
            }
            .setNegativeButton(if (force) "退出应用" else "以后再说") { _, _ ->
                if (force) {
                    callback.callExitApp()
                } else {
                    info?.versionCode?.let { AppUpdateUtil.postpone(it) }
                    callback.callNavigate()
                }
            }
            .show()
    }
}
