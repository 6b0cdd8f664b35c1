/*
 * Shows a loading dialog as soon as the listener is built and dismisses it on any of the four ad
 * events, so whichever event comes first closes it.
 */
package com.belrofen.anylocation.ui.dialog

import android.app.Activity

import com.github.router.ad.AdStateListener

/**
 * 激励视频的加载提示：创建时显示加载框，广告展示、被点击、关闭或加载失败时收起
 */
class RewardAdCloseListener(activity: Activity) : AdStateListener {
    private val loadDialog = LoadDialog(activity).setText("广告加载中...").show()

    override fun onShow() = loadDialog.dismiss()

    override fun onClicked() = loadDialog.dismiss()

    override fun onDismiss() = loadDialog.dismiss()

    override fun onLoadFail() = loadDialog.dismiss()
}
