// Stands in for com.github.authpay.auth.QQLogin (QQ sign-in SDK wrapper); see OpenPlatformLogin. QQ answers
// through the activity result of its login request, which onActivityResult hands on.
package com.github.authpay.auth

import android.app.Activity
import android.content.Intent
import galbedex.lib.entity.TencentLoginReq

class QQLogin(activity: Activity, appId: String) : OpenPlatformLogin("qq", appId) {
    override fun newUserInfo() = TencentLoginReq()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The QQ SDK's login request code; a login screen closed without a result cancels the sign-in.
        if (requestCode == 11101 && resultCode != Activity.RESULT_OK) cancelPending()
    }
}
