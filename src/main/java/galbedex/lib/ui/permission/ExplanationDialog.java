package galbedex.lib.ui.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 申请权限时显示在屏幕顶部的用途说明，与系统授权框同时显示
 */
public class ExplanationDialog extends Dialog {
    private final TextView contentView;
    private String explanation = "";

    public ExplanationDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText("权限使用说明");
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        layout.addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, padding / 2, 0, 0);
        layout.addView(contentView);
        setContentView(layout);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation == null ? "" : explanation;
        contentView.setText(this.explanation);
    }

    public boolean hasExplanation() {
        return !explanation.trim().isEmpty();
    }
}
