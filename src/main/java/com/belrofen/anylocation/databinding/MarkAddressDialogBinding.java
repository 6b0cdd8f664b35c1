/*
 * Declares the typed view fields of the mark-address dialog layout and the static factories that
 * produce a binding for it. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.mark_address_dialog. The overloads without a component
 * argument pass DataBindingUtil's default component, and MarkAddressDialogBindingImpl fills the
 * four fields through the protected constructor.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.belrofen.anylocation.R;

public abstract class MarkAddressDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RoundTextView tvNameBg;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the four views already located by the subclass and stores them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected MarkAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etName, RoundTextView tvNameBg, AppCompatTextView tvOk,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvNameBg = tvNameBg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MarkAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so attaching is decided by the caller's
    // arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarkAddressDialogBinding>inflateInternal(inflater, R.layout.mark_address_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MarkAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root in a
    // hierarchy.
    return ViewDataBinding.<MarkAddressDialogBinding>inflateInternal(inflater, R.layout.mark_address_dialog, null, false, component);
  }

  /**
   * The view must come from mark_address_dialog, because the result of the generic bind is cast to
   * this type.
   */
  public static MarkAddressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkAddressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MarkAddressDialogBinding)bind(component, view, R.layout.mark_address_dialog);
  }
}
