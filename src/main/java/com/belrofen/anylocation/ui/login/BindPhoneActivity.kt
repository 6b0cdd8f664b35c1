/*
 * Phone-binding screen where observers on view-model state drive validation. Every change to
 * phone, code or checking re-runs checkCanNext. A phone that passes the number check also triggers
 * checkCodeRequired; otherwise codeRequired is forced false. A successful bind opens the main
 * screen, then finishes LoginActivity and this one.
 */
package com.belrofen.anylocation.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import cn.wandersnail.commons.base.AppHolder

import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.BindPhoneActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.utis.JumpUtils

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class BindPhoneActivity : BaseBindingActivity<BindPhoneViewModel, BindPhoneActivityBinding>() {

    override fun getLayoutId() = R.layout.bind_phone_activity

    override fun getViewModelClass() = BindPhoneViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Phone input is capped at 11 characters and the code at 6, so these edits never hold
        // longer values.
        binding.phoneEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        binding.codeEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        viewModel.onBindSuccess.observe(this, EventObserver {
            JumpUtils.goMain(this)
            AppHolder.getInstance().finish(LoginActivity::class.java.name)
            finish()
        })
        viewModel.phone.observe(this) {
            viewModel.checkCanNext()
            if (AppUtils.isPhoneNumRight(it, true)) {
                viewModel.checkCodeRequired()
            } else {
                viewModel.codeRequired.value = false
            }
        }
        viewModel.code.observe(this) { viewModel.checkCanNext() }
        viewModel.checking.observe(this) { viewModel.checkCanNext() }
        // One dialog serves both the sending and binding flags, so if they overlapped, whichever
        // turned false first would dismiss the dialog the other showed.
        val dialog = LoadDialog(this)
        viewModel.sending.observe(this) {
            if (it == true) {
                dialog.setText("正在发送验证码...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        viewModel.binding.observe(this) {
            if (it == true) {
                dialog.setText("绑定中...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        viewModel.showPwd.observe(this) {
            binding.passwordEdit.transformationMethod = if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Swapping the transformation method moves the cursor, so it is put back at the end of
            // the password, or at 0 when the password is null.
            binding.passwordEdit.setSelection(viewModel.password.value?.length ?: 0)
        }
        MyApplication.instance.initMobSdk()
    }
}
