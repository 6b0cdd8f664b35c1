/*
 * Declares the data binding for the address_item layout, exposing its icon, name and address views
 * and holding the MockLocation the layout reads. The concrete subclass implements setMockLocation.
 * Every static inflate and bind path goes through ViewDataBinding with the address_item layout id,
 * using the default binding component when none is given.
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
import com.belrofen.anylocation.data.entity.MockLocation;

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView address;

  /**
   * getMockLocation returns this field unchanged; it is null when no location has been set.
   */
  @Bindable
  protected MockLocation mMockLocation;

  /**
   * The two text view parameters are stored under the shorter field names name and address.
   */
  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView nameText, AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount)
    ;this.iconView = iconView;
    this.name = nameText;
    this.address = addressText;
  }

  public abstract void setMockLocation(@Nullable MockLocation mockLocation);

  @Nullable
  public MockLocation getMockLocation() {
    return mMockLocation;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass its own binding component instead of the default
    // one.
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, null, false, component);
  }

  public static AddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from address_item, since the binding is looked up for
    // that layout id.
    return (AddressItemBinding)bind(component, view, R.layout.address_item);
  }
}
