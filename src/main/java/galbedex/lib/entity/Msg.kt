package galbedex.lib.entity

/**
 * A message to one user. [type] is one of the TYPE_ constants; [extras] is JSON text.
 */
class Msg {
    var id: Int = 0
    var type: Int = 0
    var title: String? = null
    var content: String? = null
    var extras: String? = null
    var read: Boolean = false
    var createTime: Long = 0

    companion object {
        /** A bind request; extras hold requesterId and requesterUsername. */
        const val TYPE_BIND_REQUEST = 1
        const val TYPE_BIND_REPLY = 2
        const val TYPE_UNBOUND = 3
    }
}

/**
 * A notification to all users; [extras] is JSON text (detailUrl, detailBtnText, openDetailUrlOutside).
 */
class MyNotification {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var extras: String? = null
    var createTime: Long = 0
}

/**
 * One page of [records]; [page] counts from 1.
 */
class MyPage<T> {
    var records: List<T>? = null
    var page: Int = 1
    var size: Int = 0
    var total: Int = 0
}
