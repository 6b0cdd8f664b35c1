package galbedex.lib.entity

/**
 * Identity handed over by an open-platform sign-in.
 */
open class OpenPlatformUserInfo {
    var openId: String? = null
    var nickname: String? = null
}

/** Sign-in through WeiXin or QQ. */
class TencentLoginReq : OpenPlatformUserInfo()

/** Sign-in through DouYin. */
class DouYinLoginReq : OpenPlatformUserInfo()
