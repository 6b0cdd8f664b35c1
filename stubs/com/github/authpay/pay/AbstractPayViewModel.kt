// Stands in for com.github.authpay.pay.AbstractPayViewModel of the billing library: the goods come from the
// server stand-in (galbedex.lib.server.Api), placing an order records it there, and the payment itself
// answers unpaid, as no payment channel exists on this machine. Only a test may set [testPaymentsPaid].
package com.github.authpay.pay

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppOrder
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.server.Api
import galbedex.lib.ui.BaseViewModel

abstract class AbstractPayViewModel : BaseViewModel() {
    val goods = MutableLiveData<List<AppGoods>>()
    /** True while the goods list loads. */
    val loading = MutableLiveData<Boolean>()
    /** Text of the blocking progress dialog; null hides it. */
    val loadingText = MutableLiveData<String?>()
    /** An H5 payment page to show. */
    val h5Page = MutableLiveData<Event<String>>()
    /** Outcome of a payment: one of the RESULT_ constants. */
    val payResult = MutableLiveData<Event<Int>>()

    open fun forceH5(): Boolean = false

    open fun supportH5Pay(): Boolean = false

    open fun useOriginPrice(): Boolean = false

    /** Test builds charge the test price of 0.01. */
    open fun testOnly(): Boolean = false

    fun loadGoods(context: Context) {
        loading.value = true
        Api.get(context).getGoods(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<AppGoods>?) {
                loading.value = false
                if (!success) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                val list = data ?: emptyList()
                (list.firstOrNull { it.recommend } ?: list.firstOrNull())?.checked = true
                goods.value = list
            }
        })
    }

    fun placeOrderByAppGoods(activity: Activity) {
        val chosen = goods.value?.firstOrNull { it.checked }
        if (chosen?.id == null) {
            Toast.makeText(activity, "请选择套餐", Toast.LENGTH_SHORT).show()
            return
        }
        val amount = when {
            testOnly() -> "0.01"
            useOriginPrice() -> chosen.originPrice
            else -> chosen.nowPrice
        }
        val api = Api.get(activity)
        loadingText.value = "正在下单..."
        api.placeOrder(chosen.id!!, amount, object : RespDataCallback<AppOrder> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppOrder?) {
                if (!success || data?.id == null) {
                    loadingText.value = null
                    Toast.makeText(activity, "下单失败：$msg", Toast.LENGTH_SHORT).show()
                    return
                }
                // No WeiXin/Alipay app is on this machine, so only the H5 channel is left.
                if (!supportH5Pay() && !forceH5()) {
                    loadingText.value = null
                    Toast.makeText(activity, "暂无可用的支付方式", Toast.LENGTH_SHORT).show()
                    return
                }
                h5Page.value = Event(
                    "<html><head><meta charset=\"utf-8\"></head><body><h3>订单支付</h3><p>订单号：${data.id}</p>" +
                            "<p>商品：${data.goodsName}</p><p>金额：¥$amount</p><p>本机没有可用的支付渠道，支付未完成。</p></body></html>"
                )
                if (testPaymentsPaid) api.confirmPayment(data.id!!)
                queryResult(activity, api, data.id!!)
            }
        })
    }

    private fun queryResult(activity: Activity, api: Api, orderId: String) {
        loadingText.value = "正在查询支付结果..."
        api.queryOrder(orderId, object : RespDataCallback<AppOrder> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppOrder?) {
                loadingText.value = null
                when {
                    !success || data == null -> payResult.value = Event(RESULT_QUERY_FAIL)
                    data.status == AppOrder.STATUS_PAID -> payResult.value = Event(RESULT_PAID)
                    else -> {
                        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show()
                        payResult.value = Event(RESULT_UNPAID)
                    }
                }
            }
        })
    }

    companion object {
        const val RESULT_UNPAID = 0
        const val RESULT_PAID = 1
        const val RESULT_QUERY_FAIL = 2

        /** Test-only switch: when a test sets it, the stand-in payment completes and the order is paid. */
        @JvmStatic
        var testPaymentsPaid = false
    }
}
