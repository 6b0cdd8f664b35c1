/*
 * Holds typed references to the views of the background settings dialog, each looked up once by id
 * when the layout is inflated or bound. inflate builds the view tree and hands its root to bind.
 * bind looks up every required child and throws, naming the resource of the missing id, if any
 * lookup returns null. The root is itself a ScrollView, so it is exposed both through getRoot and
 * as scrollView.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.anylocation.R;

public final class BackgroundSettingsDialogBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Field names differ from the layout ids they come from: alertWindowIcon is ivAlertWindow,
     * batteryIcon is ivBat, notificationIcon is ivNotification, and contentLayout is
     * layoutContent.
     */
    @NonNull
    public final AppCompatImageView alertWindowIcon;

    @NonNull
    public final AppCompatImageView batteryIcon;

    @NonNull
    public final AppCompatImageView notificationIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView topTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    private BackgroundSettingsDialogBinding(@NonNull ScrollView rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
            @NonNull AppCompatImageView ivAlertWindow, @NonNull AppCompatImageView ivBat,
            @NonNull AppCompatImageView ivNotification, @NonNull LinearLayout layoutContent,
            @NonNull ScrollView scrollView, @NonNull AppCompatTextView topTip,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.alertWindowIcon = ivAlertWindow;
        this.batteryIcon = ivBat;
        this.notificationIcon = ivNotification;
        this.contentLayout = layoutContent;
        this.scrollView = scrollView;
        this.topTip = topTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params on the layout's root element are not resolved
     * against a parent.
     */
    @NonNull
    public static BackgroundSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and then adds the view itself, so bind receives the
     * layout's own root rather than the parent. Passing attachToParent as true therefore requires
     * a non-null parent.
     */
    @NonNull
    public static BackgroundSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.background_settings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its id before searching, so a break leaves id naming the first view that
     * was not found. The labelled block exits only through the return or one of those breaks.
     */
    @NonNull
    public static BackgroundSettingsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.ivAlertWindow;
            AppCompatImageView ivAlertWindow = ViewBindings.findChildViewById(rootView, id);
            if (ivAlertWindow == null) {
                break missingId;
            }

            id = R.id.ivBat;
            AppCompatImageView ivBat = ViewBindings.findChildViewById(rootView, id);
            if (ivBat == null) {
                break missingId;
            }

            id = R.id.ivNotification;
            AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // scrollView needs no lookup because it is the root view itself. The cast throws
            // ClassCastException if bind is handed a root of another type.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.topTip;
            AppCompatTextView topTip = ViewBindings.findChildViewById(rootView, id);
            if (topTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BackgroundSettingsDialogBinding((ScrollView) rootView, divider1, divider2,
                    divider3, divider4, ivAlertWindow, ivBat, ivNotification, layoutContent,
                    scrollView, topTip, tvTitle);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
