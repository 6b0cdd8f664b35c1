// Stand-in for cn.wandersnail widget's BaseDialog<T>: wraps an
// android.app.Dialog with a content view (inflated here from a layout, or given), no title, transparent
// window, and chainable size/gravity/animation/cancel settings.
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog<T extends BaseDialog<T>> {
    private final Activity activity;
    private final Dialog dialog;
    /** The content view. */
    protected final View view;

    public BaseDialog(Activity activity, int layoutId) {
        this(activity, LayoutInflater.from(activity).inflate(layoutId, null, false));
    }

    public BaseDialog(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(d -> onShow());
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return dialog.getContext();
    }

    /** Window width and height in px, or MATCH_PARENT / WRAP_CONTENT. */
    public T setSize(int width, int height) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
        return self();
    }

    public T setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(gravity);
        return self();
    }

    /** Window animation style resource. */
    public T setAnimation(int style) {
        Window window = dialog.getWindow();
        if (window != null) window.setWindowAnimations(style);
        return self();
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return self();
    }

    /** Shows the dialog (posted to the main thread when called elsewhere); skipped once the activity is finishing. */
    public T show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(this::show);
        } else if (!activity.isFinishing() && !activity.isDestroyed() && !dialog.isShowing()) {
            dialog.show();
        }
        return self();
    }

    /** Dismisses the dialog; safe when it is not showing. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(this::dismiss);
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Called each time the dialog becomes visible. */
    public void onShow() {
    }
}
