package galbedex.lib.entity

/**
 * Answer of a login request.
 */
class LoginResp {
    var loginType: Int? = null
    var tokenInfo: TokenInfo? = null
    var userInfo: UserInfo? = null
    var register: Boolean? = null
    var canAuthPwdLoginDev: Boolean? = null
}

class TokenInfo {
    var token: String? = null
    /** Expiry time in ms. */
    var expires: Long? = null
}

class UserInfo {
    var id: String? = null
    /** The bound phone number, null until one is bound. */
    var username: String? = null
    var nickname: String? = null
    /** VIP expiry time in ms. */
    var vipExpires: Long? = null
    var hasPassword: Boolean? = null
}
