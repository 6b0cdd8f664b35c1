/*
 * View binding for the alert_dialog layout, built without the data binding runtime. inflate
 * creates the view tree, and bind looks up the spacer, content, title and both buttons by id,
 * returning an immutable holder with all five views plus the LinearLayout root. bind fails fast,
 * so a layout missing any required view cannot produce a half-filled binding.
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

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    // views
    @NonNull
    public final Space space;
    @NonNull
    public final AppCompatTextView contentView;
    @NonNull
    public final RoundTextView negativeButton;
    @NonNull
    public final RoundTextView positiveButton;
    @NonNull
    public final AppCompatTextView titleView;

    private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Space space, @NonNull AppCompatTextView contentView
        , @NonNull RoundTextView negativeButton, @NonNull RoundTextView positiveButton, @NonNull AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.space = space;
        this.contentView = contentView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters, but attach is always false here. Attaching
        // happens below only on request, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on break id names the missing view; for
        // example, a layout without tvPositive reports that resource name.
        missingId: {
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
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

            id = R.id.tvTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type fails here
            // with ClassCastException.
            return new AlertDialogBinding((LinearLayout) rootView, space, contentView, negativeButton,
                    positiveButton, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This point is reached only through break, and the message carries the full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
