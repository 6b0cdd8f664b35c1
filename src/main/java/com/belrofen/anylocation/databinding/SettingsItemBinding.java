/*
 * Declares the typed fields and the title variable for the settings_item layout: a row with an
 * icon, an arrow and a value text. The title setter is abstract so that the subclass can mark
 * dirty state and schedule a rebind. Every inflate and bind overload resolves to ViewDataBinding's
 * static helpers with the settings_item layout id, using the default component when none is
 * passed.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Backing field for the title variable. It stays null until setTitle runs, and getTitle returns
   * it as is.
   */
  @Bindable
  protected String mTitle;

  /**
   * Only views given ids become public fields. The view that shows the title is reached through
   * the subclass alone.
   */
  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, AppCompatImageView ivIcon, AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvValue = tvValue;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return (SettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_item, null,
        false, component);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params. attachToRoot decides whether the row is also
    // added to it.
    return (SettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_item, root,
        attachToRoot, component);
  }

  public static SettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing this binding's implementation for the settings_item
    // layout id.
    return (SettingsItemBinding)bind(component, view, R.layout.settings_item);
  }
}
