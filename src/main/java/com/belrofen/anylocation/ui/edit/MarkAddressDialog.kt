/*
 * Asks for a remark name in a non-cancelable dialog 80% of the screen wide, passing it to the
 * callback and closing only when it is non-empty.
 */
package com.belrofen.anylocation.ui.edit

import android.app.Activity
import android.view.ViewGroup

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.databinding.MarkAddressDialogBinding

/**
 * 标注地址备注名对话框
 */
class MarkAddressDialog(
    activity: Activity,
    callback: (String) -> Unit,
    binding: MarkAddressDialogBinding = MarkAddressDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<MarkAddressDialog>(activity, binding.root) {
    init {
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvOk.setOnClickListener {
            val name = binding.etName.text?.toString()
            // Null and empty text are rejected with a toast and the dialog stays open, but
            // whitespace-only text passes this check.
            if (name.isNullOrEmpty()) {
                ToastUtils.showShort("备注不能为空")
            } else {
                callback.invoke(name)
                dismiss()
            }
        }
    }
}
