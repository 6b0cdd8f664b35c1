/*
 * Robolectric tests for the map pick-up screens: the AMap picker opened on its own, the Tencent
 * picker reached from the saved-addresses screen, and the picker opened from the free home page.
 * Helpers collect views of a given type from the window tree, choose rows in the city dialog's
 * ListViews, type into the first EditText, fire the search action, drag the marker with synthetic
 * touches and read the result the picker sets. The Tencent test signs in with a new open id and
 * phone and restricts the supported maps to one. At its end it restores both maps and runs the
 * free home page check, which needs MainActivity in front after the saved-addresses screen closes.
 */
package com.belrofen.anylocation.ui.pickup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.ui.edit.ModifyAddressActivity
import com.belrofen.anylocation.ui.login.BindPhoneActivity
import com.belrofen.anylocation.ui.login.LoginActivity
import com.belrofen.anylocation.ui.main.MainActivity
import com.belrofen.anylocation.ui.main.FreeHomePageFragment
import com.belrofen.anylocation.utis.Util
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickupPointTest {
    /**
     * The "type" extra is added only for a non-null type; the AMap test expects a picker opened
     * without it to finish at once.
     */
    private fun open(cls: Class<out Activity>, type: Int?) =
        Host.start(cls, Intent(Host.app, cls).apply { type?.let { putExtra("type", it) } })

    /**
     * Depth-first collection of root and its descendants that are instances of cls; a matching
     * view is returned as is, without searching inside it.
     */
    private fun <T : View> views(root: View, cls: Class<T>): List<T> = when {
        cls.isInstance(root) -> listOf(cls.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), cls) }
        else -> emptyList()
    }

    /**
     * Text from every window root, so rows in open dialogs count as well as the activity's own
     * views.
     */
    private fun texts() = Host.roots().flatMap { Host.texts(it) }

    /** Chooses the row showing [text] in the open city picker. */
    private fun choose(text: String) {
        // Only dialog ListViews are searched, and the first list holding an item equal to text is
        // used; first throws if no list has it.
        val lv = Host.dialogs().flatMap { views(it.window!!.decorView, ListView::class.java) }
            .first { l -> (0 until l.count).any { l.getItemAtPosition(it) == text } }
        val pos = (0 until lv.count).first { lv.getItemAtPosition(it) == text }
        // A null view still fires the list's item-click listener for pos, as a tap on that row
        // does.
        lv.performItemClick(null, pos, pos.toLong())
    }

    private fun pickCity(province: String, city: String) {
        assertTrue(Host.click("切换城市"))
        // The city row is looked for only after the province tap, in whichever dialog list then
        // holds it.
        choose(province); choose(city)
        assertTrue(Host.click("确定"))
    }

    private fun type(a: Activity, text: String) {
        // The first EditText in the tree is the search box; the wait lets the text-change handling
        // and any lookup it starts finish before the next check.
        views(a.window.decorView, EditText::class.java).first().setText(text)
        Host.idle(1500)
    }

    private fun searchKey(a: Activity) {
        views(a.window.decorView, EditText::class.java).first().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.idle(1500)
    }

    /** Drags the marker at the map's centre (where a marked point sits) by [dx], [dy] pixels, as a finger does. */
    private fun dragMarker(map: View, dx: Float, dy: Float) {
        val x = map.width / 2f
        // The touch lands 16 dp above the centre, for example 32 px above it at density 2.
        val y = map.height / 2f - 16 * map.resources.displayMetrics.density
        // All three events share one down time and event time.
        val t = SystemClock.uptimeMillis()
        // Down, move by dx and dy, then up at the moved point make a single drag; meta state is 0.
        for ((action, px, py) in listOf(Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_MOVE, x + dx, y + dy),
            Triple(MotionEvent.ACTION_UP, x + dx, y + dy))) map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, px, py, 0))
        Host.idle(200)
    }

    /** The picker's result, which Host hands back to [caller] as Android does when the picker finishes. */
    private fun returnResult(caller: Activity, picker: Activity): PickLocation? {
        // The picker's shadow keeps the result code and intent that setResult stored.
        val r = shadowOf(picker)
        Host.idle(500)
        // After the wait the caller must be back in front, which means the picker has finished.
        assertEquals(caller, Host.current)
        return r.resultIntent?.getParcelableExtra("pick_location")
    }

    private fun signIn() {
        // A new open id each run, so the WeChat login leads to the BindPhoneActivity that the next
        // lines cast to.
        System.setProperty("stub.testOpenId", "o_pick_" + System.nanoTime())
        Host.launch(); Host.idle(2000); Host.click("同意"); Host.idle(5000)
        (Host.current as LoginActivity).binding.chkAgree.isChecked = true
        Host.click("微信一键登录"); Host.idle(1000)
        val page = Host.current as BindPhoneActivity
        // An 8-digit random suffix gives an 11-digit number, for example 137 + 12345678 =
        // 13712345678.
        val phone = "137" + (10000000..99999999).random()
        page.binding.phoneEdit.setText(phone)
        Host.idle(500)
        assertTrue(Host.click("获取验证码"))
        // The code is read for the number just typed, after the code request sent it.
        page.binding.codeEdit.setText(Host.smsCode(phone))
        page.binding.passwordEdit.setText("secret123")
        Host.click("绑定"); Host.idle(1000)
    }

    @Test
    fun amapPickByCityPickerTipsSearchAndDrag() {
        // The policy consent is applied directly, since this test starts the picker without
        // launching the app.
        MyApplication.instance.onPolicyAgree()
        val closed = open(AMapPickupPointActivity::class.java, null)
        // Opened without a "type" extra, the picker finishes itself.
        assertTrue(closed.isFinishing)
        val a = open(AMapPickupPointActivity::class.java, 1)
        assertTrue(texts().containsAll(listOf("新增模拟定位", "添加")))
        searchKey(a) // empty search: nothing happens
        assertTrue(Host.dialogs().isEmpty())
        pickCity("广东省", "深圳市")
        assertTrue(texts().contains("深圳市"))
        assertTrue(Host.click("切换城市")) // opened again, it lists each province once
        assertEquals(1, texts().count { it == "广东省" })
        assertTrue(Host.click("取消"))
        type(a, "世界")
        // Typing "世界" must show this tip, and tapping its text picks it.
        assertTrue(Host.click("世界之窗"))
        type(a, "火星基地")
        searchKey(a)
        // A query that finds nothing shows this toast.
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast())
        type(a, "深圳湾公园")
        searchKey(a)
        // The point after the search, compared after the drag to show the marker moved it.
        val found = (a as AMapPickupPointActivity).viewModel.point.value
        dragMarker(a.binding.mapView, 30f, 0f)
        assertTrue(found != a.viewModel.point.value)
        assertTrue(Host.click("添加"))
        Host.idle(1500)
        val r = shadowOf(a)
        val p = r.resultIntent?.getParcelableExtra<PickLocation>("pick_location")
        // Only the result code is checked here.
        assertEquals(Activity.RESULT_OK, r.resultCode)
    }

    @Test
    fun tencentPickForTheSavedAddresses() {
        signIn()
        // With TencentMap as the sole supported map, the add-address tap opens the Tencent picker
        // the next line casts to.
        AppUtils.getAppInfo()!!.supportMaps = listOf("TencentMap")
        val caller = Host.start(ModifyAddressActivity::class.java)
        assertTrue(Host.click("添加地址"))
        val a = Host.current as TencentMapPickupPointActivity
        assertTrue(texts().contains("新增模拟定位"))
        pickCity("浙江省", "杭州市")
        type(a, "西湖")
        assertTrue(texts().containsAll(listOf("西湖风景名胜区", "灵隐寺"))) // input tips within the city
        Thread.sleep(2000) // suggestions are asked at most once per 2 s
        type(a, "广场"); searchKey(a)
        // The point found for these words in Hangzhou, compared later with the point for the same
        // words in Shanghai.
        val wulin = a.viewModel.point.value
        pickCity("上海市", "上海市")
        // The box is cleared and 2 s pass, so the next typing of the same words is asked anew
        // under the limit noted above.
        type(a, ""); Thread.sleep(2000)
        type(a, "广场") // the same words in another city ask that city
        assertTrue(texts().contains("人民广场") && !texts().contains("武林广场"))
        searchKey(a)
        assertTrue(a.viewModel.point.value != wulin)
        pickCity("浙江省", "杭州市")
        type(a, "")
        type(a, "灵隐寺")
        searchKey(a)
        assertTrue(a.viewModel.point.value!!.contains("30.2409"))
        assertTrue(Host.click("添加"))
        Host.idle(1500)
        // The picker's "添加" tap returns its result to the saved-addresses screen.
        val p = returnResult(caller, a)
        assertTrue(p!!.address!!.contains("灵隐寺"))
        assertTrue(texts().contains("给地址起个名字")) // the saved-addresses screen names the picked point
        // Closing the saved-addresses screen brings MainActivity back in front, which the
        // follow-on check needs.
        Host.current!!.finish(); Host.idle(300)
        AppUtils.getAppInfo()!!.supportMaps = listOf("AMap", "TencentMap")
        freeHomePagePicksAPointAndShowsItsDistance()
    }

    private fun freeHomePagePicksAPointAndShowsItsDistance() {
        val main = Host.current as MainActivity
        // Reflection sets the private goods field on the AppUtils object to an empty list before
        // the tabs are switched.
        AppUtils::class.java.getDeclaredField("goods").apply { isAccessible = true }.set(AppUtils, emptyList<Any>())
        // Setting 0 then 1 makes a real change to tab 1 even if it was already selected, and the
        // free home fragment is then found by its tag.
        main.viewModel.checkedIndex.value = 0; Host.idle(300)
        main.viewModel.checkedIndex.value = 1; Host.idle(300)
        val free = main.supportFragmentManager.findFragmentByTag("MAIN_FREE_HOME") as FreeHomePageFragment
        assertTrue(texts().containsAll(listOf("未授予定位权限，无法获取当前位置", "推荐一个好用的定位应用")))
        // The tap first shows a notice, dismissed with "知道了", and then the picker is in front.
        assertTrue(Host.click("选择地点，查看经纬度与距离"))
        assertTrue(Host.click("知道了"))
        val picker = Host.current!!
        assertTrue(texts().contains("选择位置"))
        type(picker, "天安门"); searchKey(picker)
        assertTrue(Host.click("选择")); Host.idle(1500)
        val p = returnResult(main, picker)!!
        assertEquals("当前选择位置信息", free.viewModel.title.value)
        assertEquals(p.address, free.viewModel.address.value)
        assertEquals("0m", free.viewModel.distance.value) // no location yet: no distance
        // Permissions are granted before startLocation so the service can receive the fix
        // simulated through the LocationManager shadow.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Util.getLocationService()!!.startLocation()
        val lm = Host.app.getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2397; longitude = 121.4998; time = System.currentTimeMillis(); accuracy = 5f })
        Host.idle(3000)
        // The distance from the picked point to this fix must be in km with two decimals, such as
        // "12.34km".
        assertTrue(free.viewModel.distance.value!!.matches(Regex("\\d+\\.\\d\\dkm")))
        assertTrue(texts().containsAll(listOf("当前选择位置信息", p.address, free.viewModel.distance.value)))
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9075; longitude = 116.3915; time = System.currentTimeMillis(); accuracy = 5f })
        Host.idle(3000)
        // For the second fix the distance must be whole metres, such as "850m".
        assertTrue(free.viewModel.distance.value!!.matches(Regex("\\d+m")))
        // The settings icon opens SettingsActivity, checked by its simple class name.
        free.binding.ivSettings.performClick(); Host.idle(500)
        assertTrue(Host.current!!.javaClass.simpleName == "SettingsActivity")
    }
}
