/*
 * Shows one URL from the intent in an in-app WebView with JavaScript and DOM storage on. The title
 * is the caller's, or else the page's own. http and https links load inside the view; any other
 * scheme is handed to the system as ACTION_VIEW, and a failure there is ignored. Back first walks
 * the WebView history before closing the page, and onDestroy destroys the WebView.
 */
package com.belrofen.anylocation.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.wandersnail.commons.util.ToastUtils

import com.belrofen.anylocation.R
import com.belrofen.anylocation.databinding.WebViewActivityBinding

import galbedex.lib.ui.BaseSimpleBindingActivity

/**
 * Extras: "title" (String), "url" (String), "can_open_in_browser" (Boolean).
 */
class WebViewActivity : BaseSimpleBindingActivity<WebViewActivityBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.web_view_activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings. An empty title lets the page title fill in, and a
        // blank URL shows a toast instead of loading.
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        binding.titleView.tvTitle.text = title
        binding.titleView.ivBack.setOnClickListener {
            finish()
        }
        // The end icon is the "open in browser" action, offered only when the caller allows it.
        if (intent.getBooleanExtra("can_open_in_browser", false) && url.isNotBlank()) {
            binding.titleView.ivEnd.visibility = View.VISIBLE
            binding.titleView.ivEnd.setOnClickListener {
                // startActivity throws when no installed app handles the URL, and that case shows
                // a toast instead of ending the page.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    ToastUtils.showShort("未找到可用的浏览器")
                }
            }
        } else {
            binding.titleView.ivEnd.visibility = View.GONE
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Web pages stay in this view. Other schemes (tel:, mailto:, app links) go to the
                // system.
                val scheme = request.url.scheme
                if (scheme == "http" || scheme == "https") {
                    return false
                }
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (ignored: Exception) {
                }
                // Returning true tells the WebView the request is handled, so it never tries to
                // load the non-web scheme itself, even when no app could open it.
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, receivedTitle: String?) {
                // The caller's title wins; a page title is only used when none was given.
                if (title.isEmpty() && !receivedTitle.isNullOrEmpty()) {
                    binding.titleView.tvTitle.text = receivedTitle
                }
            }
        }
        if (url.isBlank()) {
            ToastUtils.showShort("链接无效")
        } else {
            binding.webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // After following two links, for example, back returns through both earlier pages before
        // the activity itself closes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Frees the WebView before the activity ends; nothing may call it afterwards.
        binding.webView.destroy()
        super.onDestroy()
    }
}
