/*
 * Holds nineteen named views of tencent_map_location_fragment and the LocationViewModel bound to
 * it. It also provides the inflate and bind factories that produce the concrete binding for that
 * layout. The subclass looks the views up and hands them to the constructor, which only stores
 * them. setViewModel is left to the subclass, while getViewModel reads the protected mViewModel
 * field that the subclass writes.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.LocationViewModel;

/**
 * Binding base class for tencent_map_location_fragment. The parameter order follows AmapLocationFragmentBinding; containerFrame hosts the map fragment.
 */
public abstract class TencentMapLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView locateImage;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final AppCompatImageView pinImage;

  @NonNull
  public final AppCompatImageView centerImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ConstraintLayout routeLayout;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final View routeDivider;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView tvShowMap;

  @NonNull
  public final AppCompatTextView tvShareAddress;

  @NonNull
  public final AppCompatTextView tvSelectEnd;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView tvUseFriendLocation;

  @NonNull
  public final AppCompatTextView approvalText;

  @NonNull
  public final AppCompatTextView tvRouteAction;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * Seven image views, eight text views and two plain views share types with each other. A
   * subclass that passes two of them in swapped order still compiles but fills the wrong fields,
   * so the call must follow this parameter order exactly.
   */
  protected TencentMapLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage,
      AppCompatImageView locateImage,
      AppCompatImageView headImage,
      AppCompatImageView pinImage,
      AppCompatImageView centerImage,
      AppCompatImageView closeImage,
      AppCompatImageView rightImage,
      ConstraintLayout routeLayout,
      FrameLayout containerFrame,
      View routeDivider,
      View shareDivider,
      AppCompatTextView hintText,
      AppCompatTextView tvShowMap,
      AppCompatTextView tvShareAddress,
      AppCompatTextView tvSelectEnd,
      AppCompatTextView addressText,
      AppCompatTextView tvUseFriendLocation,
      AppCompatTextView approvalText,
      AppCompatTextView tvRouteAction) {
    // The fields are final and set only here, so each one keeps the same view for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.locateImage = locateImage;
    this.headImage = headImage;
    this.pinImage = pinImage;
    this.centerImage = centerImage;
    this.closeImage = closeImage;
    this.rightImage = rightImage;
    this.routeLayout = routeLayout;
    this.containerFrame = containerFrame;
    this.routeDivider = routeDivider;
    this.shareDivider = shareDivider;
    this.hintText = hintText;
    this.tvShowMap = tvShowMap;
    this.tvShareAddress = tvShareAddress;
    this.tvSelectEnd = tvSelectEnd;
    this.addressText = addressText;
    this.tvUseFriendLocation = tvUseFriendLocation;
    this.approvalText = approvalText;
    this.tvRouteAction = tvRouteAction;
  }

  /**
   * The implementation must store the model in mViewModel, because getViewModel returns that
   * field.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TencentMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is not attached and no parent layout
    // params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TencentMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params. When it is true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TencentMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.tencent_map_location_fragment, and the result
    // is cast to this type.
    return ViewDataBinding.<TencentMapLocationFragmentBinding>inflateInternal(inflater, R.layout.tencent_map_location_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TencentMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TencentMapLocationFragmentBinding>inflateInternal(inflater, R.layout.tencent_map_location_fragment, null, false, component);
  }

  public static TencentMapLocationFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the binding is found by
    // R.layout.tencent_map_location_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TencentMapLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TencentMapLocationFragmentBinding)bind(component, view, R.layout.tencent_map_location_fragment);
  }
}
