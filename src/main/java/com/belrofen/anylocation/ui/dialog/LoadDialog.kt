/*
 * A small fixed-size text dialog, 80% of screen width by 80 dp, whose text can be replaced while
 * it is shown.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity
import android.widget.TextView

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R

class LoadDialog(activity: Activity) : BaseDialog<LoadDialog>(activity, R.layout.load_dialog) {
    private val tv: TextView

    init {
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), UiUtils.dp2px(80f))
        setCanceledOnTouchOutside(false)
        tv = view.findViewById(R.id.tv)
    }

    /**
     * Returns this so calls can chain, e.g. LoadDialog(a).setText(msg).show().
     */
    fun setText(text: CharSequence?): LoadDialog {
        tv.text = text
        return this
    }
}
