/*
 * Drives the bind-phone form through LiveData that the page reads and writes. Server checks decide
 * whether a code is needed, which changes both the next-button rule and the password rule in bind.
 * Sending a code starts a 60-second resend countdown on a main-looper handler. The checking,
 * sending and binding flags mirror requests in flight, and success is reported once through an
 * Event.
 */
package com.belrofen.anylocation.ui.login

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils

import com.belrofen.anylocation.MyApplication

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

/**
 * 绑定手机号：新手机号需短信验证码并设置密码；已设置密码的手机号用其密码证明归属。
 */
class BindPhoneViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val showPwd = MutableLiveData(false)
    /** 正在查询该手机号是否需要验证码 */
    val checking = MutableLiveData(false)
    val codeRequired = MutableLiveData(false)
    val canNext = MutableLiveData(false)
    val sendText = MutableLiveData(SEND_TEXT)
    val sending = MutableLiveData<Boolean>()
    /**
     * True while the bind request is in flight.
     */
    val binding = MutableLiveData<Boolean>()
    val onBindSuccess = MutableLiveData<Event<Unit>>()

    private val handler = Handler(Looper.getMainLooper())
    /** Seconds left before another code may be sent; 0 when sending is allowed. */
    private var countdown = 0

    /**
     * Runs once per second. Starting from 60 it shows 59s, 58s … 1s, then 重新获取 when the count
     * reaches 0, after which it stops reposting itself.
     */
    private val countdownTick = object : Runnable {
        override fun run() {
            countdown--
            if (countdown > 0) {
                sendText.value = "${countdown}s"
                handler.postDelayed(this, 1000)
            } else {
                sendText.value = "重新获取"
            }
        }
    }

    /**
     * A valid phone is needed, no check may be running, and a required code must have 6 digits.
     */
    fun checkCanNext() {
        // A valid phone with codeRequired true and code 12345 gives false; a sixth digit makes it
        // true. A null checking value counts as not checking.
        canNext.value = AppUtils.isPhoneNumRight(phone.value, true) && checking.value != true &&
                (codeRequired.value != true || code.value?.length == CODE_LENGTH)
    }

    /**
     * Asks the server whether binding this phone needs an SMS code. An answer for a phone that was
     * changed meanwhile is dropped.
     */
    fun checkCodeRequired() {
        // A null phone skips the request and leaves checking as it was.
        val target = phone.value ?: return
        checking.value = true
        MKMP.getInstance().api().checkPhoneBindCodeRequired(target, object : RespDataCallback<Boolean> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: Boolean?) {
                // A stale answer changes nothing, so checking is left for the newer request's
                // answer to reset.
                if (target != phone.value) return
                // Without an answer the code is asked for, which the server accepts in every case.
                codeRequired.value = !success || data != false
                checking.value = false
                if (!success) ToastUtils.showShort(msg)
            }
        })
    }

    fun sendCode() {
        val target = phone.value
        if (!AppUtils.isPhoneNumRight(target, true)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        // A second tap during the countdown or while a send is out does nothing.
        if (countdown > 0 || sending.value == true) return
        // The SMS service is started by the page (initMobSdk) once the policy is agreed.
        if (!MyApplication.instance.mobSdkReady) {
            ToastUtils.showShort("短信服务未就绪，请稍后重试")
            return
        }
        sending.value = true
        MKMP.getInstance().api().sendSmsCode(target!!, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                sending.value = false
                ToastUtils.showShort(if (success) "验证码已发送" else msg)
                if (success) {
                    // The countdown starts only after the server accepts, so a failed send can be
                    // retried at once.
                    countdown = RESEND_SECONDS
                    sendText.value = "${countdown}s"
                    handler.postDelayed(countdownTick, 1000)
                }
            }
        })
    }

    fun bind() {
        val target = phone.value
        val pwd = password.value ?: ""
        if (!AppUtils.isPhoneNumRight(target, true)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        // When no code is needed, the code is not checked and may be sent to the server as null.
        if (codeRequired.value == true && code.value?.length != CODE_LENGTH) {
            ToastUtils.showShort("请输入${CODE_LENGTH}位验证码")
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        // The minimum length applies only when a code is required. In that case a new password is
        // being set; otherwise the typed password is sent as it is.
        if (codeRequired.value == true && pwd.length < MIN_PASSWORD_LENGTH) {
            ToastUtils.showShort("密码至少${MIN_PASSWORD_LENGTH}位")
            return
        }
        binding.value = true
        MKMP.getInstance().api().bindPhone(target!!, code.value, pwd, object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
                binding.value = false
                if (success) {
                    ToastUtils.showShort("绑定成功")
                    // Set before the event fires, so an active observer that reacts to success
                    // already finds the flag stored.
                    MKMP.getInstance().getMMKV().encode("auto_login", true)
                    onBindSuccess.value = Event(Unit)
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    override fun onCleared() {
        // Stops the countdown tick, which would otherwise keep reposting itself after the model is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        private const val SEND_TEXT = "获取验证码"
        private const val CODE_LENGTH = 6
        private const val RESEND_SECONDS = 60
        private const val MIN_PASSWORD_LENGTH = 6
    }
}
