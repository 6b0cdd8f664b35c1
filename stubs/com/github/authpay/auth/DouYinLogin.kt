// Stands in for com.github.authpay.auth.DouYinLogin (DouYin sign-in SDK wrapper); see OpenPlatformLogin.
package com.github.authpay.auth

import android.app.Activity
import galbedex.lib.entity.DouYinLoginReq

class DouYinLogin(activity: Activity, appKey: String) : OpenPlatformLogin("douyin", appKey) {
    override fun newUserInfo() = DouYinLoginReq()
}
