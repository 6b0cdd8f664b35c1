/*
 * An overlay that the app supplies through the full-video and reward options.
 */
package org.nordaren.easyads

/**
 * 广告加载时的遮罩
 */
interface LoadingMask {
    fun show()

    fun dismiss()
}
