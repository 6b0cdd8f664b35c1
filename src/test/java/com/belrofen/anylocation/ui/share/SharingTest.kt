/*
 * A Robolectric test of location sharing between two accounts made new each run from a random
 * four-digit tag. signIn switches accounts by finishing every activity, setting stub.testOpenId,
 * logging in through WeChat and binding the phone on an account's first login, then returns the
 * AMapLocationFragment shown on tab 0. locateAt grants location permissions, starts the location
 * service and feeds a GPS fix through the LocationManager shadow. The single test alternates
 * between B and A to send, accept and then break the binding, checking toasts, dialog texts,
 * view-model values, the friend pin on the map and the navigation intents.
 */
package com.belrofen.anylocation.ui.share

import android.Manifest
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.ui.login.BindPhoneActivity
import com.belrofen.anylocation.ui.login.LoginActivity
import com.belrofen.anylocation.ui.main.AMapLocationFragment
import com.belrofen.anylocation.ui.main.MainActivity
import com.belrofen.anylocation.utis.MapNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SharingTest {
    /**
     * Four digits after seven give 11-digit phones, for example 13611111234 and 13622221234 for
     * tag 1234.
     */
    private val tag = (1000..9999).random()
    private val phoneA = "1361111$tag"
    private val phoneB = "1362222$tag"

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun dialogTexts() = Host.dialogs().flatMap { Host.texts(it.window!!.decorView) }

    /** Signs in as [openId] the way the app does (WeiXin, then binding [phone] the first time) and opens the share tab. */
    private fun signIn(openId: String, phone: String): AMapLocationFragment {
        System.setProperty("stub.testOpenId", openId)
        // The app is launched and consent tapped only when no activity exists yet, that is for the
        // first sign-in of the test.
        if (Host.controllers.isEmpty()) { Host.launch(); Host.idle(2000); Host.click("同意"); Host.idle(5000) }
        Host.controllers.forEach { it.get().finish() }; Host.idle(500) // the other account leaves the app
        // If finishing the others leaves a LoginActivity in front it is used; otherwise a new one
        // is started.
        val login = Host.current as? LoginActivity ?: Host.start(LoginActivity::class.java)
        login.binding.chkAgree.isChecked = true
        Host.click("微信一键登录"); Host.idle(1000)
        (Host.current as? BindPhoneActivity)?.let { page ->
            page.binding.phoneEdit.setText(phone)
            Host.idle(500)
            Host.click("获取验证码")
            page.binding.codeEdit.setText(Host.smsCode(phone))
            page.binding.passwordEdit.setText("secret123")
            Host.click("绑定"); Host.idle(1000)
        }
        // The tap on "关闭" is not checked, so the sign-in goes on whether or not that label is on
        // screen.
        Host.click("关闭")
        val main = Host.current as MainActivity
        // Tab 0 holds the fragment tagged MAIN_LOCATION, which is returned.
        main.viewModel.checkedIndex.value = 0
        Host.idle(1000)
        return main.supportFragmentManager.findFragmentByTag("MAIN_LOCATION") as AMapLocationFragment
    }

    private fun locateAt(lat: Double, lng: Double) {
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        (Host.current as MainActivity).locationService?.startLocation()
        val lm = Host.app.getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f })
        Host.idle(3000)
    }

    private fun bindTo(phone: String) {
        // The friend-binding page must be in front; tapping the friend head opens it.
        val page = Host.current as BindActivity
        page.binding.phoneInput.setText(phone)
        assertTrue(Host.click("发送好友申请"))
    }

    @Test
    fun twoAccountsBindSeeEachOtherRouteAndUnbind() {
        var f = signIn("o_share_b_$tag", phoneB)
        locateAt(31.2397, 121.4998)
        f = signIn("o_share_a_$tag", phoneA)
        locateAt(39.9087, 116.3975)
        f.binding.tvRouteAction.performClick()
        // Route planning with no end point chosen gives this toast.
        assertEquals("未选择终点，无法规划路线", toast())
        f.binding.ivFriendHead.performClick(); Host.idle(1000)
        assertTrue(f.viewModel.myAddress.value!!.contains("天安门"))
        bindTo("1234567")
        // A 7-digit number is refused as a wrong phone.
        assertEquals("手机号错误", toast())
        bindTo(phoneA)
        // The account's own number is refused with this toast.
        assertEquals("请输入朋友的手机号", toast())
        bindTo("13900000000")
        assertTrue(Host.click("观看广告")); Host.idle(6000) // not VIP: the ad gate; no ad fills, so it binds
        assertTrue(dialogTexts().contains("对方未注册“AnyLocation”，请让对方先安装注册“AnyLocation”"))
        Host.click("确定")
        bindTo(phoneB)
        assertTrue(Host.click("观看广告")); Host.idle(6000)
        assertTrue(dialogTexts().contains("好友申请已发送，请耐心等待对方同意"))
        Host.click("确定")
        // The friend accepts on the main screen.
        f = signIn("o_share_b_$tag", phoneB)
        // B taps "同意" on the pending request after signing in again.
        assertTrue(Host.click("同意")); Host.idle(1000)
        assertEquals(true, f.viewModel.bound.value)
        f = signIn("o_share_a_$tag", phoneA)
        val main = Host.current as MainActivity
        assertEquals(true, f.viewModel.bound.value)
        f.binding.ivFriendHead.performClick(); Host.idle(1000) // the friend view
        // The friend's username is masked to "136****" and the last four digits, for example
        // "136****1234".
        assertEquals("136****" + phoneB.takeLast(4), f.viewModel.friendUsername.value)
        // Reflection opens PlainMap's private pins list so the markers on the map can be counted.
        val pins = com.amap.api.maps.PlainMap::class.java.getDeclaredField("pins").apply { isAccessible = true }
        locateAt(22.54, 114.05) // I move away from the friend
        main.viewModel.checkedIndex.value = 1; Host.idle(300)
        main.viewModel.checkedIndex.value = 0; Host.idle(1000) // shown again, it still shows the friend
        val pin = (pins.get(f.binding.mapView.plainMap) as List<*>).single() as com.amap.api.maps.PlainMap.Pin
        assertEquals(com.belrofen.anylocation.R.drawable.ic_location_friend, pin.icon)
        // The pin's latitude must match the friend location in MyApplication's halfInfo within
        // 0.001.
        assertEquals(MyApplication.instance.halfInfo!!.location!!.lat!!, pin.lat, 0.001)
        assertTrue(f.viewModel.friendAddress.value!!.isNotEmpty())
        assertEquals(f.viewModel.friendAddress.value, f.viewModel.endAddress.value) // the end point follows the friend
        f.binding.tvRouteAction.performClick()
        // With no map app installed the route tap gives this toast; after the AMap package is
        // installed a dialog lists map apps.
        assertEquals("未安装地图软件，无法规划路线", toast())
        shadowOf(Host.app.packageManager).installPackage(PackageInfo().apply { packageName = MapNavigator.amapPackage })
        f.binding.tvRouteAction.performClick(); Host.idle(300)
        Host.find(Host.dialogs().last().window!!.decorView, "高德地图")!!.performClick()
        assertTrue(shadowOf(Host.app).nextStartedActivity.data.toString().startsWith("amapuri://route/plan"))
        // A listener built directly with these coordinates must start an intent whose data carries
        // the end latitude as dlat.
        com.belrofen.anylocation.ui.dialog.MapNavigationClickListener(
            com.belrofen.anylocation.ui.dialog.SelectMapDialog(main, 39.9, 116.4, 31.2, 121.5), main, 39.9, 116.4, 31.2, 121.5).onClick(f.binding.tvRouteAction)
        assertTrue(shadowOf(Host.app).nextStartedActivity.data.toString().contains("dlat=31.2"))
        f.binding.tvShowMap.performClick()
        assertEquals("android.intent.action.CHOOSER", shadowOf(Host.app).nextStartedActivity.action) // openAmapShowMap
        // A picked end point (type 2) replaces the friend's.
        f.binding.tvSelectEnd.performClick(); Host.idle(1000)
        val picker = Host.current!!
        assertTrue(Host.texts(picker.window.decorView).contains("选择终点"))
        (picker as com.belrofen.anylocation.ui.pickup.AMapPickupPointActivity).viewModel.city.value = "上海市"
        picker.binding.searchInput.setText("外滩"); Host.idle(1500)
        picker.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); Host.idle(1500)
        assertTrue(Host.click("确定")); Host.idle(1500)
        Host.idle(500)
        // A picked end point clears the friend-location flag and replaces the end address.
        assertEquals(false, f.viewModel.isEndFriendLocation.value)
        assertTrue(f.viewModel.endAddress.value!!.contains("外滩"))
        f.binding.ivUnbind.performClick()
        assertTrue(dialogTexts().contains("确定解除绑定关系吗？"))
        // Confirming the unbind dialog must give the success toast and clear bound.
        assertTrue(Host.click("确定")); Host.idle(1000)
        assertEquals("解绑成功", toast())
        assertEquals(false, f.viewModel.bound.value)
        main.viewModel.checkedIndex.value = 2 // sharing hidden: the map stays empty
        Host.idle(500)
        assertEquals(0, (pins.get(f.binding.mapView.plainMap) as List<*>).size)
        f = signIn("o_share_b_$tag", phoneB)
        // After A unbinds, B's next sign-in also shows no binding.
        assertEquals(false, f.viewModel.bound.value)
    }
}
