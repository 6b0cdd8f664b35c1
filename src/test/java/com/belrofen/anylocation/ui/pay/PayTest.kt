/*
 * Robolectric tests that sign in through the consent, login and phone-binding screens, then open
 * PayActivity to check the listed goods, single selection and the outcome of buying. signIn fills
 * the bind page's BindPhoneViewModel directly instead of typing into its fields. tapGoods and
 * chosen act on the pay screen's list through its views and its PayViewModel.
 * AbstractPayViewModel.testPaymentsPaid is a static flag shared by every test, so unpaidAgain puts
 * it back to false after each one.
 */
package com.belrofen.anylocation.ui.pay

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belrofen.anylocation.Host
import com.belrofen.anylocation.ui.login.BindPhoneViewModel
import com.github.authpay.pay.AbstractPayViewModel
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private fun signIn() {
        // The idle waits let the launch, consent and login screens settle so each click finds its
        // label on the screen then in front.
        Host.launch(); Host.idle(2000); Host.click("同意"); Host.idle(3000)
        Host.click("我已阅读并同意隐私政策和用户协议"); Host.click("微信一键登录"); Host.idle(3000)
        // The provider is given the current activity, so the bind page's own view model instance
        // is filled rather than a new one.
        val vm = ViewModelProvider(Host.current as androidx.activity.ComponentActivity)[BindPhoneViewModel::class.java]
        vm.phone.value = "13700001111"; vm.password.value = "first123"
        vm.sendCode(); Host.idle(1000)
        // The code comes from Host's SMS record for the number sendCode just used, so sendCode
        // must run first.
        vm.code.value = Host.smsCode("13700001111")
        vm.bind(); Host.idle(2000)
    }

    private fun tapGoods(name: String) {
        var v: View = Host.find(Host.current!!.window.decorView, name)!!
        // The label's view rarely holds the listener, so the walk climbs parents to the first
        // clickable ancestor; with none, the cast of a null parent throws.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick(); Host.idle(200)
    }

    /**
     * The names of goods whose checked flag is set; goods must already be loaded, or the !!
     * throws.
     */
    private fun chosen(pay: PayActivity) = ViewModelProvider(pay)[PayViewModel::class.java].goods.value!!.filter { it.checked }.map { it.name }

    /**
     * The flag is static and outlives the test, so it is reset for the tests that expect unpaid
     * orders.
     */
    @After
    fun unpaidAgain() { AbstractPayViewModel.testPaymentsPaid = false }

    @Test
    fun goodsListedOneChosenOrderAnsweredUnpaid() {
        signIn()
        assertTrue(AppUtils.hasAvailablePayMethod(Host.app))
        val pay = Host.start(PayActivity::class.java); Host.idle(1000)
        val shown = Host.texts(pay.window.decorView)
        assertTrue(shown.containsAll(listOf("月度会员", "季度会员", "年度会员", "18", "30")))
        assertFalse(shown.contains("暂无可购买的商品"))
        tapGoods("年度会员")
        assertTrue(Host.click("立即开通")); Host.idle(2000)
        // With the flag left false the order returns unpaid: this toast, no VIP, and the pay
        // screen stays in front.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(AppUtils.isVip())
        assertEquals(PayActivity::class.java, Host.current!!.javaClass)
    }

    @Test
    fun onlyTheTappedGoodsStaysSelected() {
        signIn()
        val pay = Host.start(PayActivity::class.java); Host.idle(1000)
        assertEquals(listOf("季度会员"), chosen(pay)) // the recommended one first
        tapGoods("月度会员")
        assertEquals(listOf("月度会员"), chosen(pay))
        tapGoods("年度会员")
        assertEquals(listOf("年度会员"), chosen(pay))
    }

    @Test
    fun aPaidOrderShowsTheSuccessDialog() {
        signIn()
        AbstractPayViewModel.testPaymentsPaid = true
        Host.start(PayActivity::class.java); Host.idle(1000)
        assertTrue(Host.click("立即开通")); Host.idle(2000)
        // The failure message joins Host.describe and the last toast, to show what appeared
        // instead of the success dialog.
        assertTrue(Host.describe() + ShadowToast.getTextOfLatestToast(), Host.dialogs().flatMap { Host.texts(it.window!!.decorView) }.any { it.startsWith("您已成功开通会员服务") })
    }
}
