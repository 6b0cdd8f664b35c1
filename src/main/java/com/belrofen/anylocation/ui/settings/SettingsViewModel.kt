/*
 * Holds the observable state behind the settings layout. canReview is set by the activity, icpApp
 * is read once when the view model is created, and vipExpires is recomputed on every onStart.
 * logout clears the login, opens the login screen, finishes the calling activity and posts a
 * string event on the default EventBus.
 */
package com.belrofen.anylocation.ui.settings

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.user.login.LoginUtil
import com.belrofen.anylocation.utis.JumpUtils
import java.text.SimpleDateFormat
import java.util.Locale
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class SettingsViewModel : BaseViewModel() {
    val canReview = MutableLiveData<Boolean>()
    val icpApp = MutableLiveData<String>().apply { value = AppUtils.getAppInfo()?.icpApp ?: "" }
    val vipExpires = MutableLiveData<String>()

    fun logout(context: Activity) {
        LoginUtil.logout()
        JumpUtils.goLogin(context)
        context.finish()
        EventBus.getDefault().post("com.belrofen.anylocation.ACTION_ON_FINISH_MAIN_ACTIVITY")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (AppUtils.isVip()) {
            // A missing user info or expiry time becomes 0, which falls through to the empty
            // string.
            val expireTime = AppUtils.getLoginRespData()?.userInfo?.vipExpires ?: 0L
            if (expireTime > 0L) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // Formats epoch milliseconds as a date only; 0 and non-VIP users both leave the
                // text empty.
                val expires = sdf.format(expireTime)
                vipExpires.value = "VIP于$expires".plus("到期")
                return
            }
        }
        vipExpires.value = ""
    }
}
