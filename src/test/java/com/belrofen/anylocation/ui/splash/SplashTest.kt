/*
 * Robolectric tests of the splash screen's first-run flow. Each test launches the splash activity
 * through Host, waits with Host.idle, clicks a dialog button by its label, and then checks that
 * the splash activity finishes. Agreeing to the policy stores agreePolicy and opens LoginActivity.
 * Declining leaves agreePolicy false and starts nothing. With no network, startup shows an error
 * dialog that closes the splash.
 */
package com.belrofen.anylocation.ui.splash

import android.content.Context
import android.net.ConnectivityManager
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun firstRunAgreeingToThePolicyOpensLogin() {
        val splash = Host.launch()
        Host.idle(2000)
        assertTrue(Host.click("同意"))
        Host.idle(5000)
        assertTrue(MyApplication.instance.agreePolicy)
        assertTrue(splash.isFinishing)
        assertEquals(LoginActivity::class.java, Host.current!!.javaClass)
        assertTrue(Host.texts(Host.current!!.window.decorView).contains("微信一键登录"))
    }

    @Test
    fun decliningThePolicyClosesTheApp() {
        val splash = Host.launch()
        Host.idle(2000)
        assertTrue(Host.click("不同意"))
        assertTrue(splash.isFinishing)
        assertFalse(MyApplication.instance.agreePolicy)
        // No activity was queued to start, so declining closes the app without opening login.
        assertEquals(null, shadowOf(Host.app).nextStartedActivity)
    }

    @Test
    fun withoutNetworkTheInitFailurePromptCloses() {
        val cm = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the shadow's active network info leaves no connected network before launch, so
        // startup must end in the network-error dialog checked below.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = Host.launch()
        Host.idle(2000)
        val texts = Host.dialogs().flatMap { Host.texts(it.window!!.decorView) }
        // If the check fails, the message shows all the text gathered from the open dialogs.
        assertTrue(texts.toString(), texts.contains("网络异常，请检查网络连通性"))
        assertTrue(Host.click("确定"))
        assertTrue(splash.isFinishing)
    }
}
