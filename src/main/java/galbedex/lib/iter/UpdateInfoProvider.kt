/*
 * Source of the latest version info read by AppUpdateHelper; null means none is known.
 */
package galbedex.lib.iter

import galbedex.lib.entity.AppVersionInfo

/**
 * 提供最新版本信息
 */
interface UpdateInfoProvider {
    fun getUpdateInfo(): AppVersionInfo?
}
