// Stand-in for ZXingLite's ViewfinderView: the scanner overlay, a dimmed mask around a centred square
// frame with corner marks and a scan line.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint mask = new Paint();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        line.setColor(Color.parseColor("#1FB3E2"));
        line.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int side = Math.min(w, h) * 5 / 8;
        int left = (w - side) / 2, top = (h - side) / 2, right = left + side, bottom = top + side;
        canvas.drawRect(0, 0, w, top, mask);
        canvas.drawRect(0, top, left, bottom, mask);
        canvas.drawRect(right, top, w, bottom, mask);
        canvas.drawRect(0, bottom, w, h, mask);
        int corner = side / 10;
        float[][] marks = {
                {left, top, left + corner, top}, {left, top, left, top + corner},
                {right, top, right - corner, top}, {right, top, right, top + corner},
                {left, bottom, left + corner, bottom}, {left, bottom, left, bottom - corner},
                {right, bottom, right - corner, bottom}, {right, bottom, right, bottom - corner}};
        for (float[] m : marks) canvas.drawLine(m[0], m[1], m[2], m[3], line);
        canvas.drawLine(left + corner, top + side / 2f, right - corner, top + side / 2f, line);
    }
}
