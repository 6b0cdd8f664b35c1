/*
 * Declares typed fields for the splash_activity layout: two frame containers, a rounded logo image
 * and two text views. It has no bound variables. Beyond holding the located views, it offers only
 * the static inflate and bind entry points. Each passes the splash_activity layout id and a
 * binding component to ViewDataBinding's static helpers.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.RoundImageView;

import com.belrofen.anylocation.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  /**
   * Assigned from the constructor argument named adContainer.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final RoundImageView logoImage;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Arguments are matched by position. Swapping the two FrameLayouts would silently swap container
   * and splashContainer.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, FrameLayout splashContainer, RoundImageView logoImage,
      AppCompatTextView appName, AppCompatTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = adContainer;
    this.splashContainer = splashContainer;
    this.logoImage = logoImage;
    this.appName = appName;
    this.versionText = versionText;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SplashActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_activity, null,
        false, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params. attachToRoot decides whether the new view is
    // also added to it.
    return (SplashActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_activity, root,
        attachToRoot, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from splash_activity.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
