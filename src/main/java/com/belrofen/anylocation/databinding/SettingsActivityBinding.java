/*
 * Declares the typed view fields and the viewModel variable for the settings_activity layout. The
 * variable setter is left abstract so that the concrete subclass decides how a new view model
 * triggers rebinding. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the settings_activity layout id,
 * using the default binding component when none is given. titleView is itself a binding for an
 * included layout rather than a plain view.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.settings.SettingsViewModel;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRenew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tvIcpApp;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvVipExpires;

  /**
   * Backing field for the viewModel variable. getViewModel reads it and the subclass's
   * setViewModel writes it, so it stays null until a model is set.
   */
  @Bindable
  protected SettingsViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * arrive already located in the inflated tree.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRenew, RecyclerView recyclerView, TitleViewBinding titleView,
      AppCompatTextView tvIcpApp, AppCompatTextView tvLogout, AppCompatTextView tvReview,
      AppCompatTextView tvVipExpires) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRenew = layoutRenew;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvIcpApp = tvIcpApp;
    this.tvLogout = tvLogout;
    this.tvReview = tvReview;
    this.tvVipExpires = tvVipExpires;
  }

  /**
   * Implementations store vm into mVm and schedule a rebind. null is accepted; the bound values
   * then fall back to their null defaults.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mVm;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the process-wide default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id selects which binding class the library instantiates; the cast relies on that
    // being this type.
    return (SettingsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_activity,
        null, false, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params, and attachToRoot decides whether the new view
    // is also added to it.
    return (SettingsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_activity,
        root, attachToRoot, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind chooses the binding class from the layout id, so the view tree
    // must come from settings_activity.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
