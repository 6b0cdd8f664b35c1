// Stand-in for cn.wandersnail widget's RoundTextView: a TextView whose background is a rounded
// rectangle with a normal and a pressed fill colour. The starting fill is the colour of the
// android:background given in the layout (if it is a plain colour); the corner radius is 6dp.
package cn.wandersnail.widget.textview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private int normalFillColor;
    private int pressedFillColor;
    private final float cornerRadius;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 6 * getResources().getDisplayMetrics().density;
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            normalFillColor = ((ColorDrawable) bg).getColor();
            pressedFillColor = darker(normalFillColor);
            updateBackground();
        }
    }

    private static int darker(int color) {
        int a = color >>> 24, r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        return (a << 24) | ((r * 85 / 100) << 16) | ((g * 85 / 100) << 8) | (b * 85 / 100);
    }

    /** Takes effect on the next updateBackground(). */
    public void setNormalFillColor(int color) {
        normalFillColor = color;
    }

    /** Takes effect on the next updateBackground(). */
    public void setPressedFillColor(int color) {
        pressedFillColor = color;
    }

    /** Rebuilds the background from the current colours. */
    public void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedFillColor));
        states.addState(new int[]{}, shape(normalFillColor));
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        return d;
    }
}
