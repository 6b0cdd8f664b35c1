package galbedex.lib.entity

/**
 * A VIP product on sale; prices are display strings in yuan.
 */
class AppGoods {
    var id: String? = null
    var name: String? = null
    var originPrice: String? = null
    var nowPrice: String? = null
    /** VIP days that one purchase adds. */
    var vipDays: Int = 0
    var recommend: Boolean = false
    /** Selection state on the pay page; not part of the server data. */
    var checked: Boolean = false
}
