/*
 * Checks HomeActivity and PickupPointActivity, each opened by an explicit intent once a signed-in
 * user with location permission is set up. signIn agrees to the policy, logs in through the Api
 * with an openId made from the phone, and binds that phone with the code Host.smsCode returns.
 * Positions are fed through Robolectric's LocationManager shadow, and each test ends by checking
 * that the finished activity released its service connection.
 */
package com.belrofen.anylocation.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.entity.PickLocation
import com.belrofen.anylocation.ui.pickup.PickupPointActivity
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.server.Api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens from another version, each started by an explicit intent. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionTest {
    private val api get() = Api.get(Host.app)

    /**
     * Only the result code is kept; -1 means no reply came during the 300 ms idle.
     */
    private fun <T> await(call: (RespDataCallback<T>) -> Unit): Int {
        var r = -1
        call(object : RespDataCallback<T> { override fun onResponse(success: Boolean, code: Int, msg: String, data: T?) { r = code } })
        Host.idle(300)
        return r
    }

    /** A signed-in WeiXin user with a bound phone, the policy agreed and location granted. */
    private fun signIn(phone: String) {
        MyApplication.instance.onPolicyAgree()
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // openId is built from the phone, so each phone is its own account; 13900000071 signs in
        // as ov_13900000071.
        assertEquals(0, await<LoginResp> { api.loginByWeiXin(TencentLoginReq().apply { openId = "ov_$phone"; nickname = phone }, it) })
        MKMP.getInstance().getMMKV().encode("auto_login", true)
        // The SMS reply is not checked; the code is read from Host.smsCode after the idle.
        api.sendSmsCode(phone, object : SimpleRespCallback() { override fun onResponse(success: Boolean, code: Int, msg: String) {} })
        Host.idle(300)
        val code = Host.smsCode(phone)
        assertEquals(0, await<LoginResp> { api.bindPhone(phone, code, "secret1", it) })
    }

    private fun fix(lat: Double, lng: Double) {
        val lm = Host.app.getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis()
        })
        // The service is not restarted first here; 3 s of Host time carry the position to the
        // page.
        Host.idle(3000)
    }

    /**
     * The cast ties this helper to HomeActivity, and the tag must exist or the !! throws.
     */
    private fun shown(a: Activity, tag: String) =
        (a as HomeActivity).supportFragmentManager.findFragmentByTag(tag)!!.let { it.isAdded && !it.isHidden }

    @Test
    fun homeActivityShowsItsHomeAndMapPagesAndReceivesLocations() {
        signIn("13900000071")
        val home = Host.start(HomeActivity::class.java, Intent(Host.app, HomeActivity::class.java))
        Host.idle(1500)
        // Either home page may be the one shown, so both tags are accepted.
        assertTrue(shown(home, "MAIN_HOME") || shown(home, "MAIN_FREE_HOME"))
        assertFalse(shown(home, "MAIN_LOCATION"))
        (home as HomeActivity).viewModel.checkedIndex.value = 0                  // the state turns to the map page
        Host.idle(500)
        assertTrue(shown(home, "MAIN_LOCATION"))
        assertFalse(shown(home, "MAIN_HOME"))
        val page = home.supportFragmentManager.findFragmentByTag("MAIN_LOCATION") as LocationFragment
        assertFalse(page.viewModel.myLocationTime.value.orEmpty().startsWith("1970")) // no fix yet: no epoch time
        fix(39.9073, 116.3912)
        val service = home.getLocationService()
        assertNotNull(service)
        // latestLocation must follow the simulated position, here within 0.01 degrees.
        assertEquals(39.9, service!!.latestLocation!!.latitude, 0.01)
        assertTrue(page.viewModel.myAddress.value!!.isNotEmpty())
        // The page shows the address held by the service's latest location.
        assertEquals(service.latestLocation!!.address, page.viewModel.myAddress.value)
        home.finish(); Host.idle(300)
        // Finishing the activity must unbind its service connection, as the application shadow
        // records.
        assertTrue(shadowOf(Host.app).unboundServiceConnections.contains(home))
    }

    @Test
    fun pickupPointActivityReturnsThePickedPoint() {
        signIn("13900000072")
        val closed = Host.start(PickupPointActivity::class.java, Intent(Host.app, PickupPointActivity::class.java))
        assertTrue(closed.isFinishing)                                    // no type extra: the screen closes
        // Type 2 gives the end-point title and a confirm button.
        val a = Host.start(PickupPointActivity::class.java, Intent(Host.app, PickupPointActivity::class.java).putExtra("type", 2))
        assertTrue(Host.texts(a.window.decorView).containsAll(listOf("选择终点", "确定")))
        a.binding.searchEdit.setText("天安门")
        Host.idle(1500)
        // The text is entered first, then the keyboard's search action runs the search; confirm
        // returns the chosen point.
        a.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.idle(1500)
        assertTrue(Host.click("确定"))
        val r = shadowOf(a)
        assertEquals(Activity.RESULT_OK, r.resultCode)
        // The point comes back under pick_location with RESULT_OK, and its latitude must be within
        // 0.1 of 39.9.
        val p = r.resultIntent.getParcelableExtra<PickLocation>("pick_location")!!
        assertEquals(39.9, p.lat, 0.1)
        Host.idle(300)
        assertTrue(shadowOf(Host.app).unboundServiceConnections.contains(a))
    }
}
