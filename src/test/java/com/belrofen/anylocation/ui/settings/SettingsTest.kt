/*
 * Robolectric tests that drive the settings, account, feedback, privacy, refund and help screens
 * after signing in through Host. Helpers walk the front activity's view tree: all flattens it,
 * screen and texts read from it, and tapRow scrolls a RecyclerView until a row label appears, then
 * clicks its clickable ancestor. scan draws a request as a QR image, puts the file's path into the
 * scan_image_path system property, runs the scan and returns the latest toast. State is shared
 * through AppUtils login data, MMKV flags and the stub_server_state.json file in filesDir, which
 * tests read back to check what was stored.
 */
package com.belrofen.anylocation.ui.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.ui.WebViewActivity
import com.belrofen.anylocation.ui.feedback.FeedbackActivity
import com.belrofen.anylocation.ui.login.BindPhoneViewModel
import com.belrofen.anylocation.ui.login.LoginActivity
import com.belrofen.anylocation.ui.login.PhoneLoginActivity
import com.belrofen.anylocation.ui.login.PhoneLoginViewModel
import com.belrofen.anylocation.ui.ScanQrCodeActivity
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import galbedex.lib.entity.PwdLoginAuthRequest
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.server.Api
import galbedex.lib.ui.OnlineCustomerServiceActivity
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Drives the settings screens the way a user does, after signing in through the app. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Bound by signIn, then looked for on the account screen and used for the login attempt after
     * the account is cancelled.
     */
    private val phone = "13912345678"

    /**
     * Pre-order list: each view comes before its descendants.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    private fun screen() = all(Host.current!!.window.decorView)
    private fun texts() = Host.texts(Host.current!!.window.decorView)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Taps a list row (its click listener sits on the row, not the text), scrolling the list to it. */
    private fun tapRow(title: String, idle: Boolean = true) {
        val list = screen().filterIsInstance<RecyclerView>().first()
        // Each pass looks for title among the rows laid out now; if it is missing, the list
        // scrolls to position i and idles so rows there are bound. Once the passes run out, the
        // AssertionError lists the texts on screen.
        for (i in 0..list.adapter!!.itemCount) {
            val v = Host.find(list, title)
            if (v != null) {
                var p: View = v
                // Climbs to the first ancestor with a click listener; a null parent on the way
                // makes the cast throw.
                while (!p.hasOnClickListeners()) p = p.parent as View
                // Rows that start an outside intent pass idle = false, and the test reads the
                // started intent straight away.
                p.performClick(); if (idle) Host.idle(500); return
            }
            // minOf keeps the last pass in range: with 12 items, i runs to 12 while the last
            // position is 11.
            list.scrollToPosition(minOf(i, list.adapter!!.itemCount - 1)); Host.idle(50)
        }
        throw AssertionError("no row $title in ${texts()}")
    }

    /**
     * Finishing the front activity and idling makes the previous one Host.current again.
     */
    private fun back() { Host.current!!.finish(); Host.idle(300) }

    /** Signs in with the WeChat stand-in and, when [bind], binds [phone] with the code from the SMS outbox. */
    private fun signIn(bind: Boolean = true) {
        Host.launch(); Host.idle(2000); Host.click("同意"); Host.idle(3000)
        Host.click("我已阅读并同意隐私政策和用户协议"); Host.click("微信一键登录"); Host.idle(3000)
        // Without binding, the test carries on from the screen the WeChat login left in front.
        if (!bind) return
        val vm = ViewModelProvider(Host.current as androidx.activity.ComponentActivity)[BindPhoneViewModel::class.java]
        vm.phone.value = phone; vm.password.value = "first123"
        vm.sendCode(); Host.idle(1000)
        vm.code.value = Host.smsCode(phone)
        vm.bind(); Host.idle(2000)
        // Binding must have made the phone the stored username.
        assertEquals(phone, AppUtils.getUsername())
    }

    @Test
    fun settingsItemsOpenTheirPagesAndLogoutReturnsToLogin() {
        signIn(bind = false)
        // a VIP account, as the server records it after a purchase
        AppUtils.getLoginRespData()!!.let { it.userInfo!!.vipExpires = System.currentTimeMillis() + 86_400_000L * 10; AppUtils.saveLoginRespData(it) }
        val settings = Host.start(SettingsActivity::class.java)
        // On failure the message lists every text on screen.
        assertTrue(texts().toString(), texts().any { it.startsWith("VIP于") && it.endsWith("到期") })
        assertTrue(texts().contains("本地测试版本"))
        tapRow("用户协议")
        assertEquals(WebViewActivity::class.java, Host.current!!.javaClass); back()
        tapRow("分享给好友", idle = false)
        // The chooser intent is read from the app shadow's queue of started activities.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(Host.app).nextStartedActivity.action)
        tapRow("VIP专属在线客服")
        // A dialog must be confirmed before the customer service screen opens.
        assertTrue(Host.click("确定"))
        assertEquals(OnlineCustomerServiceActivity::class.java, Host.current!!.javaClass); back()
        assertTrue(com.belrofen.anylocation.MyApplication.mmkv().decodeBool("show_leave_message_for_customer_service")) // notice shown once
        tapRow("访问官网", idle = false)
        // The browse intent is read from the same queue without an idle wait.
        assertEquals(Intent.ACTION_VIEW, shadowOf(Host.app).nextStartedActivity.action)
        tapRow("反馈建议")
        assertEquals(FeedbackActivity::class.java, Host.current!!.javaClass); back()
        assertTrue(Host.click("给个好评")) // review: the pay page
        assertEquals(com.belrofen.anylocation.ui.pay.PayActivity::class.java, Host.current!!.javaClass); back()
        assertTrue(Host.click("退出登录"))
        // Logging out finishes settings, shows LoginActivity and clears the login state.
        assertTrue(settings.isFinishing)
        assertEquals(LoginActivity::class.java, Host.current!!.javaClass)
        assertFalse(AppUtils.isLoggedIn())
    }

    @Test
    fun newPasswordThenCancelledAccountCannotLogIn() {
        signIn()
        Host.start(AccountMgrActivity::class.java)
        assertTrue(texts().toString(), texts().containsAll(listOf("微信授权", phone)))
        assertTrue(Host.click("设置登录密码"))
        val et = screen().filterIsInstance<EditText>().first()
        et.setText("abc"); Host.click("提交")
        // "abc" has 3 characters, under the 6 the toast asks for.
        assertEquals("密码至少6位", toast())
        et.setText("newpass88"); Host.click("提交"); Host.idle(1000)
        assertEquals("密码设置成功", toast())
        assertEquals(AccountMgrActivity::class.java, Host.current!!.javaClass)
        assertTrue(Host.click("注销账号"))
        // Cancelling needs a second confirmation in its dialog.
        assertTrue(Host.click("仍要注销")); Host.idle(1000)
        assertEquals("注销成功", toast())
        assertEquals(LoginActivity::class.java, Host.current!!.javaClass)
        // the old account's phone and new password no longer log in
        val login = Host.start(PhoneLoginActivity::class.java)
        // The view model of the new PhoneLoginActivity is filled directly; a failed login must
        // leave that screen in front and no login data stored.
        val vm = ViewModelProvider(login)[PhoneLoginViewModel::class.java]
        vm.phone.value = phone; vm.password.value = "newpass88"; vm.login(); Host.idle(1000)
        assertEquals(PhoneLoginActivity::class.java, Host.current!!.javaClass)
        assertEquals(null, AppUtils.getLoginRespData())
    }

    private fun scan(req: PwdLoginAuthRequest?): String? {
        // With null the text is plain words, not a JSON request, to reach the invalid-code toast.
        val text = if (req == null) "not a request" else Gson().toJson(req)
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Pixel index i maps to column i % 300 and row i / 300, so i = 301 is column 1, row 1; set
        // matrix bits draw black.
        bmp.setPixels(IntArray(300 * 300) { if (m[it % 300, it / 300]) Color.BLACK else Color.WHITE }, 0, 300, 0, 0, 300, 300)
        val f = File(Host.app.cacheDir, "frame.png"); f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image file's path goes into this system property before the scan starts.
        System.setProperty("scan_image_path", f.absolutePath)
        val acct = Host.current!!
        // Clearing toasts makes the returned toast come from this scan only.
        ShadowToast.reset()
        assertTrue(Host.click("扫码授权设备密码登录")); Host.idle(1500)
        // The last controller is the scanner started by the click, and it must already be
        // finishing after the scan.
        val scanner = Host.controllers.last().get()
        assertEquals(ScanQrCodeActivity::class.java, scanner.javaClass)
        assertTrue(scanner.isFinishing)
        Host.idle(1000)
        return toast()
    }

    @Test
    fun scanningAuthorisesAPasswordLoginDevice() {
        signIn()
        val acct = Host.start(AccountMgrActivity::class.java)
        assertTrue(Host.click("扫码授权设备密码登录"))
        // Without camera permission the first tap shows a dialog; it is cancelled and the
        // permission granted so later scans reach the scanner.
        assertTrue(Host.dialogs().isNotEmpty()) // camera permission asked first
        Host.click("取消")
        shadowOf(Host.app).grantPermissions(Manifest.permission.CAMERA)
        fun req(user: String, age: Long) = PwdLoginAuthRequest().apply {
            // age is taken from the current time: 120_000 ms makes the request two minutes old, 0
            // makes it current.
            username = user; devId = "other-device-42"; brand = "Pixel"; model = "7"; manufacturer = "Google"; time = System.currentTimeMillis() - age
        }
        assertEquals("无效的二维码", scan(null))
        assertEquals("二维码已过期", scan(req(phone, 120_000)))
        // A request naming another username gets the not-own-code toast.
        assertEquals("非本人二维码", scan(req("13800000000", 0)))
        assertEquals("授权成功", scan(req(phone, 0)))
        var authorised = false
        // The device id used in the successful scan must now report as authorised; the wait below
        // lets the callback set the flag.
        Api.get(acct).checkPwdLoginDevAuthStatus(phone, "other-device-42", object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) { authorised = success }
        })
        Host.idle(500)
        assertTrue(authorised)
    }

    @Test
    fun feedbackChecksItsLengthAndIsStored() {
        signIn(bind = false)
        val fb = Host.start(FeedbackActivity::class.java)
        val et = screen().filterIsInstance<EditText>().first()
        et.setText("太短了"); Host.click("提交")
        // "太短了" has 3 characters, under the 10 required.
        assertEquals("最少10个字", toast())
        et.setText("长".repeat(501)); Host.click("提交")
        // 501 characters is one over the 500 limit.
        assertEquals("最多500字", toast())
        et.setText("地图选点后偶尔需要等很久才能开始模拟"); Host.click("提交"); Host.idle(1000)
        assertEquals("反馈成功", toast())
        assertTrue(fb.isFinishing)
        // The accepted feedback text must appear in the state file stored in filesDir.
        assertTrue(File(Host.app.filesDir, "stub_server_state.json").readText().contains("地图选点后偶尔需要等很久才能开始模拟"))
    }

    @Test
    fun privacyRefundAndHelpPages() {
        signIn(bind = false)
        Host.start(PrivacySettingsActivity::class.java)
        assertTrue(texts().containsAll(listOf("相机权限", "用于打开摄像头扫描二维码", "去设置")))
        // The row with this id is clicked as the switch; MMKV's default here is true, so reading
        // false shows a false value was stored.
        val switch = screen().first { it.id == com.belrofen.anylocation.R.id.layoutPersonalAds }
        switch.performClick(); Host.idle(100)
        assertFalse(com.belrofen.anylocation.MyApplication.mmkv().decodeBool("personal_ads_enabled", true))
        Host.start(RefundActivity::class.java)
        // With no paid orders the refund screen shows this text.
        assertTrue(texts().contains("暂无已支付的订单"))
        // help image: the server's help URL names an image on this machine
        val png = File(Host.app.filesDir, "help.png")
        // A 60 by 240 blue PNG is written to filesDir and helpUrl points at it through a file URI.
        Bitmap.createBitmap(60, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        AppUtils.getAppInfo()!!.helpUrl = "file://" + png.absolutePath
        val help = Host.start(HelpActivity::class.java); Host.idle(2000)
        val image = screen().filterIsInstance<android.widget.ImageView>().first { it.drawable is android.graphics.drawable.BitmapDrawable }
        // The help screen must copy the image to help/help.png in its cache and show it as a
        // BitmapDrawable with a width above zero.
        assertTrue(File(help.cacheDir, "help/help.png").exists())
        assertTrue(image.drawable.intrinsicWidth > 0)
        // A path to a file that is not there must end in the load-failed toast.
        AppUtils.getAppInfo()!!.helpUrl = "file:///nonexistent/help2.png"
        Host.start(HelpActivity::class.java); Host.idle(2000)
        assertEquals("加载失败", toast())
    }
}
