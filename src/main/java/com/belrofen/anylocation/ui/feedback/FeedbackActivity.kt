/*
 * Feedback screen that binds its view model to the layout and reacts to that model's state. While
 * the submitting flag is true a load dialog is shown, and it is dismissed otherwise. The one-shot
 * submit result toasts and closes the screen on success, or toasts and stays on failure. The
 * submit button only forwards to the view model, which validates the input and sends the request.
 */
package com.belrofen.anylocation.ui.feedback

import android.os.Bundle

import cn.wandersnail.commons.util.ToastUtils

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.FeedbackActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, FeedbackActivityBinding>() {
    /**
     * Built lazily on the first change of the submitting flag, then reused for every show and
     * dismiss.
     */
    private val loadDialog by lazy {
        LoadDialog(this)
    }

    override fun getLayoutId() = R.layout.feedback_activity

    override fun getViewModelClass() = FeedbackViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.onSubmitResultEvent.observe(this, EventObserver {
            if (it) {
                ToastUtils.showShort("反馈成功")
                finish()
            } else ToastUtils.showShort("反馈失败")
        })
        viewModel.submitting.observe(this) {
            if (it == true) {
                loadDialog.setText("正在提交...")
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        binding.titleLayout.ivBack.setOnClickListener { finish() }
        binding.titleLayout.tvTitle.text = "反馈建议"
        binding.submitText.setOnClickListener { viewModel.submit() }
    }
}
