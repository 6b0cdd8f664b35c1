/*
 * Runs the home screen's messaging and pairing flow: it tracks the selected tab, fetches unread
 * messages, answers bind requests and loads the current couple into the MyApplication singleton.
 * getUnreadMsg marks ordinary messages read and publishes a bind request through bindRequest. An
 * agreed bind leads to queryCouple, which fills MyApplication.couple and halfInfo or clears them,
 * and then signals onBoundStateChange. The loading flag is shared by getUnreadMsg, handleBindReq
 * and queryCouple. Notification ids collected by markNotificationRead are sent in one batch on
 * onStop.
 */
package com.belrofen.anylocation.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.Logger

import com.belrofen.anylocation.MyApplication

import galbedex.lib.MKMP
import galbedex.lib.entity.Couple
import galbedex.lib.entity.Event
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OtherHalfInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class HomeViewModel : BaseViewModel() {
    val checkedIndex: MutableLiveData<Int> = MutableLiveData(1)
    val bindRequest = MutableLiveData<Event<Msg>>()
    val loading = MutableLiveData<Boolean>()
    val onBoundStateChange: MutableLiveData<Event<Unit>> = MutableLiveData()
    val unreadNotifications = MutableLiveData<List<MyNotification>?>()
    /**
     * Holds ids in the order they were marked, with duplicates kept, until an onStop upload
     * succeeds for them.
     */
    private val readNotificationIds = arrayListOf<Int>()

    /**
     * Fire-and-forget: the result is only logged, so a failed mark is not retried and those
     * messages come back as unread on the next fetch.
     */
    private fun markRead(ids: List<Int>) {
        MKMP.getInstance().api().markMessageRead(ids, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                Logger.d("MsgViewModel", "标记消息已读：$success，msg：$msg")
            }
        })
    }

    fun check(index: Int) {
        // Writing only on change keeps observers from getting a duplicate emission for the tab
        // already shown.
        if (checkedIndex.value != index) {
            checkedIndex.value = index
        }
    }

    /**
     * prompt true shows the loading state and a "no new messages" toast; queryCouple calls it with
     * false to look for pending bind requests silently.
     */
    fun getUnreadMsg(prompt: Boolean) {
        if (prompt && loading.value != true) {
            loading.value = true
        }
        MKMP.getInstance().api().getUnreadMessages(1, 100, object : RespDataCallback<List<Msg>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Msg>?) {
                loading.value = false
                if (data.isNullOrEmpty()) {
                    if (prompt) {
                        ToastUtils.showShort("暂无新消息")
                    }
                    return
                }
                // Only the last bind request in the list is kept, and none are marked read here;
                // for [bind A, text T, bind B] bindMsg is B and ids is [T.id].
                var bindMsg: Msg? = null
                val ids = arrayListOf<Int>()
                data.forEach {
                    // type 1 is a bind request; it stays unread until answered
                    if (it.type == Msg.TYPE_BIND_REQUEST) {
                        bindMsg = it
                    } else {
                        ids.add(it.id)
                    }
                }
                if (ids.isNotEmpty()) {
                    markRead(ids)
                }
                bindMsg?.let {
                    bindRequest.value = Event(it)
                } ?: run {
                    if (prompt) {
                        ToastUtils.showShort("暂无新消息")
                    }
                }
            }
        })
    }

    /**
     * On an agreed success loading stays true because queryCouple takes it over; that call clears
     * it either directly or through getUnreadMsg(false).
     */
    fun handleBindReq(reqUserId: String, agree: Boolean, msgId: Int) {
        loading.value = true
        MKMP.getInstance().api().replyBindCoupleRequest(reqUserId, agree, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success && agree) {
                    queryCouple()
                    ToastUtils.showShort("绑定成功")
                } else {
                    loading.value = false
                    // A refusal shows no toast, whether or not the reply succeeded.
                    if (agree) {
                        ToastUtils.showShort("绑定失败")
                    }
                }
                // The request message is marked read only after the server accepts the reply, so a
                // failed reply shows the request again on the next fetch.
                if (success) {
                    markRead(listOf(msgId))
                }
            }
        })
    }

    fun markNotificationRead(id: Int) {
        readNotificationIds.add(id)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        MKMP.getInstance().api().queryUnreadNotifications(1, 5, object : RespDataCallback<MyPage<MyNotification>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: MyPage<MyNotification>?
            ) {
                // A null or empty page leaves any earlier list in place.
                if (data?.records.isNullOrEmpty().not()) {
                    unreadNotifications.value = data?.records
                }
            }
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (readNotificationIds.isNotEmpty()) {
            // Only the ids sent are removed on success; ids marked meanwhile wait for the next stop.
            val sentIds = ArrayList(readNotificationIds)
            MKMP.getInstance().api().markNotificationAsRead(sentIds, object : SimpleRespCallback() {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    if (success) {
                        readNotificationIds.removeAll(sentIds)
                    } else if (MyApplication.instance.isDebugMode) {
                        ToastUtils.showShort(msg)
                    }
                }
            })
        }
    }

    fun queryCouple() {
        if (loading.value != true) {
            loading.value = true
        }
        MKMP.getInstance().api().getCouple(object : RespDataCallback<Couple> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: Couple?) {
                if (success && data != null) {
                    loading.value = false
                    val halfInfo = OtherHalfInfo()
                    halfInfo.coupleId = data.id
                    // The side that is not the current user becomes the other half. If uid1 equals
                    // the user id, the u2 fields are copied; otherwise the u1 fields are.
                    halfInfo.vipExpires = if (data.uid1 == AppUtils.getUserId()) {
                        halfInfo.id = data.uid2
                        halfInfo.location = data.u2Location
                        halfInfo.username = data.u2Username
                        halfInfo.nickname = data.u2Nickname
                        data.u2VipExpires
                    } else {
                        halfInfo.id = data.uid1
                        halfInfo.location = data.u1Location
                        halfInfo.username = data.u1Username
                        halfInfo.nickname = data.u1Nickname
                        data.u1VipExpires
                    }
                    MyApplication.instance.couple = data
                    MyApplication.instance.halfInfo = halfInfo
                } else {
                    MyApplication.instance.couple = null
                    MyApplication.instance.halfInfo = null
                    getUnreadMsg(false)
                }
                // This fires on both outcomes so observers can re-read MyApplication.couple and
                // halfInfo.
                onBoundStateChange.value = Event(Unit)
            }
        })
    }
}
