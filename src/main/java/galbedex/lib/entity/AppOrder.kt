package galbedex.lib.entity

/**
 * An order placed for [AppGoods]. [status] is one of the STATUS_ constants.
 */
class AppOrder {
    var id: String? = null
    var userId: String? = null
    var goodsId: String? = null
    var goodsName: String? = null
    var amount: String? = null
    var vipDays: Int = 0
    var status: Int = STATUS_UNPAID
    var createTime: Long = 0
    var payTime: Long? = null
    var refundTime: Long? = null
    var refundReason: String? = null

    companion object {
        const val STATUS_UNPAID = 0
        const val STATUS_PAID = 1
        const val STATUS_REFUNDED = 2
    }
}
