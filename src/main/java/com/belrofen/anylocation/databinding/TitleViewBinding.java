/*
 * Abstract binding for the title_view layout, exposing its back icon, end icon and title text as
 * public fields, plus static factories. The inflate overloads create the views from the layout and
 * return the binding, and the bind overloads wrap views that already exist. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the actual work.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding base class for R.layout.title_view.
 */
public abstract class TitleViewBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEnd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view references
     * are stored as given, with no null checks.
     */
    protected TitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivEnd
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivEnd = ivEnd;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static TitleViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. attachToRoot decides whether the new views
        // are added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TitleViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<TitleViewBinding>inflateInternal(inflater, com.belrofen.anylocation.R.layout.title_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitleViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TitleViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the views are inflated detached: root is null and attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<TitleViewBinding>inflateInternal(inflater, com.belrofen.anylocation.R.layout.title_view, null, false, bindingComponent);
    }
    public static TitleViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleViewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Creates the binding for a view already inflated from title_view. The cast relies on that
        // layout id producing this class.
        return (TitleViewBinding)bind(bindingComponent, view, com.belrofen.anylocation.R.layout.title_view);
    }
}
