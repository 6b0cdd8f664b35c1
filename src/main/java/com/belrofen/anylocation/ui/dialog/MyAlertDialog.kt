/*
 * A builder-style alert whose title, buttons and spacer start hidden and appear only as their
 * setters are called. Both buttons share one click listener, which forwards to the matching stored
 * listener and then dismisses. The dialog therefore closes on any button press, even when no
 * listener was given.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.Space
import android.widget.TextView

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R

class MyAlertDialog(activity: Activity) : BaseDialog<MyAlertDialog>(activity, R.layout.alert_dialog) {
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null
    private val tvPositive: TextView = view.findViewById(R.id.tvPositive)
    private val tvNegative: TextView = view.findViewById(R.id.tvNegative)
    private val tvContent: TextView = view.findViewById(R.id.tvContent)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val space: Space = view.findViewById(R.id.space)

    init {
        // Hidden by default, so a button shows only after its setter runs, and a dialog set up
        // with only setMessage has no buttons.
        tvNegative.visibility = View.GONE
        tvPositive.visibility = View.GONE
        tvTitle.visibility = View.GONE
        space.visibility = View.GONE
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Identity checks pick which stored listener to run, and the fields are read at click
        // time, so setters called after construction still take effect.
        val listener = View.OnClickListener { v ->
            if (tvNegative === v) {
                negativeListener?.onClick(v)
            } else if (tvPositive === v) {
                positiveListener?.onClick(v)
            }
            dismiss()
        }
        tvNegative.setOnClickListener(listener)
        tvPositive.setOnClickListener(listener)
    }

    fun setMessage(text: CharSequence?): MyAlertDialog {
        tvContent.text = text
        return this
    }

    fun setNegativeButton(text: CharSequence?, listener: View.OnClickListener?): MyAlertDialog {
        tvNegative.text = text
        negativeListener = listener
        tvNegative.visibility = View.VISIBLE
        // The spacer is only shown when both buttons are visible
        space.visibility = if (tvPositive.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: View.OnClickListener?): MyAlertDialog {
        tvPositive.text = text
        positiveListener = listener
        tvPositive.visibility = View.VISIBLE
        // Each setter checks the other button, so call order does not matter. Setting positive
        // first leaves space GONE, and a later setNegativeButton then sees positive VISIBLE and
        // shows the spacer.
        space.visibility = if (tvNegative.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        return this
    }

    fun setTitle(text: CharSequence?): MyAlertDialog {
        tvTitle.text = text
        // Null or empty text hides the title, so setTitle("") removes a previously set title.
        tvTitle.visibility = if (text != null && text.isNotEmpty()) View.VISIBLE else View.GONE
        return this
    }
}
