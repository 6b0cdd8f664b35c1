/*
 * Declares the typed base for the pickup-point screen's binding: public references to its map,
 * search, list and text views, the nested binding of the included title bar, and a bindable view
 * model. All static inflate and bind entry points resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the amap_pickup_point_activity layout, which return the concrete
 * subclass cast to this type. The subclass supplies setViewModel.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.pickup.AMapPickupPointViewModel;

public abstract class AmapPickupPointActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;

    @NonNull
    public final com.amap.api.maps.MapView mapView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pointsRecycler;

    /**
     * This is the included title layout's own binding, not a view, so its views are reached
     * through its fields.
     */
    @NonNull
    public final TitleViewBinding titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPoint;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChangeCity;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCity;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvApprovalNumber;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

    /**
     * Set by the subclass's setViewModel, and null until that is called.
     */
    @Bindable
    protected AMapPickupPointViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will use, and each view
     * arrives already located in the inflated hierarchy.
     */
    protected AmapPickupPointActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , com.amap.api.maps.MapView mapView
        , androidx.recyclerview.widget.RecyclerView pointsRecycler
        , TitleViewBinding titleBar
        , androidx.appcompat.widget.AppCompatTextView tvPoint
        , androidx.appcompat.widget.AppCompatTextView tvChangeCity
        , androidx.appcompat.widget.AppCompatTextView tvCity
        , androidx.appcompat.widget.AppCompatTextView tvApprovalNumber
        , androidx.appcompat.widget.AppCompatTextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.mapView = mapView;
        this.pointsRecycler = pointsRecycler;
        this.titleBar = titleBar;
        this.tvPoint = tvPoint;
        this.tvChangeCity = tvChangeCity;
        this.tvCity = tvCity;
        this.tvApprovalNumber = tvApprovalNumber;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Implementations store the model and request a rebind so bound views reflect it.
     */
    public abstract void setViewModel(@Nullable AMapPickupPointViewModel viewModel);

    @Nullable
    public AMapPickupPointViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AmapPickupPointActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.amap_pickup_point_activity, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AmapPickupPointActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AmapPickupPointActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.amap_pickup_point_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * For a view already inflated from amap_pickup_point_activity, returns a binding for it using
     * the default component.
     */
    public static AmapPickupPointActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AmapPickupPointActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AmapPickupPointActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.amap_pickup_point_activity);
    }
}
