/*
 * Connects the feedback_activity layout to a FeedbackViewModel. Two input fields, a submit text
 * and a nested TitleViewBinding for the included title layout are exposed as final fields. The
 * bindable model is written only through a subclass's setViewModel. The static inflate and bind
 * overloads pass this layout id to ViewDataBinding and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
import com.belrofen.anylocation.ui.feedback.FeedbackViewModel;

public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final AppCompatEditText contactInput;

  /**
   * A binding object for the included title layout, not a single view.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected FeedbackViewModel viewModel;

  /**
   * The field count tells the base class how many observed values can be tracked; the views and
   * the nested binding arrive already located.
   */
  protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText contentInput, AppCompatEditText contactInput, TitleViewBinding titleLayout,
      AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.titleLayout = titleLayout;
    this.submitText = submitText;
  }

  /**
   * Implementations must store the model and make the views reread it; null is accepted.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the other overloads forward to them with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.feedback_activity, null, false, component);
  }

  /**
   * For a layout that is already inflated: the view must be the root of feedback_activity.
   */
  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root of feedback_activity, because this layout id picks the
    // binding class the library returns.
    return (FeedbackActivityBinding)bind(component, view, R.layout.feedback_activity);
  }
}
