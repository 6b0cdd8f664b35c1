/*
 * Declares the abstract binding for main_activity. It exposes the fragment container, divider,
 * bottom view and three tab icons as public final fields, plus a @Bindable HomeViewModel in
 * mViewModel. The inflate and bind overloads add the default component when none is given and end
 * in inflateInternal or bind with R.layout.main_activity. A concrete subclass supplies
 * setViewModel.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.HomeViewModel;

/**
 * Binding base class for main_activity: the fragment container and the three bottom tabs, bound to HomeViewModel.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once from the constructor argument in the same position.
   */
  @NonNull
  public final AppCompatImageView bottomView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivTabFirst;

  @NonNull
  public final AppCompatImageView ivTabSecond;

  @NonNull
  public final AppCompatImageView ivTabThird;

  /**
   * Returned as is by getViewModel, and null until something assigns it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomView,
      View divider,
      FrameLayout fragmentContainer,
      AppCompatImageView ivTabFirst,
      AppCompatImageView ivTabSecond,
      AppCompatImageView ivTabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.ivTabThird = ivTabThird;
  }

  /**
   * Abstract, so getViewModel reflects only what the implementation stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates unattached, with the default component.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Performs the actual inflation for the overloads above.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * Binds an already inflated main_activity view.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
