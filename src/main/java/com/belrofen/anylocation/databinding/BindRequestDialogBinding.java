/*
 * Holds the views of the bind_request_dialog layout for direct access, without any data binding
 * expressions: the root ConstraintLayout, a close icon, a content text, two RoundTextView buttons
 * and a tip text. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id and fails with the resource name of the first one it cannot find.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;

import com.belrofen.anylocation.R;

public final class BindRequestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final RoundTextView negativeButton;

  @NonNull
  public final RoundTextView positiveButton;

  @NonNull
  public final AppCompatTextView tipText;

  private BindRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView contentText,
      @NonNull RoundTextView negativeButton, @NonNull RoundTextView positiveButton,
      @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, which is the view bind received.
    return rootView;
  }

  @NonNull
  public static BindRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and must be
    // added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added afterwards, so when attachToParent is true
    // the parent must be non-null, or addView throws NullPointerException; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.bind_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block returns once all five children are found; any null lookup breaks out with
    // id still holding the failing id, so a layout without tvPositive leaves id = R.id.tvPositive
    // and the exception names that resource.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      RoundTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      RoundTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root view of any other type throws
      // ClassCastException here.
      return new BindRequestDialogBinding((ConstraintLayout) rootView, closeIcon, contentText,
          negativeButton, positiveButton, tipText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
