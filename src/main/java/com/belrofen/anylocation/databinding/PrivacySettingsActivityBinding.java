/*
 * Holds the views of privacy_settings_activity that callers reach by name, along with the
 * PrivacySettingsViewModel bound to it. It also offers the inflate and bind entry points that
 * create the concrete binding. Every static factory ends in ViewDataBinding.inflateInternal or the
 * base bind call with R.layout.privacy_settings_activity, so the data binding mapper picks the
 * subclass that fills these fields and implements setViewModel.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrofen.anylocation.R;
import com.belrofen.anylocation.ui.settings.PrivacySettingsViewModel;

/**
 * Binding base class for privacy_settings_activity, bound to PrivacySettingsViewModel.
 */
public abstract class PrivacySettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutPersonalAds;

  @NonNull
  public final TitleViewBinding titleView;

  @Bindable
  protected PrivacySettingsViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount tells the base class how
   * many observable slots to reserve for change listeners.
   */
  protected PrivacySettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      LinearLayout layoutPersonalAds,
      TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutPersonalAds = layoutPersonalAds;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the model in mViewModel and schedules a rebind, so the views take
   * its values on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, null, false, component);
  }

  public static PrivacySettingsActivityBinding bind(@NonNull View view) {
    // The view must have been inflated from privacy_settings_activity, because the binding is
    // looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacySettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacySettingsActivityBinding)bind(component, view, R.layout.privacy_settings_activity);
  }
}
