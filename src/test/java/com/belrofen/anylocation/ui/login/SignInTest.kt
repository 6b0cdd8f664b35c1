/*
 * Drives the sign-in screens end to end under Robolectric, through taps on labelled views and the
 * Host helpers, and checks where each path lands and what AppUtils stores. loginScreen starts the
 * app and accepts the policy, weiXinSignIn builds on it, and bindPhone must follow a sign-in that
 * ended on BindPhoneActivity; the tests chain them in that order. Each test gets its own openId
 * and phone, so its first WeiXin sign-in meets a new account, while a repeat inside the same test
 * finds that account again. Checks read the latest toast, the open dialogs' texts and the current
 * activity right after each action.
 */
package com.belrofen.anylocation.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.ui.WebViewActivity
import com.belrofen.anylocation.ui.main.MainActivity
import com.github.user.login.LoginUtil
import galbedex.lib.MKMP
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * JUnit builds a new instance for every test, so openId and phone below are drawn afresh each
 * time.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val openId = "o_test_" + System.nanoTime()
    /**
     * The range is inclusive and every value in it has eight digits, so the phone always has
     * eleven; for example 139 followed by 12345678 gives 13912345678.
     */
    private val phone = "139" + (10000000..99999999).random()

    /**
     * Returns the text of the newest toast shown so far, so a check after an action only says
     * something if that action is expected to show one.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /** Taps the item showing [text] as a finger would: the nearest clickable view around it takes the tap. */
    private fun tap(text: String) {
        // Roots are searched from last to first, so a dialog over the activity wins over text
        // underneath it; firstNotNullOf throws when no root holds the text.
        var v = Host.roots().reversed().firstNotNullOf { Host.find(it, text) }
        // Climbs from the found view to its first clickable ancestor; some view above the text
        // must be clickable.
        while (!v.isClickable) v = v.parent as android.view.View
        v.performClick()
        Host.idle(500)
    }

    /**
     * Gathers the texts of all open dialogs into one list, which the tests search with contains.
     */
    private fun dialogTexts() = Host.dialogs().flatMap { Host.texts(it.window!!.decorView) }

    /** Starts the app, agrees to the policy on the splash and lands on the login screen. */
    private fun loginScreen(): LoginActivity {
        // Set before the launch so this test's WeiXin sign-in runs under this openId; the QR test
        // later signs in through the api with the same value.
        System.setProperty("stub.testOpenId", openId)
        Host.launch()
        Host.idle(2000)
        // Taps agree in the splash policy dialog; the wait after it lets the splash hand over, and
        // the cast fails unless LoginActivity ends up in front.
        Host.click("同意")
        Host.idle(5000)
        return Host.current as LoginActivity
    }

    private fun weiXinSignIn() {
        val login = loginScreen()
        // The box is ticked directly because the WeiXin button refuses to go on while it is
        // unticked, as the first test shows.
        login.binding.chkAgree.isChecked = true
        assertTrue(Host.click("微信一键登录"))
        Host.idle(1000)
    }

    /** Binds [phone] on BindPhoneActivity with the code from the SMS outbox; the wrong code is refused first. */
    private fun bindPhone() {
        val page = Host.current as BindPhoneActivity
        page.binding.phoneEdit.setText(phone)
        Host.idle(500)
        assertTrue(Host.click("获取验证码"))
        val code = Host.smsCode(phone)
        page.binding.passwordEdit.setText("secret123")
        // The wrong code only has to differ from the real one: a real 000000 is answered with
        // 111111, any other code with 000000.
        page.binding.codeEdit.setText(if (code == "000000") "111111" else "000000")
        Host.idle(300)
        assertTrue(Host.click("绑定"))
        assertEquals("验证码错误或已过期", toast())
        // A refused code must leave the user on the binding page, so the real code can be entered
        // on the same page.
        assertEquals(BindPhoneActivity::class.java, Host.current!!.javaClass)
        page.binding.codeEdit.setText(code)
        Host.idle(300)
        assertTrue(Host.click("绑定"))
        Host.idle(1000)
    }

    @Test
    fun agreementGuardsLoginAndItsLinksOpenTheWebPages() {
        val login = loginScreen()
        assertFalse(login.binding.chkAgree.isChecked)
        assertTrue(Host.click("微信一键登录"))
        assertEquals("请先阅读我们的隐私政策并勾选同意", toast())
        assertTrue(Host.click("其他登录方式"))
        // With the agreement unticked, the other-ways button opens no dialog either.
        assertTrue(Host.dialogs().isEmpty())
        // Tapping the agreement text itself ticks the box; the span picked next opens the user
        // agreement page.
        login.binding.tvAgreeText.performClick()
        assertTrue(login.binding.chkAgree.isChecked)
        val text = login.binding.tvAgreeText.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // first throws if no clickable span covers exactly the text 用户协议.
        spans.first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "用户协议" }.onClick(login.binding.tvAgreeText)
        Host.idle(500)
        val web = Host.current as WebViewActivity
        assertTrue(Host.texts(web.window.decorView).contains("用户协议"))
        // lastLoadedUrl comes from Robolectric's WebView shadow and holds the last URL the page
        // loaded.
        assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.endsWith("agreement.html"))
    }

    @Test
    fun weiXinSignInOfANewUserGoesToBindPhoneAndThenMain() {
        weiXinSignIn()
        assertEquals(BindPhoneActivity::class.java, Host.current!!.javaClass)
        val data = AppUtils.getLoginRespData()!!
        // 2 is the loginType this test ties to WeiXin; the other-ways test ties 1 to QQ and 3 to
        // DouYin, and the password test ties 0 to password login.
        assertEquals(2, data.loginType)
        assertTrue(AppUtils.isLoggedIn() && data.canAuthPwdLoginDev == true)
        // Before binding, the stored username is not accepted as a phone number.
        assertFalse(AppUtils.isPhoneNumRight(AppUtils.getUsername(), false))
        bindPhone()
        assertEquals(MainActivity::class.java, Host.current!!.javaClass)
        assertEquals(phone, AppUtils.getUsername())
        // After logout, a sign-in with the same identity finds the account with its phone: straight to main.
        LoginUtil.logout()
        weiXinSignIn()
        assertEquals(MainActivity::class.java, Host.current!!.javaClass)
        assertEquals(phone, AppUtils.getUsername())
    }

    @Test
    fun aPlatformWithABlankKeyIsUnavailable() {
        loginScreen()
        // The blank key goes into the stored app info after the first login screen is up; a second
        // LoginActivity is started so the change is in place when the button is pressed.
        AppUtils.getAppInfo()!!.openPlatformApps!!.first { it.platform == "WeiXin" }.appKey = ""
        val login = Host.start(LoginActivity::class.java)
        login.binding.chkAgree.isChecked = true
        assertTrue(Host.click("微信一键登录"))
        assertEquals("当前登录方式不可用，请更换其他方式", toast())
        // The refused sign-in leaves that second login screen in front.
        assertEquals(login, Host.current)
    }

    @Test
    fun otherWaysOfferQqDouYinAndPassword() {
        val login = loginScreen()
        login.binding.chkAgree.isChecked = true
        assertTrue(Host.click("其他登录方式"))
        assertTrue(dialogTexts().containsAll(listOf("QQ登录", "抖音登录", "账号密码登录")))
        // Each way must reach BindPhoneActivity with its own loginType; finishing that page
        // returns to the login screen for the next way.
        for ((way, loginType) in listOf("QQ登录" to 1, "抖音登录" to 3)) {
            tap(way)
            Host.idle(1000)
            assertEquals(BindPhoneActivity::class.java, Host.current!!.javaClass)
            assertEquals(loginType, AppUtils.getLoginRespData()!!.loginType)
            Host.current!!.finish()
            Host.idle(3000) // JumpUtils drops a second start of the same screen within 600 ms
            assertTrue(Host.click("其他登录方式"))
        }
        tap("账号密码登录")
        assertEquals(PhoneLoginActivity::class.java, Host.current!!.javaClass)
    }

    /**
     * Binds a phone with password secret123, then logs out and tries a password login on the same
     * device.
     */
    @Test
    fun passwordLoginOnAnUnauthorisedDeviceIsAuthorisedByQrCode() {
        weiXinSignIn()
        bindPhone()
        val api = MKMP.getInstance().api()
        // The password-login permission of this device is turned off while still signed in, which
        // is why the correct password later meets the permission dialog.
        api.authCurrentDevPwdLogin(false, object : RespDataCallback<PwdLoginAuthedDevInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, t: PwdLoginAuthedDevInfo?) {}
        })
        LoginUtil.logout()
        loginScreen().binding.chkAgree.isChecked = true
        assertTrue(Host.click("其他登录方式"))
        tap("账号密码登录")
        val page = Host.current as PhoneLoginActivity
        // With both fields empty the login button only shows a toast.
        assertTrue(Host.click("登录"))
        assertEquals("请输入账号", toast())
        page.binding.etPhone.setText(phone)
        page.binding.etCode.setText("wrong-pwd")
        assertTrue(Host.click("登录"))
        Host.idle(500)
        assertTrue(dialogTexts().contains("账号或密码错误"))
        // Closing the wrong-password dialog keeps the phone in its field, so only the password is
        // changed next.
        assertTrue(Host.click("确定"))
        page.binding.etCode.setText("secret123")
        assertTrue(Host.click("登录"))
        Host.idle(500)
        assertTrue(dialogTexts().contains("当前设备未获得密码登录权限"))
        assertTrue(Host.click("前往申请权限"))
        val auth = Host.current as RequestPwdLoginAuthActivity
        assertNotNull(auth.binding.ivQrCode.drawable)
        // The QR content is parsed back into the request the authorising side needs; its username
        // must be the bound phone.
        val req = AppUtils.parsePwdLoginAuthRequest(auth.viewModel.qrCodeContent.value!!)!!
        assertEquals(phone, req.username)
        // The authorising side: a device signed in through WeiXin scans the code.
        api.loginByWeiXin(TencentLoginReq().also { it.openId = openId }, object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, t: LoginResp?) {
                // devId must be present; a missing brand or model is sent as an empty string,
                // while manufacturer is passed on as it is.
                api.authPwdLoginDevice(req.devId!!, req.brand ?: "", req.model ?: "", req.manufacturer, true,
                    object : RespDataCallback<PwdLoginAuthedDevInfo> {
                        override fun onResponse(success: Boolean, code: Int, msg: String, t: PwdLoginAuthedDevInfo?) {}
                    })
            }
        })
        // The long wait gives the authorisation page time to learn of the grant and show its
        // dialog.
        Host.idle(11000)
        assertTrue(dialogTexts().contains("当前设备已获得使用密码登录权限，请重新登录"))
        assertTrue(Host.click("确定"))
        // After the dialog the user is back on the same password page with both fields still
        // filled, so one more tap logs in.
        assertEquals(page, Host.current)
        assertTrue(Host.click("登录"))
        Host.idle(1000)
        assertEquals(MainActivity::class.java, Host.current!!.javaClass)
        // 0 is the loginType this flow stores for password login.
        assertEquals(0, AppUtils.getLoginRespData()!!.loginType)
    }

    @Test
    fun anExpiredQrCodeIsClearedAndRefreshedOnTap() {
        loginScreen()
        val auth = Host.start(RequestPwdLoginAuthActivity::class.java,
            android.content.Intent(Host.app, RequestPwdLoginAuthActivity::class.java).putExtra("username", phone))
        val first = auth.viewModel.qrCodeContent.value!!
        // The same request as drawn, made 61 s ago.
        val stale = first.replace(Regex("\"time\":\\d+"), "\"time\":${System.currentTimeMillis() - 61000}")
        auth.viewModel.qrCodeContent.value = stale
        Host.idle(1500)
        // An expired request is blanked instead of staying on screen; a tap on its text then draws
        // a new one.
        assertEquals("", auth.viewModel.qrCodeContent.value)
        auth.binding.tvQrContent.performClick()
        val next = auth.viewModel.qrCodeContent.value!!
        // The new content must differ from the first and must not itself be expired.
        assertTrue(next != first && !AppUtils.parsePwdLoginAuthRequest(next)!!.expired())
    }

    @Test
    fun theNextStartLogsInAutomaticallyUntilLogout() {
        weiXinSignIn()
        bindPhone()
        // This launch, with no logout before it, must skip the login screen; after logout the same
        // launch stops at LoginActivity.
        Host.launch()
        Host.idle(5000)
        assertEquals(MainActivity::class.java, Host.current!!.javaClass)
        LoginUtil.logout()
        Host.launch()
        Host.idle(5000)
        assertEquals(LoginActivity::class.java, Host.current!!.javaClass)
    }
}
