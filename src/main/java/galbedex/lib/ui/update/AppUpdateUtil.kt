package galbedex.lib.ui.update

import galbedex.lib.MKMP

/**
 * 更新提示的频率控制：用户选择“以后再说”后，同一版本24小时内不再提示
 */
object AppUpdateUtil {
    private const val INTERVAL = 24 * 60 * 60 * 1000L

    private fun key(versionCode: Int) = "update_postponed_$versionCode"

    fun canPrompt(versionCode: Int): Boolean {
        val last = MKMP.getInstance().getMMKV().decodeLong(key(versionCode))
        return System.currentTimeMillis() - last >= INTERVAL
    }

    fun postpone(versionCode: Int) {
        MKMP.getInstance().getMMKV().encode(key(versionCode), System.currentTimeMillis())
    }
}
