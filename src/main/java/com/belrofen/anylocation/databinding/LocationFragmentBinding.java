/*
 * Declares the abstract binding for the location_fragment layout. Each named view is exposed as a
 * public final field, alongside a @Bindable LocationViewModel that a concrete subclass sets
 * through setViewModel. All inflate and bind overloads funnel into inflateInternal or bind with
 * R.layout.location_fragment, supplying the default component when the caller gives none.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.TextureMapView;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.LocationViewModel;

/**
 * Binding base class for location_fragment. The parameter order follows AmapLocationFragmentBinding.
 */
public abstract class LocationFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the argument in the same position, so
   * the argument order a subclass passes decides which view lands in which field.
   */
  @NonNull
  public final AppCompatImageView ivFriendHead;

  @NonNull
  public final AppCompatImageView ivLocate;

  @NonNull
  public final AppCompatImageView ivMyHead;

  @NonNull
  public final AppCompatImageView ivEndPoint;

  @NonNull
  public final AppCompatImageView btnMe;

  @NonNull
  public final AppCompatImageView ivFriendMark;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout routeLayout;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final View routeDivider;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final AppCompatTextView tvEndHint;

  @NonNull
  public final AppCompatTextView tvEndAction;

  @NonNull
  public final AppCompatTextView tvEndAddress;

  @NonNull
  public final AppCompatTextView btnPickLocation;

  @NonNull
  public final AppCompatTextView tvFriendName;

  @NonNull
  public final AppCompatTextView tvStartHint;

  @NonNull
  public final AppCompatTextView tvApprovalNumber;

  @NonNull
  public final AppCompatTextView tvRouteAction;

  /**
   * Holds null until something assigns it, and getViewModel returns it as is.
   */
  @Bindable
  protected LocationViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will use.
   */
  protected LocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFriendHead,
      AppCompatImageView ivLocate,
      AppCompatImageView ivMyHead,
      AppCompatImageView ivEndPoint,
      AppCompatImageView btnMe,
      AppCompatImageView ivFriendMark,
      AppCompatImageView ivShare,
      ConstraintLayout routeLayout,
      TextureMapView mapView,
      View routeDivider,
      View shareDivider,
      AppCompatTextView tvEndHint,
      AppCompatTextView tvEndAction,
      AppCompatTextView tvEndAddress,
      AppCompatTextView btnPickLocation,
      AppCompatTextView tvFriendName,
      AppCompatTextView tvStartHint,
      AppCompatTextView tvApprovalNumber,
      AppCompatTextView tvRouteAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFriendHead = ivFriendHead;
    this.ivLocate = ivLocate;
    this.ivMyHead = ivMyHead;
    this.ivEndPoint = ivEndPoint;
    this.btnMe = btnMe;
    this.ivFriendMark = ivFriendMark;
    this.ivShare = ivShare;
    this.routeLayout = routeLayout;
    this.mapView = mapView;
    this.routeDivider = routeDivider;
    this.shareDivider = shareDivider;
    this.tvEndHint = tvEndHint;
    this.tvEndAction = tvEndAction;
    this.tvEndAddress = tvEndAddress;
    this.btnPickLocation = btnPickLocation;
    this.tvFriendName = tvFriendName;
    this.tvStartHint = tvStartHint;
    this.tvApprovalNumber = tvApprovalNumber;
    this.tvRouteAction = tvRouteAction;
  }

  /**
   * Abstract, so the concrete binding supplies it. getViewModel reflects only what that
   * implementation stores in viewModel.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and attaches nothing, using the default component.
   */
  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when root is null the attach flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below do the actual inflation, and the other inflate overloads
    // delegate to them.
    return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated location_fragment view instead of inflating a new one.
   */
  public static LocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from location_fragment.
    return (LocationFragmentBinding)bind(component, view, R.layout.location_fragment);
  }
}
