/*
 * Runs the account management screen: it binds the view model to the layout, shows a progress
 * dialog while the view model's loading flag is true, asks for confirmation before deleting the
 * account, opens password reset, and scans a QR code to authorize a device for password login. The
 * scan path goes from the tap, to a camera permission check, to an explanation dialog, to the
 * permission requester, whose callback opens the scanner. The scanner's result is then checked
 * and, if valid, passed to the view model's authPwdLoginDev. The requestingCameraPermission flag
 * links the shared permission callback to a request started from this screen.
 */
package com.belrofen.anylocation.ui.settings

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import cn.wandersnail.commons.util.ToastUtils
import com.king.zxing.CameraScan
import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.AccountMgrActivityBinding
import com.belrofen.anylocation.ui.ScanQrCodeActivity
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.utis.JumpUtils
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.WithExplanationPermissionRequester
import galbedex.lib.utils.AppUtils

class AccountMgrActivity : BaseBindingActivity<AccountMgrViewModel, AccountMgrActivityBinding>() {
    private val permissionRequester by lazy { WithExplanationPermissionRequester(this) }
    /**
     * Set only when the user agrees in the explanation dialog, and cleared when the callback opens
     * the scanner, so a permission callback without such a request never opens the scanner.
     */
    private var requestingCameraPermission = false

    override fun getLayoutId(): Int {
        return R.layout.account_mgr_activity
    }

    override fun getViewModelClass(): Class<AccountMgrViewModel> {
        return AccountMgrViewModel::class.java
    }

    private fun hasCameraPermission() = permissionRequester.hasPermissions(mutableListOf(Manifest.permission.CAMERA))

    private fun requestCameraPermissions() {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        // The explanation dialog comes before the system request; the system request and the flag
        // only happen on the positive button, so cancelling leaves the flag false and requests
        // nothing.
        AlertDialog.Builder(this)
            .setMessage("APP需要申请相机（摄像头）权限用于开启手机摄像头扫描二维码")
            .setPositiveButton("申请权限") { _, _ ->
                requestingCameraPermission = true
                permissionRequester.explanationDialog.setExplanation("相机权限：用于开启手机摄像头扫描二维码")
                permissionRequester.checkAndRequest(permissions)
            }
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the layout access to the view model's LiveData fields such as username, loginType
        // and showPwdAction.
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener { finish() }
        binding.titleView.tvTitle.setText("账号管理")
        // One dialog instance is shared by the loading observer and the scan result handler, which
        // changes its text before authorizing so that the dialog shown by loading carries that
        // text.
        val dialog = LoadDialog(this)
        viewModel.loading.observe(this) {
            // Both a null and a false loading value dismiss the dialog.
            if (it == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        binding.cancelAccountText.setOnClickListener {
            MyAlertDialog(this)
                .setMessage("注销账户将删除您的账号，并清除您的所有数据，请谨慎操作。下次再登录时将是以全新的账号账号登录，不再有当前账号的任何数据保留。确定注销吗？\n\n提示：账号注销不会自动取消微信登录授权，需您到微信手动解除。\n微信-设置-隐私-个人信息与权限-授权管理，选择我们的应用，然后解除授权即可。")
                .setPositiveButton("仍要注销") {
                    // The activity is passed so the view model can go to the login screen after a
                    // successful deletion.
                    viewModel.cancelAccount(this)
                }.setNegativeButton("取消", null).show()
        }
        binding.showPwdLabel.setOnClickListener {
            JumpUtils.startActivity(this, ResetPasswordActivity::class.java)
        }
        // Registered inside onCreate, because the Activity Result API needs launchers registered
        // before the activity is started.
        val barcodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            val data = result.data
            if (data == null) {
                ToastUtils.showShort("无法识别二维码")
                return@registerForActivityResult
            }
            val txt = CameraScan.parseScanResult(data)
            if (txt == null || txt.isEmpty()) {
                ToastUtils.showShort("无法识别二维码")
                return@registerForActivityResult
            }
            // Checks run in order: the text parses and has a non-blank username, the request is
            // not expired, then the username matches the logged-in one. For example, an expired
            // code from another user reports expiry, not the user mismatch.
            val req = AppUtils.parsePwdLoginAuthRequest(txt)
            if (req == null || req.username.isNullOrBlank()) {
                ToastUtils.showShort("无效的二维码")
                return@registerForActivityResult
            }
            if (req.expired()) {
                ToastUtils.showShort("二维码已过期")
                return@registerForActivityResult
            } else if (AppUtils.getUsername() != req.username) {
                ToastUtils.showShort("非本人二维码")
                return@registerForActivityResult
            }
            dialog.setText("授权中...")
            viewModel.authPwdLoginDev(req)
        }
        permissionRequester.setCallback {
            // Both conditions are needed, because this callback also runs when no request came
            // from the explanation dialog or when permission was denied.
            if (hasCameraPermission() && requestingCameraPermission) {
                requestingCameraPermission = false
                barcodeLauncher.launch(Intent(this, ScanQrCodeActivity::class.java))
            }
        }
        binding.pwdLoginLabel.setOnClickListener {
            // If permission is already granted, the scanner opens at once and the explanation
            // dialog is skipped.
            if (hasCameraPermission()) {
                barcodeLauncher.launch(Intent(this, ScanQrCodeActivity::class.java))
            } else {
                requestCameraPermissions()
            }
        }
    }
}
