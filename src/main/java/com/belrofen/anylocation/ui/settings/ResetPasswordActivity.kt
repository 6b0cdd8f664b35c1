/*
 * Binds the password form to ResetPasswordViewModel and reacts to its LiveData. The show-password
 * flag switches the field between plain and masked text. The submitting flag shows or hides one
 * loading dialog. The one-time success event closes the page. Input is capped at the model's
 * MAX_LENGTH by an input filter, while the model checks the minimum length and whitespace on
 * submit.
 */
package com.belrofen.anylocation.ui.settings

import android.os.Bundle
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.ResetPasswordActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

/**
 * Sets the password of the signed-in account, so the phone number can also log in by password.
 */
class ResetPasswordActivity : BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {

    override fun getLayoutId() = R.layout.reset_password_activity

    override fun getViewModelClass() = ResetPasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.tvTitle.text = "设置密码"
        binding.titleView.ivBack.setOnClickListener { finish() }
        binding.etPassword.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(ResetPasswordViewModel.MAX_LENGTH))
        viewModel.showPwd.observe(this) {
            binding.etPassword.transformationMethod = if (it == true) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Changing the transformation moves the cursor, so it is put back at the end of the
            // text.
            binding.etPassword.setSelection(viewModel.password.value?.length ?: 0)
        }
        // One dialog is reused for every submit.
        val dialog = LoadDialog(this)
        viewModel.submitting.observe(this) {
            if (it == true) {
                dialog.setText("提交中...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        // Only success closes the page; on failure it stays open with the model's toast.
        viewModel.onSuccess.observe(this, EventObserver {
            finish()
        })
        binding.btnSubmit.setOnClickListener {
            viewModel.submit()
        }
    }
}
