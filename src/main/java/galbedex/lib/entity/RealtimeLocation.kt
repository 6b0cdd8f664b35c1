package galbedex.lib.entity

/**
 * A location report of one user.
 */
class RealtimeLocation {
    var userId: String? = null
    var time: Long = 0
    var accuracy: Float? = null
    var lat: Double? = null
    var lng: Double? = null
    var speed: Float? = null
    var address: String? = null
}

/**
 * The latest reported location of a user (same fields as [RealtimeLocation]).
 */
class LatestLocation {
    var userId: String? = null
    var time: Long = 0
    var accuracy: Float? = null
    var lat: Double? = null
    var lng: Double? = null
    var speed: Float? = null
    var address: String? = null
}
