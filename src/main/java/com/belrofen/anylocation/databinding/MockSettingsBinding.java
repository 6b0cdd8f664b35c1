/*
 * View binding for the mock settings layout, holding the root ConstraintLayout and seven child
 * views found by id. inflate loads R.layout.mock_settings, adds it to the parent when asked, and
 * hands the root to bind. bind looks up each child and builds the object only when all seven are
 * present. Each call returns a new, independent binding.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.anylocation.R;

public final class MockSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkBackground;

  @NonNull
  public final AppCompatCheckBox chkJitter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView labelMode;

  @NonNull
  public final AppCompatTextView tvChangeMode;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvTips;

  private MockSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkBackground, @NonNull AppCompatCheckBox chkJitter,
      @NonNull Guideline guideline, @NonNull AppCompatTextView labelMode,
      @NonNull AppCompatTextView tvChangeMode, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.chkBackground = chkBackground;
    this.chkJitter = chkJitter;
    this.guideline = guideline;
    this.labelMode = labelMode;
    this.tvChangeMode = tvChangeMode;
    this.tvMode = tvMode;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens here through addView.
    // attachToParent true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mock_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of missingId it still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.chkBackground;
      AppCompatCheckBox chkBackground = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first missing view. For example, if chkJitter
      // is absent, id holds R.id.chkJitter and tvTips is never searched.
      if (chkBackground == null) {
        break missingId;
      }

      id = R.id.chkJitter;
      AppCompatCheckBox chkJitter = ViewBindings.findChildViewById(rootView, id);
      if (chkJitter == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelMode;
      AppCompatTextView labelMode = ViewBindings.findChildViewById(rootView, id);
      if (labelMode == null) {
        break missingId;
      }

      id = R.id.tvChangeMode;
      AppCompatTextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tvMode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new MockSettingsBinding((ConstraintLayout) rootView, chkBackground, chkJitter,
          guideline, labelMode, tvChangeMode, tvMode, tvTips);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
