// Stands in for com.github.authpay.auth.WXLogin (WeiXin sign-in SDK wrapper); see OpenPlatformLogin.
package com.github.authpay.auth

import android.app.Activity
import galbedex.lib.entity.TencentLoginReq

class WXLogin(activity: Activity, appId: String) : OpenPlatformLogin("weixin", appId) {
    override fun newUserInfo() = TencentLoginReq()
}
