/*
 * Binds the select_map_dialog layout, a LinearLayout root holding three text views, into one
 * object with typed fields. inflate builds the layout and hands the root to bind. bind resolves
 * the three children by id in a fixed order. It either returns a fully populated binding or
 * throws, naming the first missing id.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.anylocation.R;

public final class SelectMapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAMap;

  @NonNull
  public final AppCompatTextView tvBaiDu;

  @NonNull
  public final AppCompatTextView tvTencent;

  private SelectMapDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAMap, @NonNull AppCompatTextView tvBaiDu,
      @NonNull AppCompatTextView tvTencent) {
    this.rootView = rootView;
    this.tvAMap = tvAMap;
    this.tvBaiDu = tvBaiDu;
    this.tvTencent = tvTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root itself, and bind runs on it.
    // Adding it to parent happens only afterwards, when requested.
    View root = inflater.inflate(R.layout.select_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMapDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it identifies the missing view for
    // getResourceName below.
    missingId: {
      id = R.id.tvAMap;
      AppCompatTextView tvAMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAMap == null) {
        break missingId;
      }

      id = R.id.tvBaiDu;
      AppCompatTextView tvBaiDu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiDu == null) {
        break missingId;
      }

      id = R.id.tvTencent;
      AppCompatTextView tvTencent = ViewBindings.findChildViewById(rootView, id);
      if (tvTencent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new SelectMapDialogBinding((LinearLayout) rootView, tvAMap, tvBaiDu, tvTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
