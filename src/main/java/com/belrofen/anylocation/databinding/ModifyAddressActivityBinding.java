/*
 * Abstract data-binding class for the modify-address screen. It exposes the address list, an
 * included title bar binding, two text views and the bindable view model. Subclasses supply
 * setViewModel. Every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.modify_address_activity, using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.edit.ModifyAddressViewModel;

public abstract class ModifyAddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvGot;

  @NonNull
  public final RecyclerView addressList;

  /**
   * Binding of an included layout, so the title bar's own views are reached through this object.
   */
  @NonNull
  public final TitleViewBinding titleBar;

  @NonNull
  public final AppCompatTextView tvAdd;

  /**
   * getViewModel returns this field, which stays null until a subclass stores a model.
   */
  @Bindable
  protected ModifyAddressViewModel mViewModel;

  /**
   * Parameter order differs from field declaration order, so callers must pass views as
   * addressList, titleBar, tvAdd, actionText.
   */
  protected ModifyAddressActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView addressList, TitleViewBinding titleBar,
      AppCompatTextView tvAdd, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    // The last argument goes into tvGot, the one field whose name differs from its parameter.
    this.tvGot = actionText;
  }

  /**
   * Left to the concrete binding; the annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable ModifyAddressViewModel viewModel);

  @Nullable
  public ModifyAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so attaching is decided by the caller's
    // arguments.
    return ViewDataBinding.<ModifyAddressActivityBinding>inflateInternal(inflater, R.layout.modify_address_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ModifyAddressActivityBinding>inflateInternal(inflater, R.layout.modify_address_activity, null, false, component);
  }

  public static ModifyAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyAddressActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from modify_address_activity, because the generic bind result is cast to
    // this type.
    return (ModifyAddressActivityBinding)bind(component, view, R.layout.modify_address_activity);
  }
}
