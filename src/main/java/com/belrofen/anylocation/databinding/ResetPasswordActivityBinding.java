/*
 * Declares the abstract data-binding type for the reset_password_activity layout. It exposes the
 * password field, the submit button and the included title binding, plus a bindable view-model
 * reference. The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal
 * or bind with that layout id, and the data-binding runtime returns the concrete subclass from
 * those calls. A subclass supplies setViewModel; the shown implementation writes the protected
 * field there and schedules a rebind.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.settings.ResetPasswordViewModel;

/**
 * Instances are created only through the static factories, which let the runtime choose the
 * generated subclass.
 */
public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TitleViewBinding titleView;

  @Bindable
  protected ResetPasswordViewModel viewModel;

  /**
   * The parameter order is password, title, button, which differs from the field order; the
   * subclass passes its mapped views in exactly this order.
   */
  protected ResetPasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etPassword, TitleViewBinding titleView,
      AppCompatTextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.titleView = titleView;
    this.btnSubmit = btnSubmit;
  }

  /**
   * This is abstract because the dirty-flag bookkeeping lives in the generated subclass.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the deprecated form with the default component, so the layout id appears
    // in one place only.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; attachToRoot follows
    // the usual LayoutInflater meaning.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
  }

  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from reset_password_activity, because the base
    // bind picks the binding by this layout id.
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.reset_password_activity);
  }
}
