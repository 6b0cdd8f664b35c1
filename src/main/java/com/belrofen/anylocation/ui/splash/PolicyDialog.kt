/*
 * Shows the policy text in the shared alert layout with agree and disagree buttons. Each button
 * dismisses the dialog before calling listener with true or false. Setting content parses it as
 * HTML and replaces each link with a click span that opens the URL through JumpUtils.goWebView,
 * titled by the link text without the book-title marks. When the HTML has no links, each
 * occurrence of the agreement and policy titles is linked to the app's URLs instead.
 */
package com.belrofen.anylocation.ui.splash

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.text.HtmlCompat

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog

import com.belrofen.anylocation.R
import com.belrofen.anylocation.utis.JumpUtils

import galbedex.lib.utils.AppUtils

/**
 * 隐私政策弹窗。同意时listener收到true，不同意时收到false，两种情况都会关闭弹窗。
 */
class PolicyDialog(activity: Activity) : BaseDialog<PolicyDialog>(activity, R.layout.alert_dialog) {
    private val tvContent: TextView = view.findViewById(R.id.tvContent)
    /**
     * Not set by the constructor; a button tap before it is assigned only dismisses the dialog.
     */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * May be HTML. Links open inside the app's web page instead of leaving it.
     */
    var content: String = ""
        set(value) {
            field = value
            // Wrapping the parsed text in a SpannableStringBuilder makes it editable, so spans can
            // be swapped.
            val text = SpannableStringBuilder(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY))
            val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
            for (span in urlSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // The new span covers the same range, so the link text and its position do not
                // change.
                text.removeSpan(span)
                link(text, start, end, span.url)
            }
            // Plain text gets its agreement and policy titles linked to the app's pages.
            if (urlSpans.isEmpty()) {
                linkAll(text, "《用户协议》", AppUtils.getAgreementUrl())
                linkAll(text, "《隐私政策》", AppUtils.getPolicyUrl())
            }
            tvContent.text = text
        }

    private fun linkAll(text: SpannableStringBuilder, title: String, url: String) {
        var start = text.indexOf(title)
        while (start >= 0) {
            link(text, start, start + title.length, url)
            // The search resumes after each match, so text holding the title twice gets two spans.
            start = text.indexOf(title, start + title.length)
        }
    }

    private fun link(text: SpannableStringBuilder, start: Int, end: Int, url: String) {
        // 《隐私政策》 gives the page title 隐私政策; trim removes the marks only at both ends.
        val title = text.subSequence(start, end).toString().trim('《', '》')
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(activity, url, title)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    init {
        // 85% of the screen width: on a display 1080 pixels wide, that is 918 pixels.
        setSize((UiUtils.getDisplayScreenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        view.findViewById<TextView>(R.id.tvTitle).text = "用户协议与隐私政策"
        // Without LinkMovementMethod, the click spans would not respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.tvPositive).apply {
            text = "同意"
            setOnClickListener {
                // Dismissing before the callback lets the listener show another dialog or close
                // the activity.
                dismiss()
                listener?.invoke(true)
            }
        }
        view.findViewById<TextView>(R.id.tvNegative).apply {
            text = "不同意"
            setOnClickListener {
                dismiss()
                listener?.invoke(false)
            }
        }
    }
}
