package galbedex.lib.entity

/**
 * A device's request to be allowed password login, carried by a QR code.
 */
class PwdLoginAuthRequest {
    var username: String? = null
    var devId: String? = null
    var brand: String? = null
    var model: String? = null
    var manufacturer: String? = null
    /** Creation time in ms. */
    var time: Long = 0

    fun expired(): Boolean = System.currentTimeMillis() - time !in 0..VALID_MILLIS

    companion object {
        /** A request is valid for one minute. */
        const val VALID_MILLIS = 60_000L
    }
}

/**
 * A device allowed to log in with the password of a user.
 */
class PwdLoginAuthedDevInfo {
    var devId: String? = null
    var brand: String? = null
    var model: String? = null
    var manufacturer: String? = null
    var authTime: Long = 0
}
