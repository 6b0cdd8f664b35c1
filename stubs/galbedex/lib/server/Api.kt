// Stands in for the maker's account/data server and its network client, what galbedex.lib.MKMP.api() returns:
// an in-process server that keeps its data in a JSON file in the app's files dir (stub_server_state.json),
// reads its settings from the classpath resource /stub-server.json and answers every callback on the main
// thread, as a network client would. SMS codes go to an outbox (log tag "SmsOutbox" + files/smsOutbox.txt).
package galbedex.lib.server

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppOrder
import galbedex.lib.entity.Couple
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.TokenInfo
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WebApiKey
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import kotlin.random.Random

/**
 * Construction: [Api.get] (one instance per process). The logged-in session (token) and this device's id
 * ([deviceId]) are kept by the Api itself; logins also save the login data through AppUtils.
 * Result codes: [CODE_OK] on success, else one of the CODE_ constants.
 */
class Api private constructor(private val context: Context) {
    companion object {
        const val CODE_OK = 0
        const val CODE_WRONG_PASSWORD = 302
        const val CODE_PEER_NOT_REGISTERED = 307
        const val CODE_DEVICE_NOT_AUTHORISED = 336
        const val CODE_SMS_CODE_WRONG = 338
        const val CODE_BAD_REQUEST = 400
        const val CODE_NOT_LOGGED_IN = 401
        const val CODE_FORBIDDEN = 403
        const val CODE_NOT_FOUND = 404
        const val CODE_CONFLICT = 409
        const val CODE_TOO_FREQUENT = 429
        const val CODE_SERVER_ERROR = 500

        const val LOGIN_TYPE_DOUYIN = 3
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val TAG = "StubServer"

        @Volatile
        private var instance: Api? = null

        @JvmStatic
        fun get(context: Context): Api = synchronized(this) {
            val app = context.applicationContext ?: context
            instance?.takeIf { it.context === app } ?: Api(app).also { instance = it }
        }

        /** The settings file /stub-server.json as read from the classpath. */
        @JvmStatic
        fun settingsText(): String = Api::class.java.getResourceAsStream("/stub-server.json")!!
            .use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private class User(
        var id: String = "",
        var username: String? = null,
        var nickname: String? = null,
        var salt: String? = null,
        var passwordHash: String? = null,
        var openIds: MutableMap<String, String> = mutableMapOf(),
        var vipExpires: Long? = null,
        var devices: MutableList<PwdLoginAuthedDevInfo> = mutableListOf(),
        var createTime: Long = 0
    )

    private class Session(
        var token: String = "", var userId: String = "", var expires: Long = 0,
        var loginType: Int = 0, var devId: String = ""
    )

    private class SmsCode(var phone: String = "", var code: String = "", var time: Long = 0, var used: Boolean = false)

    private class StoredMsg(
        var toUserId: String = "", var fromUserId: String? = null, var answered: Boolean = false, var msg: Msg = Msg()
    )

    private class State(
        var deviceId: String? = null,
        var currentToken: String? = null,
        var nextId: Int = 1,
        var users: MutableList<User> = mutableListOf(),
        var sessions: MutableList<Session> = mutableListOf(),
        var smsCodes: MutableList<SmsCode> = mutableListOf(),
        var couples: MutableList<Couple> = mutableListOf(),
        var locations: MutableMap<String, RealtimeLocation> = mutableMapOf(),
        var messages: MutableList<StoredMsg> = mutableListOf(),
        var notificationReads: MutableMap<String, MutableList<Int>> = mutableMapOf(),
        var feedbacks: MutableList<Feedback> = mutableListOf(),
        var orders: MutableList<AppOrder> = mutableListOf()
    )

    private class Reply<T>(val code: Int, val msg: String, val data: T?)

    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())
    private val filesDir: File = context.filesDir
    private val stateFile = File(filesDir, "stub_server_state.json")
    private val settings: JsonObject
    private val state: State
    private val random = SecureRandom()

    init {
        val pagesDir = File(filesDir, "stub_web").apply { mkdirs() }
        val text = settingsText().replace("{pages}", "file://" + pagesDir.absolutePath)
        settings = gson.fromJson(text, JsonObject::class.java)
        // The help image (a plain placeholder) is served from the same local pages folder.
        Api::class.java.getResourceAsStream("/help.png")?.use { File(pagesDir, "help.png").outputStream().use(it::copyTo) }
        settings.getAsJsonObject("pages")?.entrySet()?.forEach { (name, page) ->
            val p = page.asJsonObject
            val title = html(p.get("title").asString)
            File(pagesDir, "$name.html").writeText(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                        "<body><h2>$title</h2><p>${html(p.get("body").asString).replace("\n", "<br>")}</p></body></html>"
            )
        }
        state = stateFile.takeIf { it.exists() }?.let {
            runCatching { gson.fromJson(it.readText(), State::class.java) }.getOrNull()
        } ?: State()
        if (state.deviceId == null) {
            state.deviceId = UUID.randomUUID().toString().replace("-", "")
            save()
        }
    }

    /** This device's id, used for the password-login device authorisation. */
    val deviceId: String get() = state.deviceId!!

    // ---------------------------------------------------------------- plumbing

    private fun html(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun save() {
        val tmp = File(filesDir, stateFile.name + ".tmp")
        tmp.writeText(gson.toJson(state))
        if (!tmp.renameTo(stateFile)) {
            stateFile.writeText(tmp.readText())
            tmp.delete()
        }
    }

    private fun now() = System.currentTimeMillis()

    private fun newId() = state.nextId++

    private fun <T : Any> copy(o: T): T = gson.fromJson(gson.toJson(o), o.javaClass)

    private fun <T> ok(data: T? = null, msg: String = "成功") = Reply(CODE_OK, msg, data)

    private fun <T> fail(code: Int, msg: String) = Reply<T>(code, msg, null)

    /** Runs [work] on the server state, stores the state and answers on the main thread. */
    private fun <T> serve(work: () -> Reply<T>, answer: (Reply<T>) -> Unit) {
        val reply = synchronized(state) {
            try {
                work().also { save() }
            } catch (e: Exception) {
                Log.e(TAG, "request failed", e)
                fail(CODE_SERVER_ERROR, "服务器错误：${e.message}")
            }
        }
        main.post { answer(reply) }
    }

    private fun <T> call(cb: RespDataCallback<T>, work: () -> Reply<T>) =
        serve(work) { cb.onResponse(it.code == CODE_OK, it.code, it.msg, it.data) }

    private fun simple(cb: SimpleRespCallback, work: () -> Reply<Unit>) =
        serve(work) { cb.onResponse(it.code == CODE_OK, it.code, it.msg) }

    private fun session(): Session? = state.currentToken?.let { t ->
        state.sessions.find { it.token == t && it.expires > now() }
    }

    private fun me(): User? = session()?.let { s -> state.users.find { it.id == s.userId } }

    private inline fun <T> withUser(block: (User) -> Reply<T>): Reply<T> =
        me()?.let(block) ?: fail(CODE_NOT_LOGGED_IN, "登录已失效，请重新登录")

    private fun user(id: String?) = state.users.find { it.id == id }

    private fun userByPhone(phone: String) = state.users.find { it.username == phone }

    private fun isPhone(s: String?) = s != null && Regex("^1\\d{10}$").matches(s)

    private fun hash(salt: String, password: String) = MessageDigest.getInstance("SHA-256")
        .digest("$salt:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    private fun setPasswordOf(user: User, password: String) {
        user.salt = UUID.randomUUID().toString()
        user.passwordHash = hash(user.salt!!, password)
    }

    private fun passwordMatches(user: User, password: String) =
        user.passwordHash != null && hash(user.salt!!, password) == user.passwordHash

    private fun userInfo(u: User) = UserInfo().apply {
        id = u.id
        username = u.username
        nickname = u.nickname
        vipExpires = u.vipExpires
        hasPassword = u.passwordHash != null
    }

    private fun coupleOf(userId: String) = state.couples.find { it.uid1 == userId || it.uid2 == userId }

    private fun sendMsg(to: String, from: String?, type: Int, title: String, content: String, extras: String? = null) {
        state.messages += StoredMsg(to, from, false, Msg().also {
            it.id = newId()
            it.type = type
            it.title = title
            it.content = content
            it.extras = extras
            it.createTime = now()
        })
    }

    private fun thisDevice() = PwdLoginAuthedDevInfo().apply {
        devId = deviceId
        brand = Build.BRAND
        model = Build.MODEL
        manufacturer = Build.MANUFACTURER
        authTime = now()
    }

    private fun loginData(resp: LoginResp) = LoginRespData().also {
        it.loginType = resp.loginType
        it.isFreeUser = false
        it.tokenInfo = resp.tokenInfo
        it.userInfo = resp.userInfo
        it.register = resp.register
        it.canAuthPwdLoginDev = resp.canAuthPwdLoginDev
    }

    /** Opens a session for [user] on this device, saves the login data and answers it. */
    private fun startSession(user: User, loginType: Int, register: Boolean): Reply<LoginResp> {
        state.sessions.removeAll { it.expires <= now() || it.token == state.currentToken }
        val days = settings.get("tokenValidDays")?.asLong ?: 30L
        val s = Session(UUID.randomUUID().toString().replace("-", ""), user.id, now() + days * DAY, loginType, deviceId)
        state.sessions += s
        state.currentToken = s.token
        val resp = LoginResp().apply {
            this.loginType = loginType
            tokenInfo = TokenInfo().apply { token = s.token; expires = s.expires }
            userInfo = userInfo(user)
            this.register = register
            // Only a device signed in through an open platform may authorise others for password login.
            canAuthPwdLoginDev = loginType != LoginRespData.LOGIN_TYPE_USERNAME
        }
        AppUtils.saveLoginRespData(loginData(resp))
        return ok(resp)
    }

    /** Puts the server's view of [user] into the saved login data when it is the logged-in user. */
    private fun refreshSavedUser(user: User) {
        val saved = AppUtils.getLoginRespData() ?: return
        if (saved.userInfo?.id != user.id) return
        saved.userInfo = userInfo(user)
        AppUtils.saveLoginRespData(saved)
    }

    // ---------------------------------------------------------------- app info

    private inline fun <reified T> setting(name: String): T? =
        settings.get(name)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    fun getAppInfo(cb: RespDataCallback<AppInfo>) = call(cb) { ok(setting<AppInfo>("appInfo")) }

    fun getAppConfig(cb: RespDataCallback<AppConfig>) = call(cb) { ok(setting<AppConfig>("appConfig")) }

    fun getTencentMapWebApiKey(cb: RespDataCallback<WebApiKey>) = call(cb) { ok(setting<WebApiKey>("tencentMapWebApiKey")) }

    /** The server's clock in ms. */
    fun getServerTime(cb: RespDataCallback<Long>) = call(cb) { ok(now()) }

    // ---------------------------------------------------------------- login

    private fun loginByOpenId(platform: String, loginType: Int, req: OpenPlatformUserInfo, cb: RespDataCallback<LoginResp>) =
        call(cb) {
            val openId = req.openId
            if (openId.isNullOrBlank()) return@call fail(CODE_BAD_REQUEST, "授权信息无效")
            var user = state.users.find { it.openIds[platform] == openId }
            val register = user == null
            if (user == null) {
                user = User(id = newId().toString(), nickname = req.nickname, createTime = now())
                user.openIds[platform] = openId
                state.users += user
            }
            startSession(user, loginType, register)
        }

    fun loginByWeiXin(req: TencentLoginReq, cb: RespDataCallback<LoginResp>) =
        loginByOpenId("weixin", LoginRespData.LOGIN_TYPE_WEIXIN, req, cb)

    fun loginByQQ(req: TencentLoginReq, cb: RespDataCallback<LoginResp>) =
        loginByOpenId("qq", LoginRespData.LOGIN_TYPE_QQ, req, cb)

    fun loginByDouYin(req: DouYinLoginReq, cb: RespDataCallback<LoginResp>) =
        loginByOpenId("douyin", LOGIN_TYPE_DOUYIN, req, cb)

    /** Password login; [CODE_DEVICE_NOT_AUTHORISED] when this device is not authorised for the account. */
    fun loginByPassword(phone: String, password: String, cb: RespDataCallback<LoginResp>) = call(cb) {
        val user = userByPhone(phone)
        if (user == null || !passwordMatches(user, password)) return@call fail(CODE_WRONG_PASSWORD, "账号或密码错误")
        if (user.devices.none { it.devId == deviceId }) return@call fail(CODE_DEVICE_NOT_AUTHORISED, "当前设备未获得密码登录权限")
        startSession(user, LoginRespData.LOGIN_TYPE_USERNAME, false)
    }

    /** Answers true while the session is valid; with [refresh] a valid session is extended. */
    fun checkTokenExpires(refresh: Boolean, cb: ResultCallback) = serve({
        val s = session()
        if (s == null || user(s.userId) == null) {
            state.currentToken = null
            fail<Unit>(CODE_NOT_LOGGED_IN, "登录已失效")
        } else {
            if (refresh) {
                s.expires = now() + (settings.get("tokenValidDays")?.asLong ?: 30L) * DAY
                AppUtils.getLoginRespData()?.takeIf { it.tokenInfo?.token == s.token }?.let {
                    it.tokenInfo?.expires = s.expires
                    AppUtils.saveLoginRespData(it)
                }
            }
            ok()
        }
    }) { cb.onResult(it.code == CODE_OK) }

    /** Ends the session of this device. */
    fun logout() {
        synchronized(state) {
            state.sessions.removeAll { it.token == state.currentToken }
            state.currentToken = null
            save()
        }
    }

    // ---------------------------------------------------------------- password-login devices

    /** Authorises ([auth] true) or withdraws this device for password login to the logged-in account. */
    fun authCurrentDevPwdLogin(auth: Boolean, cb: RespDataCallback<PwdLoginAuthedDevInfo>) = call(cb) {
        withUser { u ->
            val dev = thisDevice()
            u.devices.removeAll { it.devId == dev.devId }
            if (auth) u.devices += dev
            ok(copy(dev))
        }
    }

    /** Authorises another device (scanned from its QR code) for password login to the logged-in account. */
    fun authPwdLoginDevice(
        devId: String, brand: String, model: String, manufacturer: String?, auth: Boolean,
        cb: RespDataCallback<PwdLoginAuthedDevInfo>
    ) = call(cb) {
        withUser { u ->
            if (session()!!.loginType == LoginRespData.LOGIN_TYPE_USERNAME) {
                return@withUser fail(CODE_FORBIDDEN, "请使用第三方登录方式登录后再授权")
            }
            if (devId.isBlank()) return@withUser fail(CODE_BAD_REQUEST, "设备信息无效")
            val dev = PwdLoginAuthedDevInfo().also {
                it.devId = devId
                it.brand = brand
                it.model = model
                it.manufacturer = manufacturer
                it.authTime = now()
            }
            u.devices.removeAll { it.devId == devId }
            if (auth) u.devices += dev
            ok(copy(dev))
        }
    }

    /** Succeeds once [devId] is authorised for password login to [username]. */
    fun checkPwdLoginDevAuthStatus(username: String, devId: String, cb: SimpleRespCallback) = simple(cb) {
        val user = userByPhone(username) ?: return@simple fail(CODE_NOT_FOUND, "账号不存在")
        if (user.devices.any { it.devId == devId }) ok() else fail(CODE_DEVICE_NOT_AUTHORISED, "设备未授权")
    }

    // ---------------------------------------------------------------- phone, SMS, password

    /**
     * Whether binding [phone] needs an SMS code: not when the phone belongs to an account with a password,
     * whose password then proves ownership.
     */
    fun checkPhoneBindCodeRequired(phone: String, cb: RespDataCallback<Boolean>) = call(cb) {
        if (!isPhone(phone)) return@call fail(CODE_BAD_REQUEST, "手机号格式错误")
        ok(userByPhone(phone)?.passwordHash == null)
    }

    /** Sends a 6-digit code to [phone] (through the outbox). */
    fun sendSmsCode(phone: String, cb: SimpleRespCallback) = simple(cb) {
        if (!isPhone(phone)) return@simple fail(CODE_BAD_REQUEST, "手机号格式错误")
        val resendMs = (settings.get("smsResendSeconds")?.asLong ?: 60L) * 1000
        if (state.smsCodes.any { it.phone == phone && now() - it.time < resendMs }) {
            return@simple fail(CODE_TOO_FREQUENT, "发送太频繁，请稍后再试")
        }
        val code = String.format("%06d", random.nextInt(1_000_000))
        state.smsCodes.removeAll { it.phone == phone }
        state.smsCodes += SmsCode(phone, code, now())
        val minutes = settings.get("smsCodeValidMinutes")?.asLong ?: 5L
        val line = "${java.util.Date()} to $phone: 您的验证码是$code，${minutes}分钟内有效。"
        Log.i("SmsOutbox", line)
        File(filesDir, "smsOutbox.txt").appendText(line + "\n")
        ok(msg = "验证码已发送")
    }

    private fun takeSmsCode(phone: String, code: String?): Boolean {
        val validMs = (settings.get("smsCodeValidMinutes")?.asLong ?: 5L) * 60_000
        val sms = state.smsCodes.find { it.phone == phone && !it.used && it.code == code && now() - it.time <= validMs }
        sms?.used = true
        return sms != null
    }

    /**
     * Binds [phone] to the logged-in account. A new phone needs the SMS [code] and sets [password]; a phone
     * of another account is proved by that account's password (or the code), and this sign-in identity then
     * moves into that account.
     */
    fun bindPhone(phone: String, code: String?, password: String, cb: RespDataCallback<LoginResp>) = call(cb) {
        withUser { me ->
            val loginType = session()!!.loginType
            if (!isPhone(phone)) return@withUser fail(CODE_BAD_REQUEST, "手机号格式错误")
            val owner = userByPhone(phone)
            if (owner == null || owner.passwordHash == null) {
                if (password.length < 6) return@withUser fail(CODE_BAD_REQUEST, "密码至少6位")
                if (!takeSmsCode(phone, code)) return@withUser fail(CODE_SMS_CODE_WRONG, "验证码错误或已过期")
            } else if (!passwordMatches(owner, password) && !takeSmsCode(phone, code)) {
                return@withUser fail(CODE_WRONG_PASSWORD, "该手机号已注册，密码错误")
            }
            val target = if (owner == null || owner === me) me else {
                if (me.openIds.any { (p, id) -> owner.openIds[p].let { it != null && it != id } }) {
                    return@withUser fail(CODE_CONFLICT, "该手机号已绑定其他第三方账号")
                }
                owner.openIds.putAll(me.openIds)
                owner.vipExpires = listOfNotNull(owner.vipExpires, me.vipExpires).maxOrNull()
                state.orders.filter { it.userId == me.id }.forEach { it.userId = owner.id }
                state.users.remove(me)
                state.sessions.removeAll { it.userId == me.id }
                state.messages.removeAll { it.toUserId == me.id }
                state.locations.remove(me.id)
                owner
            }
            target.username = phone
            if (target.passwordHash == null) setPasswordOf(target, password)
            target.devices.removeAll { it.devId == deviceId }
            target.devices += thisDevice()
            startSession(target, loginType, false)
        }
    }

    /** Sets (or resets) the password of the logged-in account. */
    fun setPassword(password: String, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            if (me.username == null) return@withUser fail(CODE_FORBIDDEN, "请先绑定手机号")
            if (password.length < 6) return@withUser fail(CODE_BAD_REQUEST, "密码至少6位")
            setPasswordOf(me, password)
            refreshSavedUser(me)
            ok(msg = "密码已设置")
        }
    }

    /** Deletes the logged-in account with its couple, messages, locations and orders, and ends the session. */
    fun deleteAccount(cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            coupleOf(me.id)?.let { c ->
                state.couples.remove(c)
                val other = if (c.uid1 == me.id) c.uid2 else c.uid1
                sendMsg(other!!, null, Msg.TYPE_UNBOUND, "解除绑定", "对方已注销账号，绑定已解除")
            }
            state.messages.removeAll { it.toUserId == me.id || it.fromUserId == me.id }
            state.locations.remove(me.id)
            state.notificationReads.remove(me.id)
            state.orders.removeAll { it.userId == me.id }
            state.sessions.removeAll { it.userId == me.id }
            state.users.remove(me)
            state.currentToken = null
            ok(msg = "账号已注销")
        }
    }

    fun submitFeedback(fb: Feedback, cb: SimpleRespCallback) = simple(cb) {
        if (fb.content.isNullOrBlank()) return@simple fail(CODE_BAD_REQUEST, "反馈内容不能为空")
        state.feedbacks += copy(fb).also { it.userId = me()?.id; it.time = now() }
        ok(msg = "提交成功")
    }

    // ---------------------------------------------------------------- VIP

    /** Moves the VIP expiry of the logged-in user on by a random 0.2 to 5 days; answers the new expiry (ms). */
    fun randomPostponeVip(cb: RespDataCallback<Long?>) = call(cb) {
        withUser { me ->
            val add = ((0.2 + Random.nextDouble() * 4.8) * DAY).toLong()
            me.vipExpires = maxOf(now(), me.vipExpires ?: 0L) + add
            ok(me.vipExpires)
        }
    }

    // ---------------------------------------------------------------- couple

    /** Sends a bind request (a [Msg] of type 1) to the user registered with [phone]. */
    fun bindCouple(phone: String, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            if (me.username == null) return@withUser fail(CODE_FORBIDDEN, "请先绑定手机号")
            if (!isPhone(phone)) return@withUser fail(CODE_BAD_REQUEST, "手机号格式错误")
            val peer = userByPhone(phone) ?: return@withUser fail(CODE_PEER_NOT_REGISTERED, "对方未注册")
            if (peer === me) return@withUser fail(CODE_BAD_REQUEST, "不能绑定自己")
            if (coupleOf(me.id) != null) return@withUser fail(CODE_CONFLICT, "您已绑定好友，请先解绑")
            if (coupleOf(peer.id) != null) return@withUser fail(CODE_CONFLICT, "对方已绑定其他好友")
            if (state.messages.none { it.toUserId == peer.id && it.fromUserId == me.id && !it.answered && it.msg.type == Msg.TYPE_BIND_REQUEST }) {
                val extras = JsonObject().apply {
                    addProperty("requesterId", me.id)
                    addProperty("requesterUsername", me.username)
                }
                sendMsg(peer.id, me.id, Msg.TYPE_BIND_REQUEST, "绑定申请", "${me.username}申请绑定你为好友", extras.toString())
            }
            ok(msg = "绑定申请已发送")
        }
    }

    /** Answers the bind request of [reqUserId]; agreeing makes the couple. */
    fun replyBindCoupleRequest(reqUserId: String, agree: Boolean, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            val req = state.messages.find {
                it.toUserId == me.id && it.fromUserId == reqUserId && !it.answered && it.msg.type == Msg.TYPE_BIND_REQUEST
            } ?: return@withUser fail(CODE_NOT_FOUND, "申请不存在或已处理")
            val requester = user(reqUserId) ?: return@withUser fail(CODE_NOT_FOUND, "对方账号不存在")
            if (agree && (coupleOf(me.id) != null || coupleOf(reqUserId) != null)) {
                return@withUser fail(CODE_CONFLICT, "已有绑定好友")
            }
            req.answered = true
            if (agree) {
                state.couples += Couple().also {
                    it.id = newId().toString()
                    it.uid1 = requester.id
                    it.uid2 = me.id
                    it.createTime = now()
                }
            }
            sendMsg(requester.id, me.id, Msg.TYPE_BIND_REPLY, "绑定申请结果",
                "${me.username}${if (agree) "同意" else "拒绝"}了你的绑定申请")
            ok()
        }
    }

    /** The couple of the logged-in user, or null data when there is none. */
    fun getCouple(cb: RespDataCallback<Couple>) = call(cb) {
        withUser { me ->
            val c = coupleOf(me.id) ?: return@withUser ok(null, "未绑定好友")
            val u1 = user(c.uid1)
            val u2 = user(c.uid2)
            ok(copy(c).also {
                it.u1Username = u1?.username
                it.u1Nickname = u1?.nickname
                it.u1VipExpires = u1?.vipExpires
                it.u1Location = state.locations[c.uid1]?.let(this::copy)
                it.u2Username = u2?.username
                it.u2Nickname = u2?.nickname
                it.u2VipExpires = u2?.vipExpires
                it.u2Location = state.locations[c.uid2]?.let(this::copy)
            })
        }
    }

    fun unbindCouple(coupleId: String, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            val c = state.couples.find { it.id == coupleId && (it.uid1 == me.id || it.uid2 == me.id) }
                ?: return@withUser fail(CODE_NOT_FOUND, "绑定关系不存在")
            state.couples.remove(c)
            sendMsg(if (c.uid1 == me.id) c.uid2!! else c.uid1!!, me.id, Msg.TYPE_UNBOUND, "解除绑定", "${me.username}解除了与你的绑定")
            ok(msg = "解绑成功")
        }
    }

    // ---------------------------------------------------------------- locations

    fun uploadCurrentLocation(loc: RealtimeLocation, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            if (loc.userId != me.id) return@withUser fail(CODE_FORBIDDEN, "只能上报自己的位置")
            if (loc.lat == null || loc.lng == null) return@withUser fail(CODE_BAD_REQUEST, "位置无效")
            state.locations[me.id] = copy(loc)
            ok()
        }
    }

    /** The latest location of the logged-in user or of their couple partner (null data when none). */
    fun getLatestLocation(userId: String, cb: RespDataCallback<LatestLocation>) = call(cb) {
        withUser { me ->
            val c = coupleOf(me.id)
            if (userId != me.id && (c == null || (c.uid1 != userId && c.uid2 != userId))) {
                return@withUser fail(CODE_FORBIDDEN, "无权查看对方位置")
            }
            ok(state.locations[userId]?.let { gson.fromJson(gson.toJson(it), LatestLocation::class.java) })
        }
    }

    // ---------------------------------------------------------------- messages and notifications

    private fun <T> pageOf(all: List<T>, page: Int, size: Int) =
        all.drop((page.coerceAtLeast(1) - 1) * size.coerceAtLeast(1)).take(size.coerceAtLeast(1))

    fun getUnreadMessages(page: Int, size: Int, cb: RespDataCallback<List<Msg>>) = call(cb) {
        withUser { me ->
            val unread = state.messages.filter { it.toUserId == me.id && !it.msg.read }.sortedBy { it.msg.createTime }
            ok(pageOf(unread, page, size).map { copy(it.msg) })
        }
    }

    fun markMessageRead(ids: List<Int>, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            state.messages.filter { it.toUserId == me.id && it.msg.id in ids }.forEach { it.msg.read = true }
            ok()
        }
    }

    private fun notifications(): List<MyNotification> = setting<List<MyNotification>>("notifications") ?: emptyList()

    fun queryUnreadNotifications(page: Int, size: Int, cb: RespDataCallback<MyPage<MyNotification>>) = call(cb) {
        withUser { me ->
            val read = state.notificationReads[me.id] ?: emptyList<Int>()
            val unread = notifications().filter { it.id !in read }
            ok(MyPage<MyNotification>().also {
                it.records = pageOf(unread, page, size)
                it.page = page
                it.size = size
                it.total = unread.size
            })
        }
    }

    fun markNotificationAsRead(ids: List<Int>, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            val known = notifications().mapNotNull { it.id }
            val read = state.notificationReads.getOrPut(me.id) { mutableListOf() }
            ids.filter { it in known && it !in read }.forEach { read += it }
            ok()
        }
    }

    // ---------------------------------------------------------------- goods and orders

    private fun goods(): List<AppGoods> = setting<List<AppGoods>>("goods") ?: emptyList()

    fun getGoods(cb: RespDataCallback<List<AppGoods>>) = call(cb) { ok(goods()) }

    /** Records an unpaid order of the logged-in user for [goodsId] at [amount] (its price, origin price or test price 0.01). */
    fun placeOrder(goodsId: String, amount: String?, cb: RespDataCallback<AppOrder>) = call(cb) {
        withUser { me ->
            val g = goods().find { it.id == goodsId } ?: return@withUser fail(CODE_NOT_FOUND, "商品不存在")
            if (amount !in listOf(g.nowPrice, g.originPrice, "0.01")) return@withUser fail(CODE_BAD_REQUEST, "金额不符")
            val order = AppOrder().also {
                it.id = "${now()}${newId()}"
                it.userId = me.id
                it.goodsId = g.id
                it.goodsName = g.name
                it.amount = amount
                it.vipDays = g.vipDays
                it.createTime = now()
            }
            state.orders += order
            ok(copy(order))
        }
    }

    /** The order's current state; a paid or refunded order also refreshes the saved VIP expiry. */
    fun queryOrder(orderId: String, cb: RespDataCallback<AppOrder>) = call(cb) {
        withUser { me ->
            val order = state.orders.find { it.id == orderId && it.userId == me.id }
                ?: return@withUser fail(CODE_NOT_FOUND, "订单不存在")
            if (order.status != AppOrder.STATUS_UNPAID) refreshSavedUser(me)
            ok(copy(order))
        }
    }

    fun getOrders(cb: RespDataCallback<List<AppOrder>>) = call(cb) {
        withUser { me -> ok(state.orders.filter { it.userId == me.id }.sortedByDescending { it.createTime }.map(this::copy)) }
    }

    /**
     * The payment provider's notice that [orderId] was paid: the order becomes paid and adds its VIP days.
     * Only a payment reaches this; the billing stand-in calls it only when a test has switched payments to paid.
     */
    fun confirmPayment(orderId: String): Boolean = synchronized(state) {
        val order = state.orders.find { it.id == orderId && it.status == AppOrder.STATUS_UNPAID } ?: return false
        val user = user(order.userId) ?: return false
        order.status = AppOrder.STATUS_PAID
        order.payTime = now()
        user.vipExpires = maxOf(now(), user.vipExpires ?: 0L) + order.vipDays * DAY
        save()
        true
    }

    /** Refunds a paid order within the refund period (setting "refundDays") and takes back its VIP days. */
    fun requestRefund(orderId: String, reason: String, cb: SimpleRespCallback) = simple(cb) {
        withUser { me ->
            val order = state.orders.find { it.id == orderId && it.userId == me.id }
                ?: return@withUser fail(CODE_NOT_FOUND, "订单不存在")
            if (order.status != AppOrder.STATUS_PAID) return@withUser fail(CODE_CONFLICT, "订单未支付或已退款")
            val days = settings.get("refundDays")?.asLong ?: 7L
            if (now() - (order.payTime ?: 0L) > days * DAY) return@withUser fail(CODE_FORBIDDEN, "已超过${days}天退款期限")
            order.status = AppOrder.STATUS_REFUNDED
            order.refundTime = now()
            order.refundReason = reason
            me.vipExpires = (me.vipExpires ?: now()) - order.vipDays * DAY
            refreshSavedUser(me)
            ok(msg = "退款成功")
        }
    }
}
