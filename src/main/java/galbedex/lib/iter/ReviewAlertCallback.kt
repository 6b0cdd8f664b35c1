package galbedex.lib.iter

/**
 * VIP到期提醒中用户的选择
 */
abstract class ReviewAlertCallback {
    /** 去开通/续费会员 */
    abstract fun goPay()

    /** 看广告延期VIP */
    abstract fun watchAd()
}
