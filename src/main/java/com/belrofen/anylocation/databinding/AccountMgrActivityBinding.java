/*
 * Declares the data binding for the account_mgr_activity layout, with public references to its
 * included title bar and its text labels plus the AccountMgrViewModel it reads. Every static
 * inflate and bind method resolves through ViewDataBinding with that layout id, using the default
 * binding component unless one is passed. The concrete subclass supplies setViewModel and the
 * actual binding work.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.settings.AccountMgrViewModel;

public abstract class AccountMgrActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView pwdLoginLabel;

  @NonNull
  public final AppCompatTextView cancelAccountText;

  @NonNull
  public final AppCompatTextView loginTypeLabel;

  @NonNull
  public final AppCompatTextView showPwdLabel;

  @NonNull
  public final AppCompatTextView usernameLabel;

  /**
   * getViewModel returns this field unchanged; it stays null until a view model is set.
   */
  @Bindable
  protected AccountMgrViewModel mViewModel;

  protected AccountMgrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewBinding titleView, AppCompatTextView pwdLoginLabel, AppCompatTextView cancelAccountText,
      AppCompatTextView loginTypeLabel, AppCompatTextView showPwdLabel, AppCompatTextView usernameLabel) {
    // Passes the count of observable local fields to the base class before storing the views,
    // which the caller has already found in the layout.
    super(_bindingComponent, _root, _localFieldCount)
    ;this.titleView = titleView;
    this.pwdLoginLabel = pwdLoginLabel;
    this.cancelAccountText = cancelAccountText;
    this.loginTypeLabel = loginTypeLabel;
    this.showPwdLabel = showPwdLabel;
    this.usernameLabel = usernameLabel;
  }

  public abstract void setViewModel(@Nullable AccountMgrViewModel viewModel);

  @Nullable
  public AccountMgrViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, as LayoutInflater does; with a
   * null root it is not attached.
   */
  @NonNull
  public static AccountMgrActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountMgrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountMgrActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountMgrActivityBinding>inflateInternal(inflater, R.layout.account_mgr_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountMgrActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountMgrActivityBinding>inflateInternal(inflater, R.layout.account_mgr_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from account_mgr_activity; the cast assumes the binding found
   * for it belongs to that layout.
   */
  public static AccountMgrActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountMgrActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountMgrActivityBinding)bind(component, view, R.layout.account_mgr_activity);
  }
}
