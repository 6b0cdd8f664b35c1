/*
 * Compares the provider's latest version with the installed one and opens the download link,
 * falling back to the app market. The provider is queried on each call, so its answer can change
 * between calls.
 */
package galbedex.lib.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil

/**
 * 检查并安装新版本，版本信息由provider提供
 */
class AppUpdateHelper(private val activity: Activity, val provider: UpdateInfoProvider) {
    /**
     * 最新版本号大于当前安装的版本号
     */
    fun hasNew(): Boolean {
        val code = provider.getUpdateInfo()?.versionCode ?: return false
        // Example: provider code 12 against installed 11 gives true. A missing info or versionCode
        // gives false.
        return code > AppUtils.getVersionCode()
    }

    fun isForce(): Boolean = hasNew() && provider.getUpdateInfo()?.force == true

    /**
     * 打开新版本的下载地址；没有地址或无法打开时转到应用市场。返回是否已打开。
     */
    fun update(): Boolean {
        val url = provider.getUpdateInfo()?.downloadUrl
        if (!url.isNullOrBlank()) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        // Reached with a blank URL, or when no activity handles the link; the market result
        // becomes the return value.
        return MarketUtil.openMarket(activity)
    }
}
