/*
 * Holds the phone number typed on the bind screen and decides whether sending a bind request needs
 * membership, a rewarded video ad or nothing. bind checks the number, then works through the VIP,
 * trial-config, ad-availability and payment checks. Every path that goes ahead ends in doBind,
 * called either directly or from the ad listener. doBind calls the bindCouple API, sets loading
 * around the call and turns the response into one of three events that the activity observes. The
 * current reward ad is kept in rewardAd so it can be released when a new ad is shown or the view
 * model is destroyed.
 */
package com.belrofen.anylocation.ui.share

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.Logger

import com.belrofen.anylocation.ui.dialog.LoadingDialog
import com.belrofen.anylocation.utis.JumpUtils
import com.belrofen.anylocation.utis.Util

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.helper.AdHelper
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

import org.nordaren.easyads.RewardAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.RewardAdOption

class BindViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val phone = MutableLiveData<String>()
    /**
     * Set by the ad listener's onCreate; destroyed before another ad is shown and in onDestroy.
     */
    private var rewardAd: IAd? = null
    val notExistEvent = MutableLiveData<Event<Unit>>()
    /**
     * 绑定失败事件
     */
    val bindErrorEvent = MutableLiveData<Event<String>>()
    /**
     * 绑定请求发送成功事件
     */
    val bindReqSentEvent = MutableLiveData<Event<Unit>>()

    private fun doBind() {
        loading.value = true
        // phone.value must be non-null here; bind runs isPhoneNumRight on it before any path can
        // reach this call.
        MKMP.getInstance().api().bindCouple(phone.value!!, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, resultCode: Int, msg: String) {
                loading.value = false
                if (success) {
                    bindReqSentEvent.value = Event(Unit)
                    // After a successful request the stored number is reset to empty.
                    phone.value = ""
                } else {
                    // 307：对方未注册
                    if (resultCode == 307) {
                        notExistEvent.value = Event(Unit)
                    } else {
                        bindErrorEvent.value = Event(msg)
                    }
                }
                Logger.d("BindViewModel", "绑定请求发送结果：$msg")
            }
        })
    }

    private fun showAdAndBind(activity: ComponentActivity) {
        rewardAd?.destroy()
        AdHelper.showReward(activity, RewardAdOption().apply {
            vertical = true
            loadingMask = LoadingDialog(activity)
            loadTimeoutMillis = 5000
            listener = object : RewardAdListener {
                override fun onCreate(ad: IAd) {
                    rewardAd = ad
                }

                // A granted reward, a playback error and a load failure all let the bind go ahead;
                // only onSkip stops it, showing a dialog and sending no request.
                override fun onRewardArrived(ad: IAd) {
                    doBind()
                    ad.destroy()
                }

                override fun onVideoError(ad: IAd) {
                    doBind()
                    ad.destroy()
                }

                override fun onLoadFail(ad: IAd?) {
                    doBind()
                    ad?.destroy()
                }

                override fun onSkip(ad: IAd) {
                    AlertDialog.Builder(activity)
                        .setMessage("未看完广告，无法使用此功能")
                        .setPositiveButton("确定", null)
                        .show()
                }
            }
        })
    }

    private fun showRewardAd(activity: ComponentActivity) {
        AlertDialog.Builder(activity).setMessage("当前功能需要完整观看完一次视频广告才可获取一次使用机会。")
            .setPositiveButton("观看广告") { _, _ -> showAdAndBind(activity) }
            .setNegativeButton("取消", null)
            .show()
    }

    fun bind(activity: ComponentActivity) {
        // Checks run in order: a malformed number or the user's own number only shows a toast, and
        // nothing else happens.
        if (!AppUtils.isPhoneNumRight(phone.value, false)) {
            ToastUtils.showShort("手机号错误")
        } else if (AppUtils.getUsername() == phone.value) {
            ToastUtils.showShort("请输入朋友的手机号")
        } else {
            // VIP users skip every ad and payment check and go straight to doBind.
            if (!AppUtils.isVip()) {
                // When trial is enabled and ads are allowed, the user is always asked first and
                // the method returns; the request is sent later only through the ad path, because
                // the member button opens payment.
                if (AppUtils.getAppConfig()?.showTrial == true && MKMP.getInstance().canShowAd()) {
                    if (Util.isCharge() && AppUtils.hasAvailablePayMethod(activity)) {
                        AlertDialog.Builder(activity)
                            .setMessage("要使用此功能可以通过以下方式：\n1、开通会员，无使用限制，无广告。（推荐）\n2、观看视频广告，每完整观看一次获得一次机会。")
                            .setPositiveButton("开通会员") { _, _ -> JumpUtils.goPay(activity) }
                            .setNegativeButton("取消", null)
                            .setNeutralButton("观看广告") { _, _ -> showAdAndBind(activity) }
                            .show()
                    } else {
                        showRewardAd(activity)
                    }
                    return
                } else {
                    // Reached when trial is off or ads can't be shown. For example, with a non-VIP
                    // user, showTrial false, isCharge false and canShowAd false, neither branch
                    // returns, so doBind runs with no ad and no payment.
                    if (!Util.isCharge() || !AppUtils.hasAvailablePayMethod(activity)) {
                        if (MKMP.getInstance().canShowAd()) {
                            showRewardAd(activity)
                            return
                        }
                    } else if (Util.isCharge() && AppUtils.hasAvailablePayMethod(activity)) {
                        // With charging on and a pay method available, the user is sent to payment
                        // and no request is made.
                        JumpUtils.goPay(activity)
                        return
                    }
                }
            }

            doBind()
        }
    }

    /**
     * Releases the last ad stored by onCreate if the screen closes while the view model still
     * holds it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        rewardAd?.destroy()
    }
}
