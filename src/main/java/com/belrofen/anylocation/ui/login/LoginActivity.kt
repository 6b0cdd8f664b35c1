/*
 * Signs the user in through a WeiXin, QQ or DouYin open-platform login, or hands off to a phone
 * login screen, and then exchanges the platform's user info for a backend login. onCreate reads
 * the platform keys from the app info and builds one login helper per configured platform. It also
 * sets up a single shared loading dialog, a platform LoginCallback and a backend RespDataCallback.
 * A platform success flows from LoginCallback into the matching backend call, whose response
 * decides between the main screen, phone binding or an error dialog. The helpers live in fields so
 * onActivityResult and onDestroy can reach them.
 */
package com.belrofen.anylocation.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.util.ToastUtils
import com.github.authpay.auth.DouYinLogin
import com.github.authpay.auth.LoginCallback
import com.github.authpay.auth.QQLogin
import com.github.authpay.auth.WXLogin
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.LoginActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.utis.JumpUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.text.NoUnderLineClickableSpan
import galbedex.lib.utils.AppUtils

/**
 * Each helper field stays null when its platform key is missing or blank. Click handlers treat
 * null as "login method unavailable".
 */
class LoginActivity : BaseSimpleBindingActivity<LoginActivityBinding>() {
    private var qqLogin: QQLogin? = null
    private var wxLogin: WXLogin? = null
    private var dyLogin: DouYinLogin? = null

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    /**
     * Only the QQ helper receives forwarded activity results. The WeiXin and DouYin helpers get
     * none here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qqLogin?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleAgreeText()
        var qqAppId: String? = null
        var wxAppId: String? = null
        var dyAppKey: String? = null
        val appInfo = AppUtils.getAppInfo()
        // Platforms other than the three listed are ignored, and a later entry for the same
        // platform overwrites an earlier one. A null app info leaves all keys null, so no helper
        // is created.
        appInfo?.openPlatformApps?.forEach {
            when (it.platform) {
                "WeiXin" -> wxAppId = it.appKey
                "QQ" -> qqAppId = it.appKey
                "DouYin" -> dyAppKey = it.appKey
            }
        }
        binding.tvAppName.text = AppUtils.getAppName()
        var authInfo: OpenPlatformUserInfo? = null
        // One loading dialog serves every flow. It is shown just before a platform login starts
        // and dismissed on cancel, on error and on each branch of the backend response.
        val dialog = LoadDialog(this)
        dialog.setText("登录中...")
        val respDataCallback = object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
                if (success) {
                    // The platform user info is saved under a key that includes the user id, which
                    // is read only after the backend reports success.
                    authInfo?.let { MyApplication.mmkv().encode("3part_auth_info_${AppUtils.getUserId()}", MyApplication.gson.toJson(it)) }
                    // A username that passes the phone check counts as a finished login. Any other
                    // username sends the user to phone binding, and this screen stays open
                    // underneath.
                    if (AppUtils.isPhoneNumRight(data?.userInfo?.username, false)) {
                        MKMP.getInstance().getMMKV().encode("auto_login", true)
                        // Auto login is switched on before this device authorisation call. The
                        // callback then goes to the main screen and finishes this activity whether
                        // or not the call succeeded.
                        MKMP.getInstance().api().authCurrentDevPwdLogin(true, object : RespDataCallback<PwdLoginAuthedDevInfo> {
                            override fun onResponse(success: Boolean, code: Int, msg: String, data: PwdLoginAuthedDevInfo?) {
                                dialog.dismiss()
                                JumpUtils.goMain(this@LoginActivity)
                                finish()
                            }
                        })
                    } else {
                        dialog.dismiss()
                        JumpUtils.startActivity(this@LoginActivity, Intent(this@LoginActivity, BindPhoneActivity::class.java))
                    }
                } else {
                    dialog.dismiss()
                    // A backend failure shows the server message in a dialog that cannot be
                    // cancelled.
                    AlertDialog.Builder(this@LoginActivity).setMessage(msg).setPositiveButton("确定") { _, _ -> }.setCancelable(false).show()
                }
            }
        }
        val loginCallback = object : LoginCallback {
            override fun onCancel(platform: String) {
                dialog.dismiss()
                ToastUtils.showShort("登录取消")
            }

            override fun onError(platform: String, errCode: Int, errMsg: String?) {
                dialog.dismiss()
                ToastUtils.showShort("登录失败")
            }

            // The platform string selects the backend call, and the info is cast to that
            // platform's request type: WeiXin and QQ share TencentLoginReq, DouYin uses
            // DouYinLoginReq. The info is then kept in authInfo so the response callback can save
            // it.
            override fun onSuccess(platform: String, info: OpenPlatformUserInfo) {
                when (platform) {
                    "weixin" -> {
                        val wxUserInfo = info as TencentLoginReq
                        // The WeiXin open id is stored on the application before the backend login
                        // starts.
                        MyApplication.instance.wxOpenId = wxUserInfo.openId
                        MKMP.getInstance().api().loginByWeiXin(wxUserInfo, respDataCallback)
                    }
                    "qq" -> {
                        val qqUserInfo = info as TencentLoginReq
                        MKMP.getInstance().api().loginByQQ(qqUserInfo, respDataCallback)
                    }
                    "douyin" -> {
                        val dyUserInfo = info as DouYinLoginReq
                        MKMP.getInstance().api().loginByDouYin(dyUserInfo, respDataCallback)
                    }
                }
                authInfo = info
            }
        }
        if (!qqAppId.isNullOrBlank()) {
            qqLogin = QQLogin(this, qqAppId!!)
        }
        if (!wxAppId.isNullOrBlank()) {
            wxLogin = WXLogin(this, wxAppId!!)
        }
        if (!dyAppKey.isNullOrBlank()) {
            dyLogin = DouYinLogin(this, dyAppKey!!)
        }
        // WeiXin has its own button, while QQ, DouYin and phone login are reached through the
        // selection dialog. Each path first requires the agreement box to be checked.
        binding.btnWxLogin.setOnClickListener {
            if (binding.chkAgree.isChecked) {
                if (wxLogin == null) {
                    ToastUtils.showShort("当前登录方式不可用，请更换其他方式")
                } else {
                    dialog.show()
                    wxLogin!!.login(this@LoginActivity, loginCallback)
                }
            } else {
                ToastUtils.showShort("请先阅读我们的隐私政策并勾选同意")
            }
        }
        // Opening this screen always clears auto login. Only the phone-number success path sets it
        // back to true.
        MKMP.getInstance().getMMKV().encode("auto_login", false)
        // The two booleans tell the dialog whether QQ and DouYin keys exist. Its callback index
        // maps 0 to QQ, 1 to DouYin and 2 to the phone login screen.
        val selectLoginTypeDialog = SelectLoginTypeDialog(this, !qqAppId.isNullOrBlank(), !dyAppKey.isNullOrBlank(), {
            when (it) {
                0 -> {
                    if (qqLogin == null) {
                        ToastUtils.showShort("当前登录方式不可用，请更换其他方式")
                    } else {
                        dialog.show()
                        qqLogin!!.login(this@LoginActivity, loginCallback)
                    }
                }
                1 -> {
                    if (dyLogin == null) {
                        ToastUtils.showShort("当前登录方式不可用，请更换其他方式")
                    } else {
                        dialog.show()
                        dyLogin!!.login(this@LoginActivity, loginCallback)
                    }
                }
                2 -> {
                    JumpUtils.startActivity(this@LoginActivity, Intent(this@LoginActivity, PhoneLoginActivity::class.java))
                }
            }
        })
        binding.tvSelectOtherType.setOnClickListener {
            if (binding.chkAgree.isChecked) {
                selectLoginTypeDialog.show()
            } else {
                ToastUtils.showShort("请先阅读我们的隐私政策并勾选同意")
            }
        }
        // A caller that forces a logout passes this extra so the user sees why they must sign in
        // again.
        if (intent.getBooleanExtra("forced_to_logout", false)) {
            AlertDialog.Builder(this).setTitle("提示").setMessage("您的登录状态已失效，请重新登录").setPositiveButton("确定", null).setCancelable(false).show()
        }
    }

    /**
     * 显示Agree字符串
     */
    private fun handleAgreeText() {
        // Tapping the agreement text toggles the checkbox, so the whole line acts as its label.
        binding.tvAgreeText.setOnClickListener {
            binding.chkAgree.isChecked = !binding.chkAgree.isChecked
        }
        val ssb = SpannableStringBuilder()
        val agreeText = "我已阅读并同意隐私政策和用户协议"
        ssb.append(agreeText)
        val agreement = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(this@LoginActivity, AppUtils.getAgreementUrl(), "用户协议")
            }
        }
        val policy = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(this@LoginActivity, AppUtils.getPolicyUrl(), "隐私政策")
            }
        }
        // Span ranges come from the phrase positions in agreeText. For example, "用户协议" starts at
        // index 12, giving the range 12 to 16, and "隐私政策" starts at 7, giving 7 to 11.
        var spanStartIndex = agreeText.indexOf("用户协议")
        ssb.setSpan(agreement, spanStartIndex, spanStartIndex + "用户协议".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spanStartIndex = agreeText.indexOf("隐私政策")
        ssb.setSpan(policy, spanStartIndex, spanStartIndex + "隐私政策".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvAgreeText.text = ssb
        // Without LinkMovementMethod the TextView would not send touches to the clickable spans,
        // and neither link would open.
        binding.tvAgreeText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each helper that was created is released here, after the base class has handled destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        qqLogin?.destroy()
        wxLogin?.destroy()
        dyLogin?.destroy()
    }

    override fun useLightMode(): Boolean {
        return false
    }
}
