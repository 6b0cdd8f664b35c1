/*
 * Checks the home page that runs location mocking: its default texts, starting and stopping the
 * mock, the mock-location permission check, the VIP gate, mock settings, the floating view in
 * background, saved addresses and the reward-ad extension. signIn goes through the login screens
 * with a fresh openId and phone, empties this user's saved mock locations, and returns the
 * MainActivity in front. Most tests start the mock by runByAd, then read HomePageFragment's
 * viewModel, MMKV keys or screen texts. Host.describe is printed at several steps so a failing run
 * shows the screen as it was.
 */
package com.belrofen.anylocation.ui.main.mock

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.ui.edit.ModifyAddressActivity
import com.belrofen.anylocation.ui.login.BindPhoneActivity
import com.belrofen.anylocation.ui.login.LoginActivity
import com.belrofen.anylocation.ui.main.MainActivity
import com.belrofen.anylocation.utis.Util
import com.belrofen.anylocation.data.source.DataSourceManager
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * The qualifiers fix screen size and density for every test, so lists and dialogs are laid out the
 * same on each run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MockTest {
    /** Signs a new user in (WeiXin stand-in, then the phone binding with the code from the SMS outbox). */
    private fun signIn(): MainActivity {
        // Background location is granted as well as fine and coarse, before the app starts.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // A fresh openId per call means each test signs in a new user and reaches the phone
        // binding page.
        System.setProperty("stub.testOpenId", "o_mock_" + System.nanoTime())
        Host.launch(); Host.idle(2000); Host.click("同意"); Host.idle(5000)
        (Host.current as LoginActivity).binding.chkAgree.isChecked = true
        Host.click("微信一键登录"); Host.idle(1000)
        val page = Host.current as BindPhoneActivity
        // Inclusive eight-digit range, so the phone always has eleven digits.
        val phone = "137" + (10000000..99999999).random()
        page.binding.phoneEdit.setText(phone); Host.idle(300)
        Host.click("获取验证码")
        page.binding.codeEdit.setText(Host.smsCode(phone))
        page.binding.passwordEdit.setText("secret123"); Host.idle(300)
        Host.click("绑定"); Host.idle(3000)
        // Closes the dialog shown after binding; the result of the click is not checked.
        Host.click("关闭")
        // The database outlives one test in this JVM and the server stand-in hands out ids afresh: start empty.
        kotlinx.coroutines.runBlocking { DataSourceManager.getMockLocationDataSource(Host.app).delete(AppUtils.getUserId()!!) }
        Host.idle(500)
        // The printout only helps when reading a failure; nothing checks it.
        println(Host.describe())
        return Host.current as MainActivity
    }

    /**
     * Texts from every root, so activity and dialog text are searched together.
     */
    private fun texts() = Host.roots().flatMap { Host.texts(it) }
    /**
     * single throws unless exactly one HomePageFragment is attached.
     */
    private fun home(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()

    /** Starts the mock through the run button and the VIP gate's ad path (the ad stand-in fills none). */
    private fun runByAd() {
        assertTrue(Host.click("开始模拟"))
        println(Host.describe())
        // The long wait covers the ad path before the mock state is read.
        assertTrue(Host.click("观看广告")); Host.idle(7000)
    }

    @Test
    fun homePageShowsTheDefaultAddressFrequencyAndVipText() {
        signIn()
        val t = texts()
        println(t)
        // The default address and coordinates, 10ms as frequency, the VIP extension button and the
        // run button must all be on screen.
        assertTrue(t.toString(), t.containsAll(listOf("默认模拟位置", "福建省三明市尤溪县西城镇001乡道",
            "经度：118.03500  纬度：26.25680", "10ms", "看视频延长会员", "开始模拟")))
    }

    @Test
    fun startFeedsTheTestProvidersUntilStopAndBackCannotLeave() {
        val main = signIn()
        // What MainActivity's permission callback does once location is granted (granted here before start).
        main.locationService!!.startLocation()
        runByAd()
        val vm = home(main).viewModel
        assertEquals(true, vm.running.value)
        Host.idle(3000)
        println(Host.describe())
        val loc = main.locationService!!.myLocation!!
        // The service's position must match the coordinates held by the view model, to 1e-4.
        assertEquals(vm.latitude, loc.latitude, 1e-4)
        assertEquals(vm.longitude, loc.longitude, 1e-4)
        assertEquals(vm.latitude, vm.lat.value!!.toDouble(), 1e-4) // shown with the jitter
        // While the mock runs, back does not leave the app.
        main.onBackPressed(); Host.idle(200)
        assertFalse(main.isFinishing)
        // Either label is accepted for the button that stops the mock.
        assertTrue(Host.click("停止模拟") || Host.click("开始模拟"))
        println(Host.describe())
        assertEquals(false, vm.running.value)
        // Android's real fix comes through again once the test provider is gone.
        val lm = Host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 })
        Host.idle(1000)
        assertEquals(39.9, lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!.latitude, 1e-6)
        // isMock is false, so the reading came through a normal provider and not a test one.
        assertFalse(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!.isMock)
    }

    @Test
    fun notAllowedAsMockAppAsksForDeveloperOptions() {
        val ops = Host.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_ERRORED for the mock-location app op, set before sign-in, keeps this app from being
        // the mock location app.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), Host.app.packageName, AppOpsManager.MODE_ERRORED)
        val main = signIn()
        runByAd()
        println(Host.describe())
        assertEquals(false, home(main).viewModel.running.value)
        assertTrue(texts().toString(), texts().any { it.contains("模拟位置信息应用") })
        // The last dialog's confirm asks for developer settings; the main looper is idled so the
        // start is recorded.
        Host.find(Host.dialogs().last().window!!.decorView, "确定")!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // This action string is the one of Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS.
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", shadowOf(Host.app).nextStartedActivity?.action)
    }

    @Test
    fun vipGateWithoutVipOffersPayAndStaysUnpaid() {
        val main = signIn()
        assertTrue(Host.click("开始模拟"))
        assertTrue(texts().any { it.contains("开通会员，无使用限制") })
        // Choosing to pay leaves the mock not running.
        assertTrue(Host.click("开通会员")); Host.idle(1000)
        println(Host.describe())
        assertEquals(false, home(main).viewModel.running.value)
    }

    @Test
    fun settingsDialogAndFrequencyAreStored() {
        val main = signIn()
        assertTrue(Host.click("模拟设置"))
        println(Host.describe())
        // 切换 and 位置抖动 change the mode and the jitter; the two MMKV checks below show what they
        // stored.
        assertTrue(Host.click("切换"))
        assertTrue(Host.click("位置抖动"))
        assertTrue(Host.click("确定"))
        assertEquals(1, MyApplication.mmkv().decodeInt("mock_mode", 0))
        assertFalse(MyApplication.mmkv().decodeBool("mock_jitter_enabled", true))
        // The bottom divider opens the frequency list.
        main.findViewById<View>(R.id.bottomDivider)!!.performClick(); Host.idle(500)
        println(Host.describe())
        val lv = Host.dialogs().last().findViewById<android.widget.ListView>(R.id.lv)!!
        // The row at position 5 stores 30 in frequency and the home page then shows 30ms;
        // decodeInt's 10 is only its fallback.
        lv.performItemClick(lv.getChildAt(5), 5, 0); Host.idle(300)
        assertEquals(30, MyApplication.mmkv().decodeInt("frequency", 10))
        assertTrue(texts().contains("30ms"))
    }

    @Test
    fun backgroundRunShowsTheFloatingViewAndItStopsTheMock() {
        val main = signIn()
        // Three taps reach the background-run settings; overlays are then allowed through
        // ShadowSettings before the dialog is dismissed.
        assertTrue(Host.click("模拟设置")); assertTrue(Host.click("后台模拟")); assertTrue(Host.click("后台运行设置"))
        println(Host.describe())
        ShadowSettings.setCanDrawOverlays(true)
        Host.dialogs().last().dismiss()
        runByAd()
        val service = main.mockLocationService!!
        assertTrue(service.isRunning)
        // The to-background event makes the home page attach its floating view.
        EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND"); Host.idle(500)
        // floatingMockView and its binding are private, so reflection reads them; the binding's
        // root is the view that gets attached.
        val floating = HomePageFragment::class.java.getDeclaredField("floatingMockView").apply { isAccessible = true }.get(home(main))!!
        val root = (floating.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(floating) as androidx.viewbinding.ViewBinding).root
        assertTrue(root.isAttachedToWindow)
        // The stop item ends the mock service and removes the floating view.
        root.findViewById<View>(R.id.itemStop)!!.performClick(); Host.idle(500)
        assertFalse(service.isRunning)
        assertFalse(root.isAttachedToWindow)
    }

    @Test
    fun savedAddressesAddCheckDeleteAndSave() {
        val main = signIn()
        assertTrue(Host.click("修改地址"))
        val page = Host.current as ModifyAddressActivity
        println(Host.describe())
        // Each add taps the add button, which starts a picker for result with type 1, then feeds
        // the page a picked location whose address is the name plus 路.
        fun add(name: String, lat: Double, lng: Double) {
            assertTrue(Host.click("添加地址"))
            val pick = shadowOf(page).nextStartedActivityForResult.intent
            assertEquals(1, pick.getIntExtra("type", -1))
            // The picker is closed if it came to the front, so the page is current when the result
            // arrives.
            Host.current!!.takeIf { it !== page }?.finish()
            shadowOf(page).receiveResult(pick, android.app.Activity.RESULT_OK,
                Intent().putExtra("pick_location", PickLocation().apply { this.lat = lat; this.lng = lng; address = "$name 路" }))
            Host.idle(300)
            println(Host.describe())
            // Confirming with an empty name keeps the naming dialog open with its prompt.
            Host.click("确定"); Host.idle(300)
            assertTrue(texts().contains("给地址起个名字")) // an empty name is refused
            val et = Host.dialogs().last().findViewById<android.widget.EditText>(R.id.etName)!!
            et.setText(name); Host.click("确定"); Host.idle(1500)
        }
        add("公司", 31.2304, 121.4737)
        add("学校", 30.5728, 104.0668)
        // Depth-first search of the view tree for the first RecyclerView; null when there is none.
        fun rv(v: View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rv(g.getChildAt(it)) } }
        val list = rv(page.window.decorView)!!
        println(Host.describe())
        // Two entries after two adds.
        assertEquals(2, list.adapter!!.itemCount)
        val vm = page.viewModel
        // The first one added is checked; a tap checks the second, a long press deletes it and the check moves on.
        assertEquals(listOf("学校" to false, "公司" to true), vm.locations.value!!.map { it.name to it.checked })
        list.getChildAt(0).performClick(); Host.idle(300)
        // The tap on the top row moves the check to it.
        assertEquals(listOf(true, false), vm.locations.value!!.map { it.checked })
        list.getChildAt(0).performLongClick(); Host.idle(300)
        // The long press asks to delete; confirming removes 学校 and the check goes back to 公司.
        assertTrue(Host.click("确定")); Host.idle(1500)
        assertEquals(listOf("公司" to true), vm.locations.value!!.map { it.name to it.checked })
        // The page's confirm saves and returns to MainActivity.
        assertTrue(Host.click("确定")); Host.idle(1500)
        repeat(5) { Thread.sleep(300); Host.idle(300) } // Room answers on its own threads
        assertTrue(Host.current is MainActivity)
        Host.idle(500)
        // Home then shows the saved name and its address.
        assertTrue(texts().toString(), texts().containsAll(listOf("公司", "公司 路")))
    }

    @Test
    fun vipPostponeByRewardAdKeepsTheGapAndTheDailyLimit() {
        signIn()
        assertTrue(Host.click("看视频延长会员"))
        // The dialog explains the reward; watching finds no ad, so the toast reports the failed
        // fetch.
        assertTrue(texts().any { it.startsWith("观看视频广告可随机获得") })
        assertTrue(Host.click("立即观看")); Host.idle(6000)
        assertEquals("广告拉取失败", ShadowToast.getTextOfLatestToast())
        assertTrue(Host.click("看视频延长会员"))
        // A second request within a minute is refused.
        assertTrue(texts().contains("您的操作太快了，请至少间隔1分钟再来"))
        assertTrue(Host.click("知道了"))
        // Writes the day's counter, keyed by the start of today in milliseconds, as 10 with a
        // lifetime of 86400 s, one day; the next request then meets the daily-limit toast.
        MyApplication.autoKeyMmkv.encode("postponevip_${cn.wandersnail.commons.util.DateUtils.getStartOfDay(System.currentTimeMillis())}", 10, 86400)
        assertTrue(Host.click("看视频延长会员"))
        assertEquals("今日延期次数已用完，请明日再来", ShadowToast.getTextOfLatestToast())
    }
}
