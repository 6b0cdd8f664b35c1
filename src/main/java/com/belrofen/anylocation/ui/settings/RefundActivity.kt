/*
 * Sets the title text, wires the back button to close the activity, and places a RefundFragment in
 * the container, which handles all of the refund screen's content.
 */
package com.belrofen.anylocation.ui.settings

import android.os.Bundle

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.RefundActivityBinding

import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.order.RefundFragment

class RefundActivity : BaseSimpleBindingActivity<RefundActivityBinding>() {
    override fun getLayoutId(): Int  = R.layout.refund_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.tvTitle.text = "服务退订"
        binding.titleView.ivBack.setOnClickListener {
            finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, RefundFragment()).commit()
    }
}
