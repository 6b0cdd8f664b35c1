package galbedex.lib.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 不带下划线的可点击文字
 */
abstract class NoUnderLineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
