/*
 * Shows a full-width login-method chooser anchored to the bottom of the screen, built from an
 * inflated binding. The QQ and DouYin rows appear only when their flags are set, and the password
 * row is always shown. Each row dismisses the dialog first and then reports its choice to
 * onItemClick as 0 for QQ, 1 for DouYin or 2 for password. Cancel only dismisses.
 */
package com.belrofen.anylocation.ui.login

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.SelectLoginTypeDialogBinding

/**
 * The binding defaults to one inflated from the activity's layout inflater, and its root becomes
 * the dialog's content, so a caller may pass a prebuilt binding instead.
 */
class SelectLoginTypeDialog(
    activity: Activity,
    showQq: Boolean,
    showDouYin: Boolean,
    val onItemClick: (Int) -> Unit,
    val binding: SelectLoginTypeDialogBinding = SelectLoginTypeDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<SelectLoginTypeDialog>(activity, binding.root) {

    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAnimation(R.style.DialogAnimFromBottom)
        setGravity(Gravity.BOTTOM)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.itemQQ.visibility = if (showQq) View.VISIBLE else View.GONE
        binding.itemQQ.setOnClickListener {
            dismiss()
            onItemClick(0)
        }
        binding.itemDouYin.visibility = if (showDouYin) View.VISIBLE else View.GONE
        binding.itemDouYin.setOnClickListener {
            dismiss()
            onItemClick(1)
        }
        binding.itemPwd.setOnClickListener {
            dismiss()
            onItemClick(2)
        }
    }
}
