/*
 * Validates a password and sends it with setPassword, exposing the request state through LiveData.
 * submitting is true while the request is out, and onSuccess fires one Event when the server
 * accepts, which the page uses to close.
 */
package com.belrofen.anylocation.ui.settings

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel

class ResetPasswordViewModel : BaseViewModel() {
    val password = MutableLiveData<String>()
    val showPwd = MutableLiveData(false)
    val submitting = MutableLiveData<Boolean>()
    val onSuccess = MutableLiveData<Event<Unit>>()

    /**
     * 6 to 20 characters without spaces. The password becomes the one for phone + password login.
     */
    fun submit() {
        // A null password counts as empty and fails the length check.
        val pwd = password.value ?: ""
        if (pwd.length < MIN_LENGTH) {
            ToastUtils.showShort("密码至少${MIN_LENGTH}位")
            return
        }
        // Any whitespace, including tabs and line breaks, is rejected, not only spaces.
        if (pwd.any { it.isWhitespace() }) {
            ToastUtils.showShort("密码不能包含空格")
            return
        }
        submitting.value = true
        MKMP.getInstance().api().setPassword(pwd, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                submitting.value = false
                if (success) {
                    ToastUtils.showShort("密码设置成功")
                    onSuccess.value = Event(Unit)
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    companion object {
        /**
         * MAX_LENGTH is applied by the page's input filter, not by submit.
         */
        const val MIN_LENGTH = 6
        const val MAX_LENGTH = 20
    }
}
