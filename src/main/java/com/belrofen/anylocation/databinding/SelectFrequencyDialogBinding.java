/*
 * Plain view binding for the select_frequency_dialog layout: a LinearLayoutCompat root holding one
 * ListView. inflate creates a detached root, adds it to the parent only on request, and hands it
 * to bind. bind locates the list by its id and fails with a NullPointerException that names the
 * resource when the list is absent.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.anylocation.R;

public final class SelectFrequencyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView listView;

  private SelectFrequencyDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFrequencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached and is attached by whoever shows the
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFrequencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not the parent.
    // With attachToParent true, a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.select_frequency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFrequencyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up by R.id.lv and exposed as the listView field.
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new SelectFrequencyDialogBinding((LinearLayoutCompat) rootView, lv);
    }
    // At this point id is still R.id.lv, the only lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
