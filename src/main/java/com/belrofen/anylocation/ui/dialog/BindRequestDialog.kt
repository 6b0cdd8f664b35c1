/*
 * Shows a non-cancelable confirmation at 80% of screen width with the given content. It reports
 * the user's choice through callback and dismisses itself after either button.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R
import com.belrofen.anylocation.utis.Util

class BindRequestDialog(activity: Activity, content: String, callback: (Boolean) -> Unit) : BaseDialog<BindRequestDialog>(activity, R.layout.bind_request_dialog) {
    init {
        // 设置Dialog 大小
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        view.apply {
            // The close icon only dismisses, so callback is never invoked on this path and the
            // caller receives neither true nor false.
            findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
            findViewById<View>(R.id.tvNegative).setOnClickListener {
                callback(false)
                dismiss()
            }
            findViewById<View>(R.id.tvPositive).setOnClickListener {
                callback(true)
                dismiss()
            }
            findViewById<TextView>(R.id.tvContent).text = content
            // The tip is hidden whenever Util.isCharge() returns true and shown otherwise.
            findViewById<View>(R.id.tvTip).visibility = if (Util.isCharge()) View.GONE else View.VISIBLE
        }
    }
}
