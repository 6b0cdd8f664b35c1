package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

/**
 * Data binding for the amap_location_fragment layout: a map, coordinate and address texts, and map
 * control buttons, driven by a LocationViewModel.
 */
public abstract class AmapLocationFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accuracyView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locateButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView refreshButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView zoomOutButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cityView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView zoomInButton;
    @NonNull
    public final com.amap.api.maps.TextureMapView mapView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView latitudeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView longitudeView;
    // variables
    @Bindable
    protected com.belrofen.anylocation.ui.main.LocationViewModel mViewModel;

    /**
     * Subclasses must pass views in exactly this parameter order, which is not the field
     * declaration order. Swapping two views of the same type would still compile but bind the
     * wrong view.
     */
    protected AmapLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView locateButton
        , androidx.appcompat.widget.AppCompatImageView refreshButton
        , androidx.appcompat.widget.AppCompatImageView searchButton
        , androidx.appcompat.widget.AppCompatImageView zoomOutButton
        , androidx.appcompat.widget.AppCompatImageView menuButton
        , androidx.appcompat.widget.AppCompatImageView zoomInButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.amap.api.maps.TextureMapView mapView
        , android.view.View divider1
        , android.view.View divider2
        , androidx.appcompat.widget.AppCompatTextView accuracyView
        , androidx.appcompat.widget.AppCompatTextView statusView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView cityView
        , androidx.appcompat.widget.AppCompatTextView addressView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView latitudeView
        , androidx.appcompat.widget.AppCompatTextView longitudeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.locateButton = locateButton;
        this.refreshButton = refreshButton;
        this.searchButton = searchButton;
        this.zoomOutButton = zoomOutButton;
        this.menuButton = menuButton;
        this.zoomInButton = zoomInButton;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.accuracyView = accuracyView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.cityView = cityView;
        this.addressView = addressView;
        this.titleView = titleView;
        this.latitudeView = latitudeView;
        this.longitudeView = longitudeView;
    }
    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind; null
     * clears what the views read from it.
     */
    public abstract void setViewModel(@Nullable com.belrofen.anylocation.ui.main.LocationViewModel viewModel);
    @Nullable
    public com.belrofen.anylocation.ui.main.LocationViewModel getViewModel() {
        // Returns whatever was last set, possibly null; setting it here does not rebind.
        return mViewModel;
    }

    @NonNull
    public static AmapLocationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil for the deprecated overload below.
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
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.amap_location_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AmapLocationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the fragment root's layout parameters are not
        // applied by the inflater.
        return androidx.databinding.ViewDataBinding.<AmapLocationFragmentBinding>inflateInternal(inflater, R.layout.amap_location_fragment, null, false, component);
    }

    public static AmapLocationFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmapLocationFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view inflated from amap_location_fragment and casts the result to this type; the
        // view must come from that layout.
        return (AmapLocationFragmentBinding)bind(component, view, R.layout.amap_location_fragment);
    }
}
