/*
 * Declares the typed view references and the view-model slot for the pickup-point layout, plus
 * static factories that build a binding either by inflating R.layout.pickup_point_activity or by
 * attaching to an existing view. The fields are final and set once in the constructor from views a
 * subclass has already located. mViewModel is read through getViewModel and written only through
 * the abstract setViewModel, so the subclass can mark the layout dirty when it changes.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.pickup.PickupPointViewModel;

public abstract class PickupPointActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView tipList;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView confirmText;

  @Bindable
  protected com.belrofen.anylocation.ui.pickup.PickupPointViewModel mViewModel;

  protected PickupPointActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, AppCompatEditText searchEdit, ConstraintLayout searchLayout,
      MapView mapView, RecyclerView tipList, TitleViewBinding titleView,
      AppCompatTextView hintText, AppCompatTextView numberText, AppCompatTextView confirmText) {
    // _localFieldCount sizes the set of observable fields the subclass will track through
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.mapView = mapView;
    this.tipList = tipList;
    this.titleView = titleView;
    this.hintText = hintText;
    this.numberText = numberText;
    this.confirmText = confirmText;
  }

  public abstract void setViewModel(@Nullable PickupPointViewModel viewModel);

  @Nullable
  public PickupPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PickupPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates the layout and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<PickupPointActivityBinding>inflateInternal(inflater, R.layout.pickup_point_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PickupPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PickupPointActivityBinding>inflateInternal(inflater, R.layout.pickup_point_activity, null, false, component);
  }

  public static PickupPointActivityBinding bind(@NonNull View view) {
    // The default component is used, so only the view decides which binding is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupPointActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for view, so view should
    // be the root of this layout for the cast to hold.
    return (PickupPointActivityBinding)bind(component, view, R.layout.pickup_point_activity);
  }
}
