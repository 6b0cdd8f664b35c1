/*
 * Checks MainActivity once a user is signed in: its tabs, location handling and upload, the map
 * service it binds, couple bind requests, token expiry, splash ads and the back key. Each test
 * signs a user in through Api calls directly (WeiXin login, SMS code, phone binding) and then
 * launches the app, which goes straight to the main screen. Server replies come from callbacks
 * through await and awaitCode, which idle 300 ms of Host time and read what the callback left
 * behind. Activity controllers and the JumpUtils start times are static, so closeAll resets them
 * after every test.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.service.AMapLocationService
import com.belrofen.anylocation.service.TencentMapService
import com.belrofen.anylocation.ui.login.LoginActivity
import com.belrofen.anylocation.ui.splash.SplashAdActivity
import galbedex.lib.MKMP
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.server.Api
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Every test starts with signIn and then openMain; closeAll runs after each one.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A getter, so Api.get is called again on every use instead of the result being kept.
     */
    private val api get() = Api.get(Host.app)

    /** Static state outlives a test: close its activities and the launch throttle's times. */
    @org.junit.After fun closeAll() {
        // Only activities not yet destroyed go through pause, stop and destroy, so one a test
        // already finished is not destroyed twice.
        Host.controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // The map is private to JumpUtils and reached by reflection; since JumpUtils is a Kotlin
        // object, the object itself is the receiver, and clearing the map lets the next test start
        // the same screens at once.
        com.belrofen.anylocation.utis.JumpUtils::class.java.getDeclaredField("startActivityTimeMap")
            .apply { isAccessible = true }.let { (it.get(com.belrofen.anylocation.utis.JumpUtils) as MutableMap<*, *>).clear() }
    }

    private fun <T> await(call: (RespDataCallback<T>) -> Unit): Pair<Int, T?> {
        // Holds code and data once the callback runs; if no reply comes during the idle, r stays
        // null and the !! below throws, failing the test at this call.
        var r: Pair<Int, T?>? = null
        call(object : RespDataCallback<T> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: T?) { r = code to data }
        })
        Host.idle(300)
        return r!!
    }

    private fun awaitCode(call: (SimpleRespCallback) -> Unit): Int {
        // -1 is returned when no reply arrives during the idle, so a check against 0 or 307 fails
        // instead of passing.
        var r = -1
        call(object : SimpleRespCallback() { override fun onResponse(success: Boolean, code: Int, msg: String) { r = code } })
        Host.idle(300)
        return r
    }

    /** Signs in through the server replacement as a WeiXin user, binds [phone] with the SMS code, as the login flow does. */
    private fun signIn(openId: String, phone: String) {
        assertEquals(0, await<LoginResp> { api.loginByWeiXin(TencentLoginReq().apply { this.openId = openId; nickname = openId }, it) }.first)
        // Stored so that the next launch signs in on its own and lands on MainActivity.
        MKMP.getInstance().getMMKV().encode("auto_login", true)
        // Skips the SMS and binding steps when the stored username already equals this phone.
        if (AppUtils.getUsername() == phone) return
        awaitCode { api.sendSmsCode(phone, it) }
        val code = Host.smsCode(phone)
        assertEquals(0, await<LoginResp> { api.bindPhone(phone, code, "secret1", it) }.first)
    }

    private fun openMain(): MainActivity {
        // Records the policy as agreed so the launch does not stop at the splash policy dialog;
        // the cast below fails unless MainActivity ends in front.
        MyApplication.instance.onPolicyAgree()
        Host.launch()
        Host.idle(4000)
        return Host.current as MainActivity
    }

    /**
     * The tag must exist or the !! throws; a fragment counts as shown when it is added and not
     * hidden.
     */
    private fun shown(a: MainActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag)!!.let { it.isAdded && !it.isHidden }

    /**
     * The tab's text view is not the click target: its parent takes the click.
     */
    private fun tab(a: MainActivity, text: String) {
        (Host.find(a.window.decorView, text)!!.parent as View).performClick()
        Host.idle(300)
    }

    private fun latest(userId: String) = await<LatestLocation> { api.getLatestLocation(userId, it) }.second

    private fun fix(lat: Double, lng: Double, service: com.belrofen.anylocation.service.AbstractLocationService) {
        service.startLocation()                                        // as the base class's timer restarts it
        val lm = Host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis()
        })
        // 6 s of Host time let the position reach the service, its listeners and the upload before
        // the checks.
        Host.idle(6000)
    }

    private fun dialogTexts() = Host.dialogs().flatMap { Host.texts(it.window!!.decorView) }

    @Test
    fun tabsSwitchBetweenHomeAndMapAndThePermissionPromptKeepsAnHourQuiet() {
        signIn("open_tab", "13800000061")
        val main = openMain()
        assertTrue(shown(main, "MAIN_HOME"))
        assertFalse(shown(main, "MAIN_LOCATION"))
        tab(main, "位置共享")
        assertTrue(shown(main, "MAIN_LOCATION"))
        assertFalse(shown(main, "MAIN_HOME"))
        assertTrue(dialogTexts().toString(), Host.click("取消"))   // refuse the location permission
        tab(main, "路线")
        assertTrue(shown(main, "MAIN_LOCATION"))
        assertFalse(dialogTexts().contains("申请权限"))               // no new prompt within the hour
        assertEquals("缺少定位权限，功能可能无法正常运行", ShadowToast.getTextOfLatestToast())
        // The view with id divider takes the tap that returns to the home page; afterwards neither
        // the map page nor the free home page is shown.
        main.findViewById<View>(R.id.divider)!!.performClick()
        Host.idle(300)
        assertTrue(shown(main, "MAIN_HOME"))
        assertFalse(shown(main, "MAIN_LOCATION"))
        assertFalse(shown(main, "MAIN_FREE_HOME"))
    }

    @Test
    fun fixesReachTheFragmentsAndUploadOncePerFiveMinutesButNotWhileMocking() {
        // Granted before the main screen starts, so it can start its location service at once.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signIn("open_loc", "13800000011")
        val main = openMain()
        assertTrue(main.locationService is AMapLocationService)
        assertNotNull(main.mockLocationService)
        val got = mutableListOf<com.belrofen.anylocation.entity.MapLocation>()
        // LocationSink collects every MapLocation posted on the default EventBus until it is
        // unregistered at the end.
        val sub = LocationSink(got).also { EventBus.getDefault().register(it) }
        val me = AppUtils.getLoginRespData()!!.userInfo!!.id!!
        val service = main.locationService!!
        fix(30.5, 114.3, service)
        assertTrue(got.isNotEmpty())
        assertEquals(30.5, main.locationService!!.myLocation!!.latitude, 0.01)
        // The first position after opening is uploaded, so the server's latest location for this
        // user follows it.
        assertEquals(30.5, latest(me)!!.lat!!, 0.01)
        fix(31.2, 121.4, service)                                     // within five minutes: not uploaded
        assertEquals(31.2, service.myLocation!!.latitude, 0.01)
        // The server still holds the first position while the service already has the second.
        assertEquals(30.5, latest(me)!!.lat!!, 0.01)
        service.mockRunning = true                                      // a new main screen uploads its last fix at once,
        Host.start(MainActivity::class.java); Host.idle(1500)          // but not while mocking
        assertEquals(30.5, latest(me)!!.lat!!, 0.01)
        service.mockRunning = false
        // With mocking off, a fresh MainActivity uploads the last position, 31.2.
        Host.start(MainActivity::class.java); Host.idle(1500)
        assertEquals(31.2, latest(me)!!.lat!!, 0.01)
        EventBus.getDefault().unregister(sub)
    }

    @Test
    fun withoutAMapTheTencentServiceIsBound() {
        signIn("open_tx", "13800000021")
        openMain()
        // supportMaps is cut to TencentMap after the first main screen opened; only the
        // MainActivity started afterwards sees the change.
        AppUtils.getAppInfo()!!.supportMaps = listOf("TencentMap")
        val main = Host.start(MainActivity::class.java)
        Host.idle(1500)
        assertTrue(main.locationService is TencentMapService)
        assertTrue(main.supportFragmentManager.findFragmentByTag("MAIN_LOCATION") is TencentMapLocationFragment)
    }

    /** B (phone 2) asks A (phone 1) to bind; a wrong, unregistered phone is refused with 307 first. */
    private fun bindRequestFromBToA() {
        signIn("open_a", "13800000001")
        // Logging out between accounts lets the next signIn act as a different user on the same
        // device.
        api.logout()
        signIn("open_b", "13800000002")
        assertEquals(307, awaitCode { api.bindCouple("13800000009", it) })
        // 0 means B's request to A's registered phone was accepted.
        assertEquals(0, awaitCode { api.bindCouple("13800000001", it) })
        api.logout()
        signIn("open_a", "13800000001")
    }

    @Test
    fun notificationsAndAnAcceptedBindRequestMakeTheCouple() {
        bindRequestFromBToA()
        val main = openMain()
        val texts = dialogTexts()
        // A's main screen shows B's bind request next to the welcome and help dialogs; the texts
        // list is the message shown if the check fails.
        assertTrue(texts.toString(), texts.contains("13800000002申请绑定你为好友！"))
        assertTrue(texts.contains("欢迎使用") && texts.contains("使用帮助"))
        // Accepting makes B the other half, so halfInfo and couple are both set.
        assertTrue(Host.click("同意"))
        Host.idle(1000)
        assertEquals("13800000002", MyApplication.instance.halfInfo!!.username)
        assertNotNull(MyApplication.instance.couple)
        assertTrue(Host.click("已读"))
        Host.controllers.last().pause().stop()                          // the read notification is sent on stop
        Host.idle(500)
        // Page 1 with size 5 of unread notifications must be empty once the read mark was sent.
        assertEquals(0, await<MyPage<MyNotification>> { api.queryUnreadNotifications(1, 5, it) }.second!!.records!!.size)
        Host.controllers.last().start().resume()
        Host.idle(500)
        // The right icon of the home page then reports no new messages.
        main.supportFragmentManager.findFragmentByTag("MAIN_HOME")!!.requireView().findViewById<View>(R.id.rightIcon)!!.performClick()
        Host.idle(500)
        assertEquals("暂无新消息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRejectedBindRequestLeavesNoCouple() {
        bindRequestFromBToA()
        openMain()
        assertTrue(Host.click("拒绝"))
        Host.idle(1000)
        assertNull(MyApplication.instance.couple)
        assertNull(MyApplication.instance.halfInfo)
        // After the refusal no unread message of type 1 remains among the first 100.
        assertTrue(await<List<Msg>> { api.getUnreadMessages(1, 100, it) }.second!!.none { it.type == 1 })
    }

    @Test
    fun anExpiredTokenSendsTheUserToLoginAndEventsAreHandled() {
        signIn("open_tok", "13800000031")
        var main = openMain()
        // This string event closes the main screen.
        EventBus.getDefault().post("com.belrofen.anylocation.ACTION_ON_FINISH_MAIN_ACTIVITY")
        Host.idle(300)
        assertTrue(main.isFinishing || main.isDestroyed)
        main = Host.start(MainActivity::class.java)
        // The forced-offline event sends the user to LoginActivity.
        EventBus.getDefault().post("galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE")
        Host.idle(1000)
        assertTrue(Host.current is LoginActivity)
        // Signs in again so a token is stored before the server drops it.
        signIn("open_tok", "13800000031")
        api.logout()                                                     // the server no longer accepts the saved token
        Host.start(MainActivity::class.java)
        Host.idle(1000)
        assertTrue(Host.current is LoginActivity)
        // A launch with the dropped token ends on LoginActivity with this dialog.
        assertTrue(dialogTexts().contains("您的登录状态已失效，请重新登录"))
    }

    @Test
    fun adsOnEntryAndResumeFallBackToTheCustomSplash() {
        signIn("open_ad", "13800000041")
        val main = openMain()
        // The splash-ad event opens SplashAdActivity over main; after 8 s it has closed and main
        // is in front again.
        EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
        Host.idle(500)
        assertTrue(Host.current is SplashAdActivity)
        Host.idle(8000)
        assertTrue(Host.current === main)
        val now = Long.MAX_VALUE / 2                                   // an ad was just shown: no new one for ten minutes
        MyApplication.mmkv().encode("main_splash_ad_showing_millis", now)
        MyApplication.mmkv().encode("main_inst_ad_showing_millis", now)
        // With both ad times set, the pause and resume of main after the pay-page event open only
        // the custom splash, marked by show_custom_splash_only.
        EventBus.getDefault().post("com.belrofen.anylocation.ACTION_ON_PAY_PAGE_OPENED")
        Host.idle(300)
        Host.controllers.first { it.get() === main }.pause().resume()
        Host.idle(300)
        val shown = Host.controllers.map { it.get() }.filterIsInstance<SplashAdActivity>()
        assertEquals(2, shown.size)                                     // the custom splash opened and closed itself
        assertTrue(shown.last().intent.getBooleanExtra("show_custom_splash_only", false) && shown.last().isDestroyed)
        assertTrue(Host.current === main)
    }

    @Test
    fun backLeavesTheAppWhenNothingHoldsIt() {
        signIn("open_back", "13800000051")
        val main = openMain()
        // The extra wait lets what main does after opening settle before the back press.
        Host.idle(3000)
        // Nothing holds the back key here, so it finishes main.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        Host.idle(300)
        assertTrue(shadowOf(Host.app).unboundServiceConnections.contains(main)) // its services are released
    }
}

/**
 * EventBus subscriber; with no threadMode given, on runs on the thread that posts the event, and
 * the test using it must register and unregister it.
 */
class LocationSink(private val got: MutableList<com.belrofen.anylocation.entity.MapLocation>) {
    @org.greenrobot.eventbus.Subscribe
    fun on(location: com.belrofen.anylocation.entity.MapLocation) { got += location }
}
