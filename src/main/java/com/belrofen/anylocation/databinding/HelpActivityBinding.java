/*
 * Holds the typed references for the help_activity layout: a help image and the binding of its
 * included title view. The static factories inflate or bind that layout through the data binding
 * library and cast the result to this type.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

public abstract class HelpActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView helpImage;

  /**
   * This is the binding of the included title layout, not a plain view. The concrete subclass
   * registers it as a child binding so it rebinds along with this one.
   */
  @NonNull
  public final TitleViewBinding titleView;

  /**
   * The image arrives as ivHelp, matching its layout id, and is stored as helpImage.
   */
  protected HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHelp, TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpImage = ivHelp;
    this.titleView = titleView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HelpActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.help_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used by the one-argument inflate. With no parent, the root is returned unattached.
    return (HelpActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.help_activity, null, false, component);
  }

  public static HelpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpActivityBinding)bind(component, view, R.layout.help_activity);
  }
}
