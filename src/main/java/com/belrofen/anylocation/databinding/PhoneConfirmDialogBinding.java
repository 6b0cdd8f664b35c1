/*
 * View binding for the phone_confirm_dialog layout. bind looks up four required child views by id
 * under a LinearLayout root and wraps them. It fails with a NullPointerException that names the
 * first view not found. Both inflate overloads end in bind, and the private constructor is called
 * only from there, so a built object has every field non-null.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;

import com.belrofen.anylocation.R;

public final class PhoneConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final RoundTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final RoundTextView tvPositive;

  private PhoneConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull Space space,
      @NonNull RoundTextView tvNegative, @NonNull AppCompatTextView tvPhone,
      @NonNull RoundTextView tvPositive) {
    this.rootView = rootView;
    this.space = space;
    this.tvNegative = tvNegative;
    this.tvPhone = tvPhone;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters in the layout root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent still supplies layout params, then adds the view
    // itself; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.phone_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. Lookups run
    // in the order space, tvNegative, tvPhone, tvPositive and stop at the first absent one.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      RoundTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      RoundTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new PhoneConfirmDialogBinding((LinearLayout) rootView, space, tvNegative, tvPhone,
          tvPositive);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
