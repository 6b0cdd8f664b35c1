package com.belrofen.anylocation.ui.edit

import android.app.Activity
import android.view.ViewGroup

import cn.wandersnail.commons.util.i0_2
import cn.wandersnail.commons.util.k0_2
import cn.wandersnail.widget.dialog.b_2

import com.belrofen.anylocation.databinding.MarkAddressDialogBinding

/**
 * 标注地址备注名对话框
 */
class MarkAddressDialog(
    activity: Activity,
    callback: (String) -> Unit,
    binding: MarkAddressDialogBinding = MarkAddressDialogBinding.inflate(activity.layoutInflater)
) : b_2<MarkAddressDialog>(activity, binding.root) {
    init {
        setSize((k0_2.g() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvOk.setOnClickListener {
            val name = binding.etName.text?.toString()
            // Only a non-empty name reaches the callback and closes the dialog. A null or empty
            // name shows a hint and keeps the dialog open. Whitespace-only text still passes.
            if (name.isNullOrEmpty()) {
                i0_2.K("备注不能为空")
            } else {
                callback.invoke(name)
                dismiss()
            }
        }
    }
}
