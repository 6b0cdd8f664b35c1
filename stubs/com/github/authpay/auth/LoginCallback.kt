// Stands in for com.github.authpay.auth.LoginCallback of the open-platform sign-in library.
package com.github.authpay.auth

import galbedex.lib.entity.OpenPlatformUserInfo

/**
 * Result of an open-platform sign-in; [platform] is "weixin", "qq" or "douyin".
 */
interface LoginCallback {
    fun onCancel(platform: String)

    fun onError(platform: String, errCode: Int, errMsg: String?)

    fun onSuccess(platform: String, info: OpenPlatformUserInfo)
}
