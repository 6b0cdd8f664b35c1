/*
 * A confirmation dialog at 90% of screen width that shows a phone string. The negative button only
 * closes it, while the positive button closes it and then runs the optional listener.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R

class PhoneConfirmDialog(activity: Activity, phone: String) : BaseDialog<PhoneConfirmDialog>(activity, R.layout.phone_confirm_dialog) {
    private var positiveListener: View.OnClickListener? = null
    private val tvPositive: TextView = view.findViewById(R.id.tvPositive)
    private val tvNegative: TextView = view.findViewById(R.id.tvNegative)
    private val tvPhone: TextView = view.findViewById(R.id.tvPhone)

    init {
        setSize((UiUtils.getDisplayScreenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        tvNegative.setOnClickListener { dismiss() }
        // Dismiss runs before the listener, so the listener can open another dialog or screen
        // without this one still showing.
        tvPositive.setOnClickListener { v ->
            dismiss()
            positiveListener?.onClick(v)
        }
        tvPhone.text = phone
    }

    /**
     * Passing null clears the listener, leaving the positive button to just dismiss.
     */
    fun setPositiveClickListener(listener: View.OnClickListener?): PhoneConfirmDialog {
        positiveListener = listener
        return this
    }
}
