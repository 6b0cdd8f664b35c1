/*
 * Holds the account screen's display state and runs two server calls: authorizing a device for
 * password login and deleting the account. The labels and flags are read once from the stored
 * login response when the view model is created and are not refreshed later. Each call sets
 * loading to true before the request and back to false in its callback, and the activity shows or
 * hides its progress dialog from that value.
 */
package com.belrofen.anylocation.ui.settings

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import com.github.user.login.LoginUtil
import com.belrofen.anylocation.utis.JumpUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.PwdLoginAuthRequest
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class AccountMgrViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val loginType = MutableLiveData<String>().apply {
        // With no stored login response, loginType is null and the label falls to the else branch;
        // the literal 3 is matched here and also in showPwdAction.
        value = when (AppUtils.getLoginRespData()?.loginType) {
            LoginRespData.LOGIN_TYPE_USERNAME -> {
                "密码登录"
            }

            LoginRespData.LOGIN_TYPE_QQ -> {
                "QQ授权"
            }

            LoginRespData.LOGIN_TYPE_WEIXIN -> {
                "微信授权"
            }

            3 -> {
                "抖音授权"
            }

            else -> "未知"
        }
    }
    val username = MutableLiveData<String>().apply {
        value = AppUtils.getUsername()
    }
    val showPwdAction = MutableLiveData<Boolean>().apply {
        // True only for the QQ and WEIXIN constants and the literal 3, so username login or
        // missing login data gives false.
        val loginType = AppUtils.getLoginRespData()?.loginType
        value = loginType == LoginRespData.LOGIN_TYPE_QQ
                || loginType == LoginRespData.LOGIN_TYPE_WEIXIN
                || loginType == 3
    }
    val canAuthPwdLoginDev = MutableLiveData<Boolean>().apply {
        // Comparing with true turns a missing response or a null flag into false.
        value = AppUtils.getLoginRespData()?.canAuthPwdLoginDev == true
    }

    fun authPwdLoginDev(request: PwdLoginAuthRequest) {
        // devId, brand and model are asserted non-null with !!, while manufacturer is passed as it
        // is.
        loading.value = true
        MKMP.getInstance().api().authPwdLoginDevice(
            request.devId!!, request.brand!!, request.model!!, request.manufacturer, true,
            object : RespDataCallback<PwdLoginAuthedDevInfo> {
                override fun onResponse(
                    success: Boolean, code: Int, msg: String, data: PwdLoginAuthedDevInfo?
                ) {
                    // Cleared before any toast, whatever the outcome; a failure shows the server's
                    // message text.
                    loading.value = false
                    if (success) {
                        ToastUtils.showShort("授权成功")
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }
            }
        )
    }

    fun cancelAccount(context: Activity) {
        loading.value = true
        MKMP.getInstance().api().deleteAccount(object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                loading.value = false
                // Only on success is the local login cleared and the user sent to the login
                // screen; the toast then reports success or includes the server message on
                // failure.
                if (success) {
                    LoginUtil.logout()
                    JumpUtils.goLogin(context)
                }
                ToastUtils.showShort(if (success) "注销成功" else "注销失败：$msg")
            }
        })
    }
}
