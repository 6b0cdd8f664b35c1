/*
 * Abstract binding for the web_view_activity layout, exposing the included title bar binding and
 * the WebView as public fields. Static inflate overloads build the views from that layout, and
 * bind overloads attach to views already inflated from it. Overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding base class for R.layout.web_view_activity.
 */
public abstract class WebViewActivityBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final com.belrofen.anylocation.databinding.TitleViewBinding titleView;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * titleView is the nested binding for the included title_view layout, not a View. Callers
     * reach the title bar's own fields through it.
     */
    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belrofen.anylocation.databinding.TitleViewBinding titleView
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. attachToRoot decides whether the new views
        // are added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, com.belrofen.anylocation.R.layout.web_view_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the views are inflated detached: root is null and attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, com.belrofen.anylocation.R.layout.web_view_activity, null, false, bindingComponent);
    }
    public static WebViewActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebViewActivityBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Creates the binding for a view already inflated from web_view_activity.
        return (WebViewActivityBinding)bind(bindingComponent, view, com.belrofen.anylocation.R.layout.web_view_activity);
    }
}
