/*
 * Polls on a timer to learn whether the QR code shown by RequestPwdLoginAuthActivity has expired
 * and whether its request has been approved. Both checks parse qrCodeContent through AppUtils.
 * When the code expires, the content is blanked, and later checks return early until a new code is
 * stored. Each successful status reply fires onDevAuthed.
 */
package com.belrofen.anylocation.ui.login

import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.wandersnail.commons.util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RequestPwdLoginAuthViewModel : BaseViewModel() {
    val qrCodeContent = MutableLiveData<String>()
    val onDevAuthed = MutableLiveData<Event<Unit>>()

    // 每次触发检查二维码是否过期，每10次查询一次授权状态
    private val timer = object : AbstractTimer(true) {
        override fun onTick() {
            checkQrCodeExpires()
            // count is incremented before the test, so the status query runs on ticks 10, 20, 30
            // and so on, never on the first tick.
            count++
            if (count % 10 == 0) {
                checkAuthStatus()
            }
        }
    }
    private var count = 0
    
    fun checkAuthStatus() {
        if (qrCodeContent.value.isNullOrBlank()) {
            return
        }
        // Content that cannot be parsed, or that has expired, skips the network call.
        val req = AppUtils.parsePwdLoginAuthRequest(qrCodeContent.value!!) ?: return
        if (req.expired()) return
        MKMP.getInstance().api().checkPwdLoginDevAuthStatus(req.username!!, req.devId!!, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    onDevAuthed.value = Event(Unit)
                } else {
                    Logger.w("RequestPwdLoginAuthViewModel", "当前设备未授权密码登录：$msg")
                }
            }
        })
    }
    
    fun checkQrCodeExpires() {
        if (qrCodeContent.value.isNullOrBlank()) return
        val req = AppUtils.parsePwdLoginAuthRequest(qrCodeContent.value!!)
        if (req == null || req.expired()) {
            qrCodeContent.value = ""
        }
    }
    
    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        super.onCreate(owner)
        // The timer follows the lifecycle owner: it starts on create and stops on destroy, so
        // polling does not outlive the screen.
        timer.start(0, 1000)
    }
    
    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        super.onDestroy(owner)
        timer.stop()
    }
}
