/*
 * Shared helpers for the app. They read map-provider and pricing switches from the server app
 * info, check the mock-location permission, reach the main page's location service, cache the
 * Tencent web-service keys in MMKV, and convert Tencent and AMap fixes into the app's MapLocation.
 * The two MMKV entries are the only state kept here.
 */
package com.belrofen.anylocation.utis

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.NetworkUtils

import com.amap.api.location.AMapLocation
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.entity.MapLocation
import com.belrofen.anylocation.service.AbstractLocationService
import com.belrofen.anylocation.ui.main.MainActivity
import com.tencent.map.geolocation.TencentLocation

import galbedex.lib.MKMP
import galbedex.lib.entity.WebApiKey
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

object Util {
    /**
     * These MMKV keys are shared by the fetch in getTencentMapWebApiKey and by both readers, so
     * renaming one leaves the stored value unreachable.
     */
    private const val KEY_TENCENT_WEB_API_KEY = "tencent_map_web_api_key"
    private const val KEY_TENCENT_WEB_API_SECRET_KEY = "tencent_map_web_api_secret_key"

    /** 后台配置支持高德地图 */
    val isSupportAMap: Boolean
        get() = isMapSupported("AMap")

    /** 后台配置支持腾讯地图 */
    val isSupportTencentMap: Boolean
        get() = isMapSupported("TencentMap")

    private fun isMapSupported(name: String): Boolean {
        // The match ignores case, so "amap" also counts. A missing app info or map list gives
        // false, because null == true is false.
        return AppUtils.getAppInfo()?.supportMaps?.any { it.equals(name, true) } == true
    }

    /**
     * 收费版本（后台有在售的会员商品）：显示会员与付费入口，否则按免费版展示
     */
    fun isCharge(): Boolean = AppUtils.isCharge()

    /**
     * 系统是否允许本应用模拟位置（在开发者选项中被选为模拟位置信息应用）
     */
    fun isMockSupported(): Boolean {
        val context = MyApplication.instance
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        // Any mode other than MODE_ALLOWED, such as ignored or default, counts as not allowed.
        // checkOpNoThrow returns a mode instead of throwing.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /**
     * The map location service bound by the main page, or null while that page is not alive.
     */
    fun getLocationService(): AbstractLocationService? {
        // Looks the page up by class name in AppHolder. The safe cast yields null when nothing, or
        // another type, is registered under that name.
        return (AppHolder.getInstance().getActivity(MainActivity::class.java.name) as? MainActivity)?.locationService
    }

    /**
     * 获取应用配置，完成（成功或失败）后回调
     */
    fun getAppConfig(callback: (() -> Unit)? = null) {
        AppUtils.refreshAppConfig {
            callback?.invoke()
        }
    }

    /**
     * Fetches the Tencent map web-service key pair from the server and keeps it. Returns the key
     * kept so far (null before the first successful fetch).
     */
    fun getTencentMapWebApiKey(context: Context): String? {
        // The request is asynchronous, so the value returned below is read before it answers. A
        // first call with nothing stored returns null, and a newly fetched key shows up only on
        // later calls.
        if (NetworkUtils.isNetworkAvailable(context)) {
            MKMP.getInstance().api().getTencentMapWebApiKey(object : RespDataCallback<WebApiKey> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: WebApiKey?) {
                    if (success && data != null) {
                        // A missing key or secret is stored as an empty string.
                        // getTencentMapWebApiKey turns that into null, while
                        // getTencentMapWebApiSecretKey returns it as it is.
                        MyApplication.mmkv().encode(KEY_TENCENT_WEB_API_KEY, data.key ?: "")
                        MyApplication.mmkv().encode(KEY_TENCENT_WEB_API_SECRET_KEY, data.secretKey ?: "")
                    } else {
                        Logger.w("Util", "腾讯地图WebApi密钥获取失败：$msg")
                    }
                }
            })
        }
        return MyApplication.mmkv().decodeString(KEY_TENCENT_WEB_API_KEY)?.ifEmpty { null }
    }

    /**
     * The kept Tencent web-service secret key; null or empty until getTencentMapWebApiKey got it.
     */
    fun getTencentMapWebApiSecretKey(): String? {
        return MyApplication.mmkv().decodeString(KEY_TENCENT_WEB_API_SECRET_KEY)
    }

    fun toMapLocation(location: TencentLocation): MapLocation {
        return MapLocation().apply {
            accuracy = location.accuracy
            latitude = location.latitude
            longitude = location.longitude
            speed = location.speed
            time = location.time
            // Null text fields become empty strings, so this converter never leaves a null place
            // name. Numbers are copied unchanged.
            province = location.province ?: ""
            city = location.city ?: ""
            district = location.district ?: ""
            street = location.street ?: ""
            streetNum = location.streetNo ?: ""
            aoiName = location.name ?: ""
            address = location.address ?: ""
        }
    }

    fun toMapLocation(location: AMapLocation): MapLocation {
        return MapLocation().apply {
            accuracy = location.accuracy
            latitude = location.latitude
            longitude = location.longitude
            speed = location.speed
            time = location.time
            // Same mapping as the Tencent overload. Only the source getters differ: streetNum and
            // aoiName here, against streetNo and name there.
            province = location.province ?: ""
            city = location.city ?: ""
            district = location.district ?: ""
            street = location.street ?: ""
            streetNum = location.streetNum ?: ""
            aoiName = location.aoiName ?: ""
            address = location.address ?: ""
        }
    }

    /**
     * 隐藏手机号中间四位，如13812345678显示为138****5678。Other text is returned as it is.
     */
    fun hidePhone(phone: String?): String? {
        // Only 11-digit strings starting with 1 are masked. "+8613812345678" or a 10-digit number
        // comes back unchanged.
        if (phone == null || !Regex("^1\\d{10}$").matches(phone)) {
            return phone
        }
        // Replaces indices 3 to 6 (the end index 7 is exclusive), which are exactly the four
        // middle digits.
        return phone.replaceRange(3, 7, "****")
    }
}
