/*
 * Holds the login form state and sends the password login request. checkCanLogin derives canLogin
 * from phone and password. login validates the input, raises logging for the length of the request
 * and turns the server reply into exactly one of three events.
 */
package com.belrofen.anylocation.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class PhoneLoginViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val logging = MutableLiveData<Boolean>()
    val onLoginSuccess = MutableLiveData<Event<Unit>>()
    val canLogin = MutableLiveData(false)
    val onLoginError = MutableLiveData<Event<String>>()
    val onNoAuthDevice = MutableLiveData<Event<String>>()

    /**
     * canLogin starts false and becomes true only when AppUtils.isPhoneNumRight accepts phone and
     * password is non-empty; TextUtils.isEmpty treats a null value as empty.
     */
    fun checkCanLogin() {
        canLogin.value = AppUtils.isPhoneNumRight(phone.value, false) && !TextUtils.isEmpty(password.value)
    }
    
    fun login() {

        // Only emptiness is checked here, not the phone format, and that check is what keeps the
        // two !! reads below from failing.
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.showShort("请输入账号")
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            ToastUtils.showShort("请输入密码")
            return
        }
        
        logging.value = true
        
        // 使用账号密码登录API
        MKMP.getInstance().api().loginByPassword(
            phone.value!!, 
            password.value!!, 
            object : RespDataCallback<LoginResp> {
                override fun onResponse(
                    success: Boolean,
                    code: Int,
                    msg: String,
                    resp: LoginResp?
                ) {
                    // logging is cleared before branching, so the loading dialog closes on every
                    // outcome.
                    logging.value = false
                    if (success) {
                        // 登录成功
                        MKMP.getInstance().getMMKV().encode("auto_login", true)
                        onLoginSuccess.value = Event(Unit)
                    } else if (code == 336){
                        onNoAuthDevice.value = Event(phone.value!!)
                    } else {
                        // 登录失败，显示错误信息
                        onLoginError.value = Event(msg)
                    }
                }
            }
        )
    }
    
}
