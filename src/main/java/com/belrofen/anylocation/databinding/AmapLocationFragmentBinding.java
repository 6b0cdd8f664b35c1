/*
 * Abstract data binding base for the amap_location_fragment layout. It holds nineteen image, text,
 * divider and layout views, among them an AMap TextureMapView, plus a bindable LocationViewModel.
 * A subclass supplies the views through the protected constructor and implements setViewModel,
 * while getViewModel hands back whatever was stored. The static inflate and bind methods all route
 * to ViewDataBinding.inflateInternal or bind with R.layout.amap_location_fragment. The short forms
 * fill in the default component and a detached null parent.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

public abstract class AmapLocationFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFriendHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accuracyView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locateButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMyHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRouteMe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShowMap;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShareAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectEnd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUnbind;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRefresh;
    /**
     * mapView is the AMap SDK's TextureMapView; here it is only a field, and nothing in this class
     * drives its lifecycle.
     */
    @NonNull
    public final com.amap.api.maps.TextureMapView mapView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUseFriendLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout routeLayout;
    /**
     * The two dividers are typed only as View, because the binding needs no narrower type to
     * expose them.
     */
    @NonNull
    public final android.view.View routeDivider;
    @NonNull
    public final android.view.View shareDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvApprovalNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRouteAction;
    // variables
    @Bindable
    protected com.belrofen.anylocation.ui.main.LocationViewModel mViewModel;

    /**
     * Parameters are grouped by type: images first, then the route layout, the map, two dividers
     * and finally the text views. This order differs from the field declarations, and a subclass
     * must follow it exactly, since adjacent parameters share a type and a swap would still
     * compile.
     */
    protected AmapLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivFriendHead
        , androidx.appcompat.widget.AppCompatImageView locateButton
        , androidx.appcompat.widget.AppCompatImageView ivMyHead
        , androidx.appcompat.widget.AppCompatImageView ivRouteMe
        , androidx.appcompat.widget.AppCompatImageView btnMe
        , androidx.appcompat.widget.AppCompatImageView ivUnbind
        , androidx.appcompat.widget.AppCompatImageView ivRefresh
        , androidx.constraintlayout.widget.ConstraintLayout routeLayout
        , com.amap.api.maps.TextureMapView mapView
        , android.view.View routeDivider
        , android.view.View shareDivider
        , androidx.appcompat.widget.AppCompatTextView accuracyView
        , androidx.appcompat.widget.AppCompatTextView tvShowMap
        , androidx.appcompat.widget.AppCompatTextView tvShareAddress
        , androidx.appcompat.widget.AppCompatTextView tvSelectEnd
        , androidx.appcompat.widget.AppCompatTextView addressView
        , androidx.appcompat.widget.AppCompatTextView tvUseFriendLocation
        , androidx.appcompat.widget.AppCompatTextView tvApprovalNumber
        , androidx.appcompat.widget.AppCompatTextView tvRouteAction
    ) {
        // _localFieldCount tells the base class how many observable fields it tracks, and the
        // views are stored only after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFriendHead = ivFriendHead;
        this.locateButton = locateButton;
        this.ivMyHead = ivMyHead;
        this.ivRouteMe = ivRouteMe;
        this.btnMe = btnMe;
        this.ivUnbind = ivUnbind;
        this.ivRefresh = ivRefresh;
        this.routeLayout = routeLayout;
        this.mapView = mapView;
        this.routeDivider = routeDivider;
        this.shareDivider = shareDivider;
        this.accuracyView = accuracyView;
        this.tvShowMap = tvShowMap;
        this.tvShareAddress = tvShareAddress;
        this.tvSelectEnd = tvSelectEnd;
        this.addressView = addressView;
        this.tvUseFriendLocation = tvUseFriendLocation;
        this.tvApprovalNumber = tvApprovalNumber;
        this.tvRouteAction = tvRouteAction;
    }
    /**
     * This method is abstract, so each concrete subclass decides how a new view model is stored
     * and when the views rebind.
     */
    public abstract void setViewModel(@Nullable com.belrofen.anylocation.ui.main.LocationViewModel viewModel);
    /**
     * Returns the last stored view model, or null before one is set.
     */
    @Nullable
    public com.belrofen.anylocation.ui.main.LocationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AmapLocationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AmapLocationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AmapLocationFragmentBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates amap_location_fragment, attaches it to root only when attachToRoot is true, and
        // returns its binding typed by the generic call.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.amap_location_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AmapLocationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is equivalent to a null parent with attachToRoot false, so the caller attaches the
        // returned root itself.
        return androidx.databinding.ViewDataBinding.<AmapLocationFragmentBinding>inflateInternal(inflater, R.layout.amap_location_fragment, null, false, component);
    }

    public static AmapLocationFragmentBinding bind(@NonNull android.view.View view) {
        // bind expects a view that was already inflated from amap_location_fragment.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmapLocationFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The framework's bind returns a general ViewDataBinding, and the cast relies on the
        // layout id matching this type.
        return (AmapLocationFragmentBinding)bind(component, view, R.layout.amap_location_fragment);
    }
}
