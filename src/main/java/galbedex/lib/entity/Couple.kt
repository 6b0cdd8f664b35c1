package galbedex.lib.entity

/**
 * Two bound users sharing their locations; uid1 sent the bind request.
 */
class Couple {
    var id: String? = null
    var uid1: String? = null
    var uid2: String? = null
    var u1Username: String? = null
    var u2Username: String? = null
    var u1Nickname: String? = null
    var u2Nickname: String? = null
    var u1VipExpires: Long? = null
    var u2VipExpires: Long? = null
    var u1Location: RealtimeLocation? = null
    var u2Location: RealtimeLocation? = null
    var createTime: Long = 0
}

/**
 * The other side of the current user's [Couple].
 */
class OtherHalfInfo {
    var coupleId: String? = null
    var id: String? = null
    var username: String? = null
    var nickname: String? = null
    var vipExpires: Long? = null
    var location: RealtimeLocation? = null
}
