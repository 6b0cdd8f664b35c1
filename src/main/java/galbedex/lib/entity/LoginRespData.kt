package galbedex.lib.entity

/**
 * Every field is a nullable var that starts as null, so an unset field reads as null, not as a
 * default.
 */
class LoginRespData {

    /**
     * 登录类型
     */
    var loginType: Int? = null

    /**
     * Null here means unset, which is distinct from false.
     */
    var isFreeUser: Boolean? = null

    /**
     * 登录凭据
     */
    var tokenInfo: TokenInfo? = null

    /**
     * 登录用户信息
     */
    var userInfo: UserInfo? = null


    /**
     * 是否为新建用户
     */
    var register: Boolean? = null

    /** 可否授权其他设备使用密码登录 */
    var canAuthPwdLoginDev: Boolean? = null

    companion object {
        /**
         * These are the candidate values for loginType, though nothing here checks that loginType
         * holds one of them.
         */
        const val LOGIN_TYPE_USERNAME = 0

        const val LOGIN_TYPE_QQ = 1

        const val LOGIN_TYPE_WEIXIN = 2

        const val LOGIN_TYPE_UNKNOWN = -1
    }
}
