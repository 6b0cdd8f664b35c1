// Stand-in support for the AMap and Tencent map stand-ins (no counterpart in either SDK): the view that draws a
// PlainMap as a plain placeholder -- a solid background with a grid, each marker as its icon (or a dot) with its
// position and, when its info window is shown, its title -- plus the scale bar and zoom buttons when enabled.
// A finger drags draggable markers (reported to the drag listener), pans the camera and taps the zoom buttons.
// The lifecycle calls follow the SDK map views: nothing is drawn before onCreate or after onDestroy, and a
// paused map neither redraws nor takes touches.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Locale;

public class PlainMapView extends FrameLayout {
    private final PlainMap map;
    private final float dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private final RectF plus = new RectF(), minus = new RectF();
    private boolean created, resumed = true;
    private PlainMap.Pin dragging;
    private float lastX, lastY;

    public PlainMapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PlainMapView(Context context, AttributeSet attrs) {
        this(context, attrs, new PlainMap());
    }

    public PlainMapView(Context context, AttributeSet attrs, PlainMap map) {
        super(context, attrs);
        this.map = map;
        map.view = this;
        dp = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public PlainMap getPlainMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        map.restore(savedInstanceState);
        invalidate();
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        created = false;
        map.clear();
        map.view = null;
        invalidate();
    }

    public void onSaveInstanceState(Bundle outState) {
        map.save(outState);
    }

    void redraw() {
        if (resumed) postInvalidate();
    }

    private double world() {
        return 256 * Math.pow(2, map.zoom) * dp;
    }

    private static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private float screenX(double lng) {
        return (float) (getWidth() / 2.0 + (mercX(lng) - mercX(map.lng)) * world());
    }

    private float screenY(double lat) {
        return (float) (getHeight() / 2.0 + (mercY(lat) - mercY(map.lat)) * world());
    }

    private double lngAt(float x) {
        return (mercX(map.lng) + (x - getWidth() / 2.0) / world()) * 360 - 180;
    }

    private double latAt(float y) {
        double my = mercY(map.lat) + (y - getHeight() / 2.0) / world();
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
    }

    private Drawable icon(int res) {
        Drawable d = icons.get(res);
        if (d == null && res != 0) {
            try {
                d = getContext().getDrawable(res);
            } catch (RuntimeException e) {
                d = null;
            }
            icons.put(res, d);
        }
        return d;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        if (!created) return;
        int w = getWidth(), h = getHeight();
        // Grid that moves with the camera, so panning and zooming show.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCC));
        float step = 64 * dp;
        float ox = (float) (((-mercX(map.lng) * world() + w / 2.0) % step + step) % step);
        float oy = (float) (((-mercY(map.lat) * world() + h / 2.0) % step + step) % step);
        for (float x = ox; x < w; x += step) canvas.drawLine(x, 0, x, h, paint);
        for (float y = oy; y < h; y += step) canvas.drawLine(0, y, w, y, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(11 * dp);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.format(Locale.ROOT, "示意地图  缩放 %.1f  中心 %.5f, %.5f", map.zoom, map.lat, map.lng),
                8 * dp, 16 * dp, paint);
        if (!map.notice.isEmpty()) {
            paint.setColor(Color.RED);
            canvas.drawText(map.notice, 8 * dp, 32 * dp, paint);
        }

        for (PlainMap.Pin pin : map.pins) {
            float x = screenX(pin.lng), y = screenY(pin.lat);
            Drawable d = icon(pin.icon);
            float top = y;
            if (d != null) {
                int iw = (int) Math.min(d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 32 * dp, 48 * dp);
                int ih = (int) Math.min(d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 32 * dp, 48 * dp);
                d.setBounds((int) (x - iw / 2f), (int) (y - ih), (int) (x + iw / 2f), (int) y);
                d.draw(canvas);
                top = y - ih;
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(x, y, 6 * dp, paint);
                top = y - 6 * dp;
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(10 * dp);
            canvas.drawText(String.format(Locale.ROOT, "%.5f, %.5f", pin.lat, pin.lng), x + 8 * dp, y + 12 * dp, paint);
            if (pin.infoShown && pin.title != null && !pin.title.isEmpty()) {
                paint.setTextSize(12 * dp);
                float tw = paint.measureText(pin.title);
                paint.setColor(Color.WHITE);
                canvas.drawRect(x - tw / 2 - 6 * dp, top - 24 * dp, x + tw / 2 + 6 * dp, top - 4 * dp, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(pin.title, x - tw / 2, top - 9 * dp, paint);
            }
        }

        if (map.scaleBar) {
            double metersPerPx = 40075016.686 * Math.cos(Math.toRadians(map.lat)) / world();
            double meters = Math.pow(10, Math.floor(Math.log10(metersPerPx * 80 * dp)));
            for (int f : new int[]{5, 2}) if (meters * f / metersPerPx <= 80 * dp) { meters *= f; break; }
            float len = (float) (meters / metersPerPx);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(8 * dp, h - 10 * dp, 8 * dp + len, h - 8 * dp, paint);
            paint.setTextSize(10 * dp);
            canvas.drawText(meters >= 1000 ? (long) (meters / 1000) + " 公里" : (long) meters + " 米", 8 * dp, h - 14 * dp, paint);
        }

        if (map.zoomControls) {
            plus.set(w - 44 * dp, h - 88 * dp, w - 8 * dp, h - 52 * dp);
            minus.set(w - 44 * dp, h - 48 * dp, w - 8 * dp, h - 12 * dp);
            paint.setTextSize(20 * dp);
            for (RectF r : new RectF[]{plus, minus}) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(r, paint);
                paint.setColor(Color.DKGRAY);
                String s = r == plus ? "+" : "-";
                canvas.drawText(s, r.centerX() - paint.measureText(s) / 2, r.centerY() + 7 * dp, paint);
            }
        } else {
            plus.setEmpty();
            minus.setEmpty();
        }
    }

    /**
     * Only the first finger is followed, so a second finger does not zoom. The SDK maps zoom on a
     * pinch or a double tap, but this view zooms only through its plus and minus buttons.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!created || !resumed) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (plus.contains(x, y) || minus.contains(x, y)) {
                    map.move(null, null, map.zoom + (plus.contains(x, y) ? 1 : -1));
                    return true;
                }
                // A drag starts as soon as a finger touches down within 32 dp of a point 16 dp
                // above a draggable pin, and the last such pin in the list wins. On the SDK maps a
                // marker has to be long-pressed before it drags.
                dragging = null;
                for (PlainMap.Pin pin : map.pins) {
                    if (pin.draggable && Math.hypot(screenX(pin.lng) - x, screenY(pin.lat) - 16 * dp - y) <= 32 * dp) {
                        dragging = pin;
                    }
                }
                if (dragging != null) map.startDrag(dragging);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    map.dragMove(dragging, latAt(y), lngAt(x));
                } else {
                    map.move(latAt(getHeight() / 2f - (y - lastY)), lngAt(getWidth() / 2f - (x - lastX)), Float.NaN);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) map.endDrag(dragging);
                dragging = null;
                if (e.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
