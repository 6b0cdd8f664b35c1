/*
 * Screen where the user types a friend's phone number and sends a binding request. It puts the
 * view model into the layout, limits the phone field to 11 characters, and turns the view model's
 * LiveData into UI: the loading flag shows or hides a load dialog, and each of the three events
 * opens its own alert. Tapping the add text calls BindViewModel.bind and passes this activity,
 * which the view model uses to show its dialogs and ads.
 */
package com.belrofen.anylocation.ui.share

import android.os.Bundle
import android.text.InputFilter
import android.view.View

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.BindActivityBinding
import com.belrofen.anylocation.ui.dialog.LoadDialog
import com.belrofen.anylocation.ui.dialog.MyAlertDialog
import com.belrofen.anylocation.utis.Util

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class BindActivity : BaseBindingActivity<BindViewModel, BindActivityBinding>() {

    private val loadDialog by lazy {
        LoadDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_activity
    }

    override fun getViewModelClass(): Class<BindViewModel> {
        return BindViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(11))
        // Any value other than true, including null, dismisses the dialog.
        viewModel.loading.observe(this) {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }

        viewModel.bindErrorEvent.observe(this, EventObserver {
            MyAlertDialog(this).setMessage(it)
                .setPositiveButton("确定", null)
                .show()
        })

        viewModel.notExistEvent.observe(this, EventObserver {
            // The app name appears twice in the message.
            MyAlertDialog(this).setMessage("对方未注册“${AppUtils.getAppName()}”，请让对方先安装注册“${AppUtils.getAppName()}”")
                .setPositiveButton("确定", null)
                .show()
        })

        binding.addText.setOnClickListener {
            viewModel.bind(this)
        }

        viewModel.bindReqSentEvent.observe(this, EventObserver {
            MyAlertDialog(this).setMessage("好友申请已发送，请耐心等待对方同意")
                .setPositiveButton("确定", null)
                .show()
        })

        // The tip is shown only when Util.isCharge() returns false.
        if (!Util.isCharge()) {
            binding.authTipText.visibility = View.VISIBLE
        }
    }
}
