package com.belrofen.anylocation

import android.content.Intent
import com.belrofen.anylocation.ui.settings.PrivacySettingsActivity
import com.belrofen.anylocation.ui.settings.RefundActivity
import com.belrofen.anylocation.ui.settings.SettingsActivity
import galbedex.lib.MKMP
import galbedex.lib.entity.AppOrder
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.OnlineCustomerServiceActivity
import galbedex.lib.utils.AppUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class GalbedexCheckTmp {
    @Test
    fun screens() {
        MyApplication.instance.onPolicyAgree()
        Host.idle(500)
        val api = MKMP.getInstance().api()
        api.loginByWeiXin(TencentLoginReq().apply { openId = "galbedex_check" }, object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) { println("login $success $msg") }
        })
        Host.idle(500)
        api.placeOrder("vip_month", "18", object : RespDataCallback<AppOrder> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppOrder?) {
                println("order $success ${data?.id} paid=" + api.confirmPayment(data!!.id!!))
                api.queryOrder(data.id!!, object : RespDataCallback<AppOrder> {
                    override fun onResponse(success: Boolean, code: Int, msg: String, data: AppOrder?) { println("query ${data?.status}") }
                })
            }
        })
        Host.idle(500)
        println("vip=${AppUtils.isVip()} expires=${AppUtils.getVipExpiresText("yyyy-MM-dd")} canRefund=${AppUtils.canRefund(null)} pay=${AppUtils.hasAvailablePayMethod(Host.app)} canShowAd=${MKMP.getInstance().canShowAd()}")
        println("qr=" + AppUtils.generatePwdLoginAuthRequest("13800000000") + " parsed=" + AppUtils.parsePwdLoginAuthRequest(AppUtils.generatePwdLoginAuthRequest("1")!!)?.expired())
        Host.start(SettingsActivity::class.java); Host.idle(1000); println(Host.describe())
        Host.start(RefundActivity::class.java); Host.idle(1000); println(Host.describe())
        println("click " + Host.click("申请退款")); Host.idle(500); println(Host.describe())
        println("click " + Host.click("提交")); Host.idle(500); println(Host.describe())
        val d = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        fun find(v: android.view.View): android.widget.EditText? = if (v is android.widget.EditText) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(d.window!!.decorView)!!.setText("不需要了")
        println("click " + Host.click("提交")); Host.idle(800); println(Host.describe()); println("toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " vip=" + AppUtils.isVip())
        Host.start(PrivacySettingsActivity::class.java); Host.idle(1000); println(Host.describe())
        Host.start(OnlineCustomerServiceActivity::class.java, Intent(Host.app, OnlineCustomerServiceActivity::class.java).putExtra("url", AppUtils.getAppInfo()?.contact?.onlineUrl)); Host.idle(1000); println(Host.describe())
    }

    @Test
    fun permission() {
        MyApplication.instance.onPolicyAgree()
        Host.idle(500)
        MKMP.getInstance().api().loginByWeiXin(TencentLoginReq().apply { openId = "galbedex_check2" }, object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) { println("login $success $msg") }
        })
        Host.idle(500)
        Host.registerServices()
        val a = Host.start(com.belrofen.anylocation.ui.main.MainActivity::class.java)
        Host.idle(1500); println(Host.describe())
        println("click " + Host.click("申请权限")); Host.idle(500); println(Host.describe())
        val req = org.robolectric.Shadows.shadowOf(a).lastRequestedPermission
        println("requested " + req?.requestedPermissions?.toList())
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { -1 })
        Host.idle(500); println(Host.describe()); println("toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val r = galbedex.lib.ui.permission.WithExplanationPermissionRequester(a)
        r.setCallback { println("quiet denied=$it") }
        r.checkAndRequest(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        Host.idle(300)
    }
}
