/*
 * Holds typed references to the floating mock view's root LinearLayout and its two text items,
 * itemBack and itemStop. Both inflate overloads end in bind, which looks each child up by id and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class FloatingMockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemBack;

  @NonNull
  public final AppCompatTextView itemStop;

  private FloatingMockViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemBack, @NonNull AppCompatTextView itemStop) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemStop = itemStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when asked, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.floating_mock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMockViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id, so the message names that exact view.
    missingId: {
      id = R.id.itemBack;
      AppCompatTextView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.itemStop;
      AppCompatTextView itemStop = ViewBindings.findChildViewById(rootView, id);
      if (itemStop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FloatingMockViewBinding((LinearLayout) rootView, itemBack, itemStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
