/*
 * Declares the view fields and the FreeHomePageViewModel slot for free_home_page_fragment, and
 * leaves setViewModel and the binding logic to a subclass. Static inflate and bind methods create
 * the binding. The shorter overloads supply DataBindingUtil's default component and then delegate
 * to inflateInternal or the base bind, keyed by R.layout.free_home_page_fragment.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.FreeHomePageViewModel;

/**
 * Binding base class for free_home_page_fragment, bound to FreeHomePageViewModel.
 */
public abstract class FreeHomePageFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is public and final, set once in the constructor from the slots the subclass
   * maps.
   */
  @NonNull
  public final FrameLayout customBannerContainer;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final ConstraintLayout layoutAddress;

  /**
   * Holds the permission prompt, whose visibility the subclass sets from the view model's
   * hasPermission value.
   */
  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvLatitude;

  @NonNull
  public final AppCompatTextView tvLongitude;

  @NonNull
  public final AppCompatTextView tvPermissionAction;

  @NonNull
  public final AppCompatTextView tvPickup;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected FreeHomePageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects to reserve slots for; the
   * implementation passes 6.
   */
  protected FreeHomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout customBannerContainer,
      AppCompatImageView ivMessage,
      AppCompatImageView ivSettings,
      ConstraintLayout layoutAddress,
      LinearLayout layoutPermission,
      AppCompatTextView tvAddress,
      AppCompatTextView tvDistance,
      AppCompatTextView tvLatitude,
      AppCompatTextView tvLongitude,
      AppCompatTextView tvPermissionAction,
      AppCompatTextView tvPickup,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBannerContainer = customBannerContainer;
    this.ivMessage = ivMessage;
    this.ivSettings = ivSettings;
    this.layoutAddress = layoutAddress;
    this.layoutPermission = layoutPermission;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPermissionAction = tvPermissionAction;
    this.tvPickup = tvPickup;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable FreeHomePageViewModel viewModel);

  @Nullable
  public FreeHomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FreeHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it.
    return ViewDataBinding.<FreeHomePageFragmentBinding>inflateInternal(inflater, R.layout.free_home_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreeHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stands alone.
    return ViewDataBinding.<FreeHomePageFragmentBinding>inflateInternal(inflater, R.layout.free_home_page_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FreeHomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeHomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view.
    return (FreeHomePageFragmentBinding)bind(component, view, R.layout.free_home_page_fragment);
  }
}
