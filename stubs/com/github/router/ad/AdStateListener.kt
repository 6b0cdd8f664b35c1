// Stands in for the ad router library's listener (com.github.router.ad), used by the other-version HomeActivity.
package com.github.router.ad

interface AdStateListener {
    fun onClicked()

    fun onDismiss()

    fun onLoadFail()

    fun onShow()
}
