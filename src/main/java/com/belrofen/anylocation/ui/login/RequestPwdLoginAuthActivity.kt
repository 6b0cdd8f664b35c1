/*
 * Shows a QR code that an account already signed in elsewhere scans to grant this device
 * password-login rights, and closes once RequestPwdLoginAuthViewModel reports the grant. The code
 * is built from the username extra and drawn with a rounded logo. Its content is then stored in
 * the view model's qrCodeContent, which the view model's timer checks for expiry and for
 * authorisation. Tapping tvQrContent generates a new code.
 */
package com.belrofen.anylocation.ui.login

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.ImageUtils
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.RequestPwdLoginAuthActivityBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import com.king.zxing.util.CodeUtils

class RequestPwdLoginAuthActivity : BaseBindingActivity<RequestPwdLoginAuthViewModel, RequestPwdLoginAuthActivityBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate so the window is secure from its first frame,
        // which keeps the QR code out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.titleView.tvTitle.text = "申请密码登录权限"
        // The username extra is required here; PhoneLoginActivity supplies the phone number under
        // this key.
        val username = intent.getStringExtra("username")!!
        binding.tvTips.text = buildString {
            append("请使用已通过第三方登录方式登录的账号扫描二维码完成授权\n")
            append("入口：打开")
            append(AppUtils.getAppName())
            append("-设置-账号管理-授权密码登录设备\n\n")
            append("二维码生成后1分钟内有效")
        }
        binding.tvQrContent.setOnClickListener {
            refreshQrCode(username);
        }
        viewModel.onDevAuthed.observe(this, EventObserver {
            val builder = AlertDialog.Builder(this)
                .setMessage("当前设备已获得使用密码登录权限，请重新登录")
            // The dialog cannot be cancelled, so after authorisation the screen finishes only
            // through this button.
            builder.setPositiveButton("确定") { _, _ ->
                finish()
            }.setCancelable(false).show()
        })
        refreshQrCode(username);
    }
    
    /**
     * Each of the three failure points shows the same toast and returns, leaving the previous
     * image and qrCodeContent unchanged.
     */
    private fun refreshQrCode(username: String) {
        val content = AppUtils.generatePwdLoginAuthRequest(username)
        if (content.isNullOrBlank()) {
            ToastUtils.showShort("二维码生成失败")
            return
        }
        val logo = BitmapFactory.decodeResource(resources, R.drawable.logo)
        // The corner radius is 18% of the logo's width, e.g. 500 px wide gives 90.
        val cornerRadius = (logo.width * 0.18).toInt()
        val logoBmp = ImageUtils.toRoundCorner(logo, cornerRadius)
        if (logoBmp == null) {
            ToastUtils.showShort("二维码生成失败")
            return
        }
        val qrCodeBmp = CodeUtils.createQRCode(
            content,
            UiUtils.dp2px(220f),
            logoBmp
        )
        if (qrCodeBmp == null) {
            ToastUtils.showShort("二维码生成失败")
            return
        }
        // The bitmap is shown before the content is stored, so the view model only starts checking
        // a code that is already on screen.
        binding.ivQrCode.setImageBitmap(qrCodeBmp)
        viewModel.qrCodeContent.value = content
    }
    
    override fun getLayoutId(): Int = R.layout.request_pwd_login_auth_activity
    
    override fun getViewModelClass(): Class<RequestPwdLoginAuthViewModel> = RequestPwdLoginAuthViewModel::class.java
}
