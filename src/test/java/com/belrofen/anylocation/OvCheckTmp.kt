package com.belrofen.anylocation

import android.Manifest
import android.content.Intent
import com.belrofen.anylocation.ui.main.HomeActivity
import com.belrofen.anylocation.ui.pickup.PickupPointActivity
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.UserInfo
import galbedex.lib.utils.AppUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class OvCheckTmp {
    private fun setup() {
        MyApplication.instance.onPolicyAgree()
        AppUtils.saveLoginRespData(LoginRespData().apply { userInfo = UserInfo().apply { id = "u1"; username = "13800000000" } })
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = Host.app.getSystemService(android.location.LocationManager::class.java)
        val loc = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 39.907; longitude = 116.391; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() }
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(loc)
        Host.registerServices()
    }

    @Test
    fun home() {
        setup()
        Host.start(HomeActivity::class.java)
        Host.idle(3000)
        println(Host.describe())
        Host.screenshot(File("target/ovscreens/home.png"))
        for (t in System.getProperty("ovclicks", "").split(',').filter { it.isNotBlank() }) {
            println("[click] $t -> " + Host.click(t))
            Host.idle(2000)
            println(Host.describe())
        }
        Host.screenshot(File("target/ovscreens/home2.png"))
    }

    @Test
    fun pickup() {
        setup()
        Host.start(PickupPointActivity::class.java, Intent(Host.app, PickupPointActivity::class.java).putExtra("type", 2))
        Host.idle(3000)
        println(Host.describe())
        Host.screenshot(File("target/ovscreens/pickup.png"))
        val a = Host.current as PickupPointActivity
        println("vm address=" + a.viewModel.address.value)
        a.binding.searchEdit.setText("故宫")
        Host.idle(1000)
        println("tips=" + a.viewModel.tips.value?.map { it.name })
        a.binding.searchEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Host.idle(2000)
        println(Host.describe())
        println("vm address=" + a.viewModel.address.value)
        Thread.sleep(2100)
        a.binding.searchEdit.setText("颐和")
        Host.idle(1000)
        println("tips=" + a.viewModel.tips.value?.map { it.name } + " " + Host.describe())
        println("click tip " + (Host.find(a.window.decorView, "颐和园")!!.parent as android.view.View).performClick())
        Host.idle(1500)
        println("vm address=" + a.viewModel.address.value + " tips=" + a.viewModel.tips.value?.size)
        Host.click("确定")
        Host.idle(500)
        val r = shadowOf(a).resultIntent
        println("result=" + shadowOf(a).resultCode + " " + r?.getParcelableExtra<com.belrofen.anylocation.entity.PickLocation>("pick_location")?.let { it.address + " " + it.lat + "," + it.lng })
    }
}
