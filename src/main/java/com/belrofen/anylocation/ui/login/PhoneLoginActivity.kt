/*
 * Runs the phone-and-password login screen from state held in PhoneLoginViewModel. Each edit to
 * phone or password re-runs checkCanLogin, and the logging flag shows or dismisses a single
 * LoadDialog. Three event streams carry the outcome: success opens the main screen and closes both
 * LoginActivity and this screen, an error message appears in an alert, and an unauthorised device
 * is offered a route to RequestPwdLoginAuthActivity.
 */
package com.belrofen.anylocation.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.base.AppHolder
import com.belrofen.anylocation.MyApplication
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.PhoneLoginActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.utis.JumpUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class PhoneLoginActivity : BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the view model to the binding lets the layout's data-binding expressions reach
        // its LiveData.
        binding.viewModel = viewModel
        binding.ivClear.setOnClickListener {
            onBackPressed()
        }
        binding.etCode.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(11)
        )
        viewModel.onLoginSuccess.observe(this, EventObserver {
            JumpUtils.goMain(this)
            // LoginActivity is closed by class name through AppHolder, so it is not left under the
            // main screen, and then this activity finishes itself.
            AppHolder.getInstance().finish(LoginActivity::class.java.name)
            finish()
        })
        // A single dialog instance is created here and reused for every logging change, so show
        // and dismiss always act on the same window.
        val dialog = LoadDialog(this)
        viewModel.phone.observe(this){
            viewModel.checkCanLogin()
        }
        viewModel.password.observe(this){
            viewModel.checkCanLogin()
        }
        viewModel.logging.observe(this) {
            if (it == true) {
                dialog.setText("登录中...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        MyApplication.instance.initMobSdk()
        
        // 监听登录错误提示
        viewModel.onLoginError.observe(this, EventObserver {
            AlertDialog.Builder(this)
                .setMessage(it)
                .setPositiveButton("确定") { _, _ -> }
                .show()
        })
        
        viewModel.onNoAuthDevice.observe(this, EventObserver {
            val builder = AlertDialog.Builder(this)
                .setTitle("登录失败")
                .setMessage("当前设备未获得密码登录权限")
            builder.setPositiveButton("前往申请权限") { _, _ ->
                val intent = Intent(this, RequestPwdLoginAuthActivity::class.java)
                // RequestPwdLoginAuthActivity reads this extra with !!, so the phone number
                // carried by the event must not be null.
                intent.putExtra("username", it)
                JumpUtils.startActivity(this, intent)
            }.setNegativeButton("取消", null).show()
        })
    }

    override fun getLayoutId(): Int = R.layout.phone_login_activity

    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    override fun useLightMode(): Boolean = false
}
