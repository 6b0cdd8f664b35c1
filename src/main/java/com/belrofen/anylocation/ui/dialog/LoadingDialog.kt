/*
 * Adapts LoadDialog to the LoadingMask interface by forwarding show and dismiss to one LoadDialog
 * created with this instance.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity

import org.nordaren.easyads.LoadingMask

class LoadingDialog(activity: Activity) : LoadingMask {
    private val loadDialog: LoadDialog = LoadDialog(activity)
    override fun dismiss() {
        loadDialog.dismiss()
    }

    override fun show() {
        loadDialog.show()
    }
}
