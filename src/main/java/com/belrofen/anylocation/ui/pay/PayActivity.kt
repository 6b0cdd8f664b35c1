/*
 * Runs the membership purchase screen. Goods come from PayViewModel's goods LiveData and are shown
 * in a three-column grid, and the pay button asks the view model to place an order.
 * AbstractPayActivity supplies the loading, success and query-failure hooks overridden here, along
 * with the H5 web view. The adapter, the binding adapter and the selection logic all read the same
 * goods list, and picking an item changes the checked flags on those shared objects.
 */
package com.belrofen.anylocation.ui.pay

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.recyclerview.RecyclerViewSpacesItemDecoration
import com.github.authpay.pay.AbstractPayActivity
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.GoodsItemBinding
import com.belrofen.anylocation.databinding.PayActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.utis.JumpUtils
import galbedex.lib.entity.AppGoods
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class PayActivity : AbstractPayActivity<PayViewModel, PayActivityBinding>() {
    private val loadDialog by lazy { LoadDialog(this) }
    override fun getLayoutId(): Int {
        return R.layout.pay_activity
    }

    override fun getViewModelClass(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    override fun goodsListLoadRequired(): Boolean {
        return true
    }

    override fun initViewModel() {
        binding.viewModel = viewModel

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Each item gets 6dp on its left and right and nothing above or below, so neighbouring
        // items sit 12dp apart.
        binding.rvGoods.layoutManager = GridLayoutManager(this, 3)
        binding.rvGoods.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                hashMapOf(
                    "top_decoration" to 0,
                    "bottom_decoration" to 0,
                    "left_decoration" to UiUtils.dp2px(6F),
                    "right_decoration" to UiUtils.dp2px(6F)
                )
            )
        )
        binding.rvGoods.adapter = GoodsAdapter()
        binding.ivProblem.setOnClickListener {
            JumpUtils.goWebView(this, AppUtils.getAgreementUrl(), "用户协议")
        }
        binding.tvPay.setOnClickListener {
            viewModel.placeOrderByAppGoods(this)
        }
        // Posts a plain string event on the default EventBus after the views are set up, so
        // subscribers learn that the pay page was opened.
        EventBus.getDefault().post("com.belrofen.anylocation.ACTION_ON_PAY_PAGE_OPENED")
    }

    override fun showLoading(text: String) {
        loadDialog.setText(text)
        loadDialog.show()
    }

    override fun dismissLoading() {
        loadDialog.dismiss()
    }

    override fun onPaySuccess() {
        // This is true only when the app info, its contact and onlineUrl are all non-null and the
        // URL is non-empty. It decides which of the two success messages is shown.
        val hasService = !AppUtils.getAppInfo()?.contact?.onlineUrl.isNullOrEmpty()
        val content = if (hasService) {
            "您已成功开通会员服务，同时为您分配了专属客服，如遇问题可通过“设置-VIP专属在线客服”与我们的客服联系"
        } else {
            "您已成功开通会员服务，如遇问题可通过“设置-联系我们”反馈，我们会尽快解决您反馈的问题"
        }
        // The dialog cannot be cancelled, so the only way out is the confirm button, which sets
        // RESULT_OK before finishing. Callers can rely on that result to detect a purchase.
        MyAlertDialog(this).setTitle("提示").setMessage(content)
            .setPositiveButton("确定") {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .setCancelable(false)
            .show()
    }

    override fun onPayResultQueryFail() {
        // Logging out opens the login screen, closes this one and posts an event asking the main
        // activity to finish. Cancel goes back instead.
        MyAlertDialog(this).setMessage("支付结果查询失败，请重新登录查看结果，请勿重复支付。")
            .setPositiveButton("退出登录") {
                JumpUtils.goLogin(this)
                finish()
                EventBus.getDefault().post("com.belrofen.anylocation.ACTION_ON_FINISH_MAIN_ACTIVITY")
            }
            .setNegativeButton("取消") {
                onBackPressed()
            }
            .setCancelable(false)
            .show()
    }

    override fun getH5WebView(): WebView {
        return binding.webView
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = GoodsItemBinding.inflate(layoutInflater, parent, false)
            // The listener is attached once per holder and reads binding.goods only when clicked,
            // so a recycled holder still acts on its current item. Every item whose id matches is
            // checked and all others are unchecked, then a full refresh redraws each check mark.
            binding.root.setOnClickListener {
                viewModel.goods.value?.let {
                    for (good in it) {
                        good.checked = good.id == binding.goods!!.id
                    }
                }
                notifyDataSetChanged()
            }
            return GoodsViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // Returns zero while the list is null, so onBindViewHolder is never called with no
            // list.
            return viewModel.goods.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            holder.goodsBinding.goods = viewModel.goods.value!![position]
            // 设置划横线
            holder.goodsBinding.originPriceText.paint.flags = holder.goodsBinding.originPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private inner class GoodsViewHolder(val goodsBinding: GoodsItemBinding) : RecyclerView.ViewHolder(goodsBinding.root)

    companion object {
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["goodsList"])
        fun updateAdapter(recyclerView: RecyclerView, list: List<AppGoods>?) {
            // The list argument is ignored. The adapter reads viewModel.goods directly, so a full
            // refresh is enough when the goodsList binding changes.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
