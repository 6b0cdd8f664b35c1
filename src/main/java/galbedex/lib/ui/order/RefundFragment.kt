package galbedex.lib.ui.order

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import galbedex.lib.MKMP
import galbedex.lib.entity.AppOrder
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 服务退订：列出当前用户的订单，已支付的订单可填写原因申请退款
 */
class RefundFragment : Fragment() {
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(requireContext())
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        scrollView.addView(list)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    private fun showTips(text: String) {
        val layout = list ?: return
        layout.removeAllViews()
        layout.addView(TextView(requireContext()).apply {
            this.text = text
            gravity = Gravity.CENTER
            val p = (48 * resources.displayMetrics.density).toInt()
            setPadding(0, p, 0, p)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun load() {
        showTips("加载中...")
        MKMP.getInstance().api().getOrders(object : RespDataCallback<List<AppOrder>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<AppOrder>?) {
                if (list == null) return
                val paidOrRefunded = data?.filter { it.status != AppOrder.STATUS_UNPAID }
                when {
                    !success -> showTips("订单加载失败：$msg")
                    paidOrRefunded.isNullOrEmpty() -> showTips("暂无已支付的订单")
                    else -> render(paidOrRefunded)
                }
            }
        })
    }

    private fun statusText(order: AppOrder) = when (order.status) {
        AppOrder.STATUS_PAID -> "已支付"
        AppOrder.STATUS_REFUNDED -> "已退款"
        else -> "未支付"
    }

    private fun render(orders: List<AppOrder>) {
        val layout = list ?: return
        val ctx = requireContext()
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        layout.removeAllViews()
        for (order in orders) {
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
            }
            val texts = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
            texts.addView(TextView(ctx).apply {
                text = "${order.goodsName ?: "会员"}  ¥${order.amount ?: ""}"
                textSize = 16f
                setTextColor(Color.BLACK)
            })
            texts.addView(TextView(ctx).apply {
                val time = order.payTime ?: order.createTime
                text = "订单号：${order.id}\n${format.format(Date(time))}  ${statusText(order)}"
                textSize = 13f
                setTextColor(Color.GRAY)
            })
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            if (AppUtils.canRefund(order)) {
                row.addView(TextView(ctx).apply {
                    text = "申请退款"
                    textSize = 14f
                    setTextColor(0xFF2F6BFF.toInt())
                    setPadding(padding / 2, padding / 2, 0, padding / 2)
                    setOnClickListener { askReason(order) }
                })
            }
            layout.addView(row)
        }
    }

    private fun askReason(order: AppOrder) {
        val input = EditText(requireContext()).apply {
            hint = "请填写退款原因"
            minLines = 2
        }
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle("申请退款")
            .setMessage("退款后该订单增加的会员时长将被扣除")
            .setView(input)
            .setPositiveButton("提交", null)
            .setNegativeButton("取消", null)
            .show()
        // 原因为空时不关闭对话框
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val reason = input.text.toString().trim()
            if (reason.isEmpty()) {
                Toast.makeText(requireContext(), "请填写退款原因", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            refund(order, reason)
        }
    }

    private fun refund(order: AppOrder, reason: String) {
        val orderId = order.id ?: return
        MKMP.getInstance().api().requestRefund(orderId, reason, object : SimpleRespCallback() {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                context?.let { Toast.makeText(it, if (success) "退款成功" else "退款失败：$msg", Toast.LENGTH_SHORT).show() }
                if (list != null) load()
            }
        })
    }
}
