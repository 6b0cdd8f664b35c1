package galbedex.lib.ui.update

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import galbedex.lib.entity.VerOnMarket
import galbedex.lib.utils.MarketUtil

/**
 * 应用市场已上架新版本时，引导到应用市场更新
 */
class MarketAppUpdateDialog(
    private val activity: Activity,
    private val verOnMarket: VerOnMarket,
    private val callback: AppUpdateCallback,
    private val changeLog: String = ""
) {
    fun show() {
        val message = buildString {
            append("应用市场已有新版本")
            verOnMarket.versionName?.let { append(" v").append(it) }
            append("，建议前往应用市场更新")
            if (changeLog.isNotBlank()) append("\n\n").append(changeLog)
        }
        AlertDialog.Builder(activity)
            .setTitle("版本更新")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("去更新") { _, _ ->
                if (MarketUtil.openMarket(activity)) {
                    callback.callExitApp()
                } else {
                    callback.callNavigate()
                }
            }
            .setNegativeButton("以后再说") { _, _ ->
                verOnMarket.version?.let { AppUpdateUtil.postpone(it) }
                callback.callNavigate()
            }
            .show()
    }
}
