/*
 * Forwards every lifecycle callback unchanged to an optional wrapped AdListener. When none is
 * given, each callback is a no-op.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.IAd

/**
 * The class is open, so subclasses can override single callbacks and still call super to forward
 * them.
 */
open class InternalSimpleAdListener(val listener: AdListener? = null) : AdListener {
    override fun onClicked(ad: IAd) {
        listener?.onClicked(ad)
    }

    override fun onClose(ad: IAd) {
        listener?.onClose(ad)
    }

    override fun onCreate(ad: IAd) {
        listener?.onCreate(ad)
    }

    override fun onDislike(ad: IAd, reason: String?) {
        listener?.onDislike(ad, reason)
    }

    override fun onLoad(ad: IAd) {
        listener?.onLoad(ad)
    }

    override fun onLoadFail(ad: IAd?) {
        listener?.onLoadFail(ad)
    }

    override fun onRenderFail(ad: IAd) {
        listener?.onRenderFail(ad)
    }

    override fun onRenderSuccess(ad: IAd) {
        listener?.onRenderSuccess(ad)
    }

    override fun onShow(ad: IAd) {
        listener?.onShow(ad)
    }
}
