/*
 * Holds the feedback text and contact and sends them to the server. submit checks the content
 * length first, counting null as 0, so content must be 10 to 500 characters; for example, 9
 * characters stops with a toast and no request.
 */
package com.belrofen.anylocation.ui.feedback

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.Feedback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel

class FeedbackViewModel : BaseViewModel() {
    val content = MutableLiveData<String>()
    val contact = MutableLiveData<String>()
    val submitting = MutableLiveData<Boolean>()
    val onSubmitResultEvent = MutableLiveData<Event<Boolean>>()

    fun submit() {
        if ((content.value?.length ?: 0) > 500) {
            ToastUtils.showShort("最多500字")
            return
        }
        if ((content.value?.length ?: 0) < 10) {
            ToastUtils.showShort("最少10个字")
            return
        }
        // Set before the request starts. The callback sets it back to false before posting the
        // result as an Event, so the dialog is dismissed even when the screen then finishes.
        submitting.value = true
        val feedback = Feedback()
        feedback.content = content.value
        feedback.contact = contact.value
        MKMP.getInstance().api().submitFeedback(feedback, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                submitting.value = false
                onSubmitResultEvent.value = Event(success)
            }
        })
    }
}
