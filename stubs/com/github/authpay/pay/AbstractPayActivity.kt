// Stands in for com.github.authpay.pay.AbstractPayActivity of the billing library: the pay page base that
// loads the goods, shows progress and the H5 payment page, and reports the payment outcome to its hooks.
package com.github.authpay.pay

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

abstract class AbstractPayActivity<VM : AbstractPayViewModel, B : ViewDataBinding> : BaseBindingActivity<VM, B>() {
    open fun goodsListLoadRequired(): Boolean = true

    abstract fun initViewModel()

    abstract fun showLoading(text: String)

    abstract fun dismissLoading()

    abstract fun onPaySuccess()

    abstract fun onPayResultQueryFail()

    abstract fun getH5WebView(): WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        viewModel.loadingText.observe(this) { if (it == null) dismissLoading() else showLoading(it) }
        viewModel.h5Page.observe(this, EventObserver {
            val webView = getH5WebView()
            webView.visibility = View.VISIBLE
            webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        })
        viewModel.payResult.observe(this, EventObserver {
            when (it) {
                AbstractPayViewModel.RESULT_PAID -> onPaySuccess()
                AbstractPayViewModel.RESULT_QUERY_FAIL -> onPayResultQueryFail()
            }
        })
        if (goodsListLoadRequired()) viewModel.loadGoods(this)
    }
}
