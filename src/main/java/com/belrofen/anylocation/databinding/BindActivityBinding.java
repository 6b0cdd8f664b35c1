/*
 * Declares the typed view fields and the bindable view model for the bind_activity layout, and
 * leaves the binding work to the generated subclass BindActivityBindingImpl. Every inflate and
 * bind overload ends in ViewDataBinding, passing the layout id so that the matching implementation
 * is created. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.share.BindViewModel;

public abstract class BindActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final RoundTextView inputBackground;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView phoneIcon;

    @NonNull
    public final AppCompatTextView addText;

    @NonNull
    public final AppCompatTextView authTipText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Assigned by the subclass in setViewModel; getViewModel only reads it, so it is null until a
     * model is set.
     */
    @Bindable
    protected BindViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the fields below are the views the subclass resolves from its bindings array.
     */
    protected BindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, AppCompatEditText phoneInput, RoundTextView inputBackground,
            AppCompatImageView backIcon, AppCompatImageView phoneIcon, AppCompatTextView addText,
            AppCompatTextView authTipText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.phoneInput = phoneInput;
        this.inputBackground = inputBackground;
        this.backIcon = backIcon;
        this.phoneIcon = phoneIcon;
        this.addText = addText;
        this.authTipText = authTipText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BindViewModel viewModel);

    @Nullable
    public BindViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and does not attach, using the default component.
     */
    @NonNull
    public static BindActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BindActivityBinding>inflateInternal(inflater, R.layout.bind_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BindActivityBinding>inflateInternal(inflater, R.layout.bind_activity, null, false, component);
    }

    /**
     * The layout id passed along selects which binding is built, and the cast to
     * BindActivityBinding relies on the view coming from bind_activity.
     */
    public static BindActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (BindActivityBinding)bind(component, view, R.layout.bind_activity);
    }
}
