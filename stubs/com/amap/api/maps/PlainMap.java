// Stand-in support for the AMap and Tencent map stand-ins (no counterpart in either SDK): what a map keeps --
// markers ("pins"), camera centre and zoom, the enabled on-map controls and the marker-drag listener.
// PlainMapView draws it; AMap and TencentMap are the SDK-shaped fronts over it.
package com.amap.api.maps;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PlainMap {
    public static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    public static final class Pin {
        public double lat, lng;
        public final String title;
        public final int icon;
        public final boolean draggable;
        public boolean infoShown;
        /** The SDK marker object that fronts this pin. */
        public Object marker;

        Pin(double lat, double lng, String title, int icon, boolean draggable) {
            this.lat = lat;
            this.lng = lng;
            this.title = title;
            this.icon = icon;
            this.draggable = draggable;
        }
    }

    public interface DragListener {
        void onDragStart(Pin pin);

        void onDrag(Pin pin);

        void onDragEnd(Pin pin);
    }

    final List<Pin> pins = new ArrayList<>();
    /** Camera centre (the default is central Beijing, as the SDKs start) and zoom level. */
    double lat = 39.908722, lng = 116.397499;
    float zoom = 10f;
    boolean zoomControls = true, scaleBar = true;
    /** A set-up problem the map shows on its face ("" when none). */
    String notice = "";
    private DragListener dragListener;
    PlainMapView view;

    public Pin add(double lat, double lng, String title, int icon, boolean draggable) {
        Pin pin = new Pin(lat, lng, title, icon, draggable);
        pins.add(pin);
        changed();
        return pin;
    }

    public void clear() {
        pins.clear();
        changed();
    }

    /** Moves the camera; a null centre keeps the centre and a NaN zoom keeps the zoom. */
    public void move(Double lat, Double lng, float zoom) {
        if (lat != null && lng != null) {
            this.lat = lat;
            this.lng = lng;
        }
        if (!Float.isNaN(zoom)) this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        changed();
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoomControls(boolean enabled) {
        zoomControls = enabled;
        changed();
    }

    public boolean isZoomControls() {
        return zoomControls;
    }

    public void setScaleBar(boolean enabled) {
        scaleBar = enabled;
        changed();
    }

    public boolean isScaleBar() {
        return scaleBar;
    }

    public void setNotice(String notice) {
        this.notice = notice == null ? "" : notice;
        changed();
    }

    /** One info window at a time, as on the SDK maps. */
    public void showInfo(Pin pin) {
        for (Pin p : pins) p.infoShown = p == pin;
        changed();
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
    }

    /**
     * Drags a pin to a new point the way a finger does on the view: start, move, end, each reported to the drag
     * listener. Used by the view's touch handling and by the markers' dragTo helpers (for tests).
     */
    public void dragTo(Pin pin, double lat, double lng) {
        startDrag(pin);
        dragMove(pin, lat, lng);
        endDrag(pin);
    }

    void startDrag(Pin pin) {
        if (dragListener != null) dragListener.onDragStart(pin);
    }

    void dragMove(Pin pin, double lat, double lng) {
        pin.lat = lat;
        pin.lng = lng;
        changed();
        if (dragListener != null) dragListener.onDrag(pin);
    }

    void endDrag(Pin pin) {
        if (dragListener != null) dragListener.onDragEnd(pin);
    }

    void save(Bundle out) {
        out.putDoubleArray("plainmap.camera", new double[]{lat, lng, zoom});
    }

    void restore(Bundle in) {
        double[] camera = in == null ? null : in.getDoubleArray("plainmap.camera");
        if (camera != null) move(camera[0], camera[1], (float) camera[2]);
    }

    void changed() {
        if (view != null) view.redraw();
    }
}
