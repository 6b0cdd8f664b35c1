/*
 * Keeps app and user state for the library. Login data, app info and app config are cached in
 * memory and backed by MMKV as JSON, so after a restart or clearCache each getter reloads the last
 * saved value on first use. The refresh methods fetch fresh values through MKMP api callbacks,
 * update the memory field and storage, then call back. Goods, address and geo city live only in
 * memory. Login data drives isLoggedIn, isVip and the refund and pay checks, and
 * checkAndShowReviewAlert combines them with a per-user MMKV key so the VIP expiry dialog shows at
 * most once a day.
 */
package galbedex.lib.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppOrder
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.PwdLoginAuthRequest
import galbedex.lib.iter.ReviewAlertCallback
import galbedex.lib.net.callback.RespDataCallback
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 应用与用户的常用信息。登录数据、应用信息与配置保存在MKMP的MMKV中，启动时先用上次保存的值。
 */
object AppUtils {
    /**
     * Posted as a plain string on the default EventBus only after refreshAppInfo has stored the
     * new info, so subscribers that call getAppInfo see the new value.
     */
    const val ACTION_ON_APP_INFO_UPDATED = "galbedex.lib.ACTION_ON_APP_INFO_UPDATED"
    private const val KEY_LOGIN_DATA = "login_resp_data"
    private const val KEY_APP_INFO = "app_info"
    private const val KEY_APP_CONFIG = "app_config"
    /**
     * One day in milliseconds (86,400,000), used to turn the alert's days into a time window.
     */
    private const val DAY = 24 * 60 * 60 * 1000L

    private val gson = Gson()
    /**
     * These are memory copies of the stored JSON; null means not loaded yet, so the getters fall
     * back to MMKV.
     */
    private var loginRespData: LoginRespData? = null
    private var appInfo: AppInfo? = null
    private var appConfig: AppConfig? = null
    /**
     * Goods are not persisted, so the list is empty after start or clearCache until refreshGoods
     * succeeds; isCharge and hasAvailablePayMethod are false until then.
     */
    private var goods: List<AppGoods> = emptyList()
    /**
     * Location text is held only in memory and is lost on clearCache.
     */
    private var currentAddress: String? = null
    private var currentGeoCity: String? = null

    private fun context(): Context = MKMP.getInstance().getContext()

    /**
     * 丢弃内存中的缓存，之后从MMKV重新读取（MKMP为新的Application初始化时调用）
     */
    internal fun clearCache() {
        loginRespData = null
        appInfo = null
        appConfig = null
        goods = emptyList()
        currentAddress = null
        currentGeoCity = null
    }

    private fun kv() = MKMP.getInstance().getMMKV()

    /**
     * Returns null for a missing or blank entry and for JSON that Gson cannot parse, so a cleared
     * or corrupt record reads the same as none.
     */
    private fun <T> load(key: String, cls: Class<T>): T? = kv().decodeString(key)
        ?.takeIf { it.isNotBlank() }
        ?.let { runCatching { gson.fromJson(it, cls) }.getOrNull() }

    private fun store(key: String, value: Any?) {
        // Null is written as an empty string, which load treats as absent; this is how
        // saveLoginRespData(null) clears the login.
        kv().encode(key, if (value == null) "" else gson.toJson(value))
    }

    // ================================ 应用信息

    fun getAppName(): String {
        val ctx = context()
        return ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
    }

    @Suppress("DEPRECATION")
    private fun packageInfo() = context().packageManager.getPackageInfo(context().packageName, 0)

    val versionName: String?
        get() = packageInfo().versionName

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo().versionCode

    /**
     * 渠道名，取自清单meta-data中的CHANNEL
     */
    fun getChannel(): String? {
        val ctx = context()
        // Meta-data is only filled in when GET_META_DATA is passed; without a CHANNEL entry the
        // result is null.
        val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString()
    }

    fun isDebuggable(): Boolean = context().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * 收费版本：后台有在售的会员商品
     */
    fun isCharge(): Boolean = goods.isNotEmpty()

    /**
     * A stored value is cached on first read, but a miss is not cached, so each call reads MMKV
     * again until something is saved.
     */
    fun getAppInfo(): AppInfo? = appInfo ?: load(KEY_APP_INFO, AppInfo::class.java)?.also { appInfo = it }

    fun getAppConfig(): AppConfig? = appConfig ?: load(KEY_APP_CONFIG, AppConfig::class.java)?.also { appConfig = it }

    /**
     * 从服务器更新应用信息，成功后保存并广播ACTION_ON_APP_INFO_UPDATED
     */
    fun refreshAppInfo(callback: ((AppInfo?) -> Unit)? = null) {
        MKMP.getInstance().api().getAppInfo(object : RespDataCallback<AppInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppInfo?) {
                // The steps run in this order: memory, storage, broadcast, then callback. On
                // failure the old info stays and the callback gets null.
                if (success && data != null) {
                    appInfo = data
                    store(KEY_APP_INFO, data)
                    EventBus.getDefault().post(ACTION_ON_APP_INFO_UPDATED)
                    callback?.invoke(data)
                } else {
                    callback?.invoke(null)
                }
            }
        })
    }

    /**
     * 从服务器更新应用配置，失败时回调null并保留原配置
     */
    fun refreshAppConfig(callback: ((AppConfig?) -> Unit)? = null) {
        MKMP.getInstance().api().getAppConfig(object : RespDataCallback<AppConfig> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppConfig?) {
                if (success && data != null) {
                    appConfig = data
                    store(KEY_APP_CONFIG, data)
                }
                // A success with no data also yields null, and in that case nothing is stored.
                callback?.invoke(if (success) data else null)
            }
        })
    }

    /**
     * 更新在售商品，用于判断是否有可用的支付方式
     */
    fun refreshGoods(callback: ((List<AppGoods>) -> Unit)? = null) {
        MKMP.getInstance().api().getGoods(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<AppGoods>?) {
                // On failure the previous list is kept, and the callback receives whatever list is
                // current either way.
                if (success) goods = data ?: emptyList()
                callback?.invoke(goods)
            }
        })
    }

    /**
     * 网络时间，取不到时回调本机时间
     */
    fun getNetworkTime(callback: (Long) -> Unit) {
        MKMP.getInstance().api().getServerTime(object : RespDataCallback<Long> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: Long?) {
                callback(if (success && data != null) data else System.currentTimeMillis())
            }
        })
    }

    /**
     * A missing market version counts as 0. For example, market version 120 against installed 118
     * gives true.
     */
    fun hasNewVersionOnMarket(): Boolean = (getAppInfo()?.verOnMarket?.version ?: 0) > getVersionCode()

    private fun pageUrl(url: String?, name: String): String {
        // A blank or null URL becomes a placeholder such as about:blank#policy, so callers always
        // get a non-empty string.
        return if (url.isNullOrBlank()) "about:blank#$name" else url
    }

    fun getAgreementUrl(): String = pageUrl(getAppInfo()?.agreementUrl, "agreement")

    fun getPolicyUrl(): String = pageUrl(getAppInfo()?.policyUrl, "policy")

    fun getPersonalInfoCollectionListUrl(): String = pageUrl(getAppInfo()?.personalInfoCollectionListUrl, "personal_info")

    fun getSdkListUrl(): String = pageUrl(getAppInfo()?.sdkListUrl, "sdk_list")

    // ================================ 用户

    fun getLoginRespData(): LoginRespData? =
        loginRespData ?: load(KEY_LOGIN_DATA, LoginRespData::class.java)?.also { loginRespData = it }

    /**
     * 保存登录数据，null为清除
     */
    fun saveLoginRespData(data: LoginRespData?) {
        loginRespData = data
        store(KEY_LOGIN_DATA, data)
    }

    fun isLoggedIn(): Boolean {
        val token = getLoginRespData()?.tokenInfo ?: return false
        // A missing expiry counts as never expiring. An empty token, or a token whose expires is
        // an hour in the past, counts as logged out.
        return !token.token.isNullOrEmpty() && (token.expires ?: Long.MAX_VALUE) > System.currentTimeMillis()
    }

    fun getUserId(): String? = getLoginRespData()?.userInfo?.id

    fun getUsername(): String? = getLoginRespData()?.userInfo?.username

    /**
     * VIP到期时间晚于当前时间
     */
    fun isVip(): Boolean = (getLoginRespData()?.userInfo?.vipExpires ?: 0L) > System.currentTimeMillis()

    fun getVipExpiresText(pattern: String): String {
        // Returns empty text when there is no expiry; otherwise the date is formatted with
        // Locale.CHINA and the caller's pattern.
        val expires = getLoginRespData()?.userInfo?.vipExpires ?: return ""
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(expires))
    }

    /**
     * 手机号格式：strict时按号段1[3-9]开头，否则1开头的11位数字
     */
    fun isPhoneNumRight(phone: String?, strict: Boolean): Boolean {
        if (phone == null) return false
        // Both rules need exactly 11 digits. For example, 12345678901 passes the loose rule but
        // fails strict, since its second digit is 2.
        return Regex(if (strict) "^1[3-9]\\d{9}$" else "^1\\d{10}$").matches(phone)
    }

    /**
     * 有可用的支付方式：已登录且后台有在售商品
     */
    fun hasAvailablePayMethod(context: Context): Boolean = isLoggedIn() && goods.isNotEmpty()

    /**
     * order为null时表示当前用户能否申请退订（已登录的VIP），否则表示该订单能否退款（已支付）
     */
    fun canRefund(order: AppOrder?): Boolean {
        if (!isLoggedIn()) return false
        // Both cases need a valid login first. With no order the answer is isVip; with an order,
        // only a paid order qualifies.
        return if (order == null) isVip() else order.status == AppOrder.STATUS_PAID
    }

    // ================================ 密码登录设备授权

    /**
     * 生成本设备申请密码登录权限的二维码内容，1分钟内有效
     */
    fun generatePwdLoginAuthRequest(username: String): String? {
        // A blank name gives null and builds no request.
        if (username.isBlank()) return null
        val req = PwdLoginAuthRequest().apply {
            this.username = username
            devId = MKMP.getInstance().api().deviceId
            brand = Build.BRAND
            model = Build.MODEL
            manufacturer = Build.MANUFACTURER
            // The device id and the creation time are the fields that parsePwdLoginAuthRequest
            // requires to be present.
            time = System.currentTimeMillis()
        }
        return gson.toJson(req)
    }

    fun parsePwdLoginAuthRequest(text: String): PwdLoginAuthRequest? {
        // Malformed JSON, a blank devId or a non-positive time all give null.
        val req = runCatching { gson.fromJson(text, PwdLoginAuthRequest::class.java) }.getOrNull() ?: return null
        return if (req.devId.isNullOrBlank() || req.time <= 0) null else req
    }

    // ================================ 位置

    fun getCurrentAddress(): String? = currentAddress

    fun setCurrentAddress(address: String?) {
        currentAddress = address
    }

    fun getCurrentGeoCity(): String? = currentGeoCity

    fun setCurrentGeoCity(city: String) {
        currentGeoCity = city
    }

    // ================================ 提醒

    /**
     * VIP将在days天内到期时提醒续费或看广告延期，每天最多一次
     */
    fun checkAndShowReviewAlert(activity: FragmentActivity, days: Int, callback: ReviewAlertCallback) {
        // Users with no VIP expiry get no alert.
        val expires = getLoginRespData()?.userInfo?.vipExpires ?: return
        val now = System.currentTimeMillis()
        // The alert shows only when expiry is still ahead and within days. With days = 3, an
        // expiry 2 days away qualifies, while one 4 days away or already past does not.
        if (expires <= now || expires - now > days * DAY) return
        val today = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date(now))
        val key = "vip_expire_alert_${getUserId()}"
        // The key holds the last date shown for each user, so the dialog appears at most once a
        // day. It is written before showing, so dismissing still counts, and a finishing activity
        // writes nothing.
        if (kv().decodeString(key) == today || activity.isFinishing) return
        kv().encode(key, today)
        val builder = AlertDialog.Builder(activity)
            .setTitle("VIP即将到期")
            .setMessage("您的VIP将于${getVipExpiresText("yyyy年M月d日H:mm")}到期，到期后将无法继续使用会员功能。")
            .setNegativeButton("知道了", null)
        // The renew and ad buttons appear only when their action is possible; otherwise only the
        // dismiss button remains.
        if (hasAvailablePayMethod(activity)) {
            builder.setPositiveButton("续费会员") { _, _ -> callback.goPay() }
        }
        if (MKMP.getInstance().canShowAd()) {
            builder.setNeutralButton("看广告延期") { _, _ -> callback.watchAd() }
        }
        builder.show()
    }
}
