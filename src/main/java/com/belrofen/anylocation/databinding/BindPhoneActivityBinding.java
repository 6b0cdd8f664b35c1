/*
 * Connects the bind_phone_activity layout to a BindPhoneViewModel. Seven views with ids are kept
 * as public final fields, and the constructor fills them once. The model lives in a bindable field
 * that only a subclass writes, through setViewModel. Every static inflate and bind overload passes
 * this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given, so the object returned is
 * whatever binding the library builds for that layout.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.login.BindPhoneViewModel;

public abstract class BindPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView bindButton;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, which also
   * schedules the views to refresh; it is null until a model is set.
   */
  @Bindable
  protected BindPhoneViewModel viewModel;

  /**
   * The local field count tells the base class how many observed values this binding can track;
   * the view arguments arrive already located in the inflated layout.
   */
  protected BindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText codeEdit, AppCompatEditText passwordEdit, AppCompatEditText phoneEdit,
      AppCompatImageView ivBack, AppCompatTextView bindButton, AppCompatTextView tipText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.ivBack = ivBack;
    this.bindButton = bindButton;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  /**
   * Implementations must store the model and make the views reread it; null is accepted.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Forwards to the component-taking overload with the default component, so both build the same
   * layout.
   */
  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated; callers normally use the forms without one,
   * which supply DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bind_phone_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bind_phone_activity, null, false, component);
  }

  /**
   * For a layout that is already inflated: the view must be the root of bind_phone_activity.
   */
  public static BindPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root of bind_phone_activity, because the layout id passed here
    // picks the binding class the library creates.
    return (BindPhoneActivityBinding)bind(component, view, R.layout.bind_phone_activity);
  }
}
