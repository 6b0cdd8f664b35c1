/*
 * Declares the abstract data-binding type for the request_pwd_login_auth_activity layout. It holds
 * the QR image view, the included title binding, the QR content text and the tips text as final
 * fields, plus a bindable view-model reference. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and that call builds the concrete
 * subclass. The overloads without a component pass DataBindingUtil's default component. A subclass
 * must implement setViewModel; getViewModel only reads the protected field that the subclass
 * writes.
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
import com.belrofen.anylocation.ui.login.RequestPwdLoginAuthViewModel;

/**
 * The view fields are set once in the constructor and are never reassigned. Callers obtain
 * instances through the static factories, not through direct construction.
 */
public abstract class RequestPwdLoginAuthActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvQrContent;

  @NonNull
  public final AppCompatTextView tvTips;

  @Bindable
  protected RequestPwdLoginAuthViewModel viewModel;

  /**
   * The view arguments come in a fixed order, separate from the field order, and the subclass must
   * pass its mapped views in that same order.
   */
  protected RequestPwdLoginAuthActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivQrCode, TitleViewBinding titleView, AppCompatTextView tvQrContent,
      AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.titleView = titleView;
    this.tvQrContent = tvQrContent;
    this.tvTips = tvTips;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind; a null
   * model is accepted.
   */
  public abstract void setViewModel(@Nullable RequestPwdLoginAuthViewModel viewModel);

  @Nullable
  public RequestPwdLoginAuthViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates to the deprecated two-argument form so that the layout id is written
    // in one place only.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it; the cast is
    // done through the generic type argument.
    return ViewDataBinding.<RequestPwdLoginAuthActivityBinding>inflateInternal(inflater, R.layout.request_pwd_login_auth_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RequestPwdLoginAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false produces a detached root view, which the caller is expected
    // to attach itself.
    return ViewDataBinding.<RequestPwdLoginAuthActivityBinding>inflateInternal(inflater, R.layout.request_pwd_login_auth_activity, null, false, component);
  }

  public static RequestPwdLoginAuthActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestPwdLoginAuthActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding generated for this layout and returns it as the base
    // type, so this cast matches the inflate path.
    return (RequestPwdLoginAuthActivityBinding)bind(component, view, R.layout.request_pwd_login_auth_activity);
  }
}
