/*
 * Declares the typed view fields and the static entry points for the pickup-point screen's
 * binding, leaving setViewModel to a concrete subclass. Each inflate overload ends in
 * inflateInternal with the same layout resource, and each bind overload resolves a binding for an
 * existing view of that layout. That one layout id ties all the entry points to the fields
 * declared here.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.pickup.TencentMapPickupPointViewModel;

public abstract class TencentMapPickupPointActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is the binding of an included layout rather than a plain view, so its inner views
     * are reached through it.
     */
    @NonNull
    public final TitleViewBinding titleView;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView changeCityText;

    @NonNull
    public final AppCompatTextView cityText;

    @NonNull
    public final AppCompatTextView tipText;

    @NonNull
    public final AppCompatTextView confirmText;

    @Bindable
    protected TencentMapPickupPointViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots may be
     * registered; each view argument is stored as-is in its public field.
     */
    protected TencentMapPickupPointActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomLayout, AppCompatEditText searchEditText,
        ConstraintLayout searchLayout, FrameLayout mapContainer, RecyclerView recyclerView,
        TitleViewBinding titleView, AppCompatTextView addressText, AppCompatTextView changeCityText,
        AppCompatTextView cityText, AppCompatTextView tipText, AppCompatTextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.searchEditText = searchEditText;
        this.searchLayout = searchLayout;
        this.mapContainer = mapContainer;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.addressText = addressText;
        this.changeCityText = changeCityText;
        this.cityText = cityText;
        this.tipText = tipText;
        this.confirmText = confirmText;
    }

    /**
     * Same as the four-argument overload, with DataBindingUtil's default component supplied.
     */
    @NonNull
    public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TencentMapPickupPointActivityBinding>inflateInternal(inflater, R.layout.tencent_map_pickup_point_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, so the caller has to add the root view itself.
     */
    @NonNull
    public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TencentMapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TencentMapPickupPointActivityBinding>inflateInternal(inflater, R.layout.tencent_map_pickup_point_activity, null, false, component);
    }

    /**
     * view is expected to be the root of the same layout that inflate uses; the default component
     * is supplied as in inflate.
     */
    public static TencentMapPickupPointActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TencentMapPickupPointActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (TencentMapPickupPointActivityBinding)bind(component, view, R.layout.tencent_map_pickup_point_activity);
    }

    public abstract void setViewModel(@Nullable TencentMapPickupPointViewModel viewModel);

    /**
     * Returns whatever was last stored in mViewModel, which is null until a model is set.
     */
    @Nullable
    public TencentMapPickupPointViewModel getViewModel() {
        return mViewModel;
    }
}
