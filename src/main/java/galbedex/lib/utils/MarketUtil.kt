package galbedex.lib.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * 应用市场相关：渠道与手机品牌的对应，跳转到市场详情页
 */
object MarketUtil {
    /** 渠道名 -> 该渠道应用市场所在手机的品牌 */
    private val channelBrands = mapOf(
        "huawei" to listOf("huawei", "honor"),
        "honor" to listOf("honor"),
        "xiaomi" to listOf("xiaomi", "redmi"),
        "oppo" to listOf("oppo", "realme", "oneplus"),
        "vivo" to listOf("vivo", "iqoo"),
        "meizu" to listOf("meizu"),
    )

    /** 品牌 -> 其应用市场的包名 */
    private val brandMarkets = mapOf(
        "huawei" to "com.huawei.appmarket",
        "honor" to "com.hihonor.appmarket",
        "xiaomi" to "com.xiaomi.market",
        "redmi" to "com.xiaomi.market",
        "oppo" to "com.heytap.market",
        "realme" to "com.heytap.market",
        "oneplus" to "com.heytap.market",
        "vivo" to "com.bbk.appstore",
        "iqoo" to "com.bbk.appstore",
        "meizu" to "com.meizu.mstore",
    )

    private fun brand() = Build.BRAND.orEmpty().lowercase()

    /**
     * 安装包的渠道是否就是当前手机品牌自带的应用市场
     */
    fun isBrandChannelMatched(context: Context): Boolean {
        val channel = AppUtils.getChannel()?.lowercase() ?: return false
        // For example, channel Huawei on a Honor phone matches, since huawei lists honor, but
        // channel honor on a Huawei phone does not. An unknown channel, or no channel, gives
        // false.
        return channelBrands[channel]?.contains(brand()) == true
    }

    /**
     * 打开应用市场的详情页，优先品牌自带市场；没有可处理的市场时返回false
     */
    fun openMarket(context: Context, packageName: String = context.packageName): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // This flag is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val market = brandMarkets[brand()]
        if (market != null) {
            try {
                // Sends a copy aimed at the brand's store. If that store is missing, the plain
                // intent goes to any app that handles market links.
                context.startActivity(Intent(intent).setPackage(market))
                return true
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
