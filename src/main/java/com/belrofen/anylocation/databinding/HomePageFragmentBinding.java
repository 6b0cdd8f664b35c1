/*
 * Declares typed references to the views of the home_page_fragment layout together with a
 * HomePageViewModel variable, plus static factories that inflate or bind that layout through the
 * data binding library. Each factory returns the binding the library builds for the layout, cast
 * to this type. A concrete subclass supplies setViewModel, which decides how a new model reaches
 * the views. Nothing here reads the views; they are only stored for callers.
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

import cn.wandersnail.widget.textview.RoundTextView;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.main.mock.HomePageViewModel;

public abstract class HomePageFragmentBinding extends ViewDataBinding {
  /**
   * Filled from the constructor argument named container.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The three dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * The three buttons are RoundTextView widgets from the wandersnail widget library, not AppCompat
   * views.
   */
  @NonNull
  public final RoundTextView firstButton;

  @NonNull
  public final RoundTextView secondButton;

  @NonNull
  public final RoundTextView thirdButton;

  @NonNull
  public final AppCompatTextView firstValueText;

  @NonNull
  public final AppCompatTextView secondValueText;

  @NonNull
  public final View bottomDivider;

  /**
   * getViewModel returns this field unchanged. It stays null until a subclass stores a model in
   * it.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * Arguments come in a different order from the field declarations. Container and the three
   * dividers come first, then the icons, title, layouts, labels, buttons and value texts. A
   * subclass must pass each view in this order, because two views of the same type swapped by
   * mistake would still compile and bind the wrong view.
   */
  protected HomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View topDivider, View middleDivider, View bottomDivider,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView centerIcon,
      AppCompatTextView titleText, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
      RoundTextView firstButton, RoundTextView secondButton, RoundTextView thirdButton,
      AppCompatTextView firstValueText, AppCompatTextView secondValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = container;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.centerIcon = centerIcon;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
  }

  /**
   * Implemented by the concrete subclass, which decides when and how the new model is applied to
   * the views.
   */
  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component. With attachToRoot true, the new layout is added to root.
   */
  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_page_fragment and casts the binding the library builds to this type.
    return (HomePageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomePageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static HomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomePageFragmentBinding)bind(component, view, R.layout.home_page_fragment);
  }
}
