// Stand-in for the AMap map SDK's com.amap.api.maps.AMap: the map controller over a PlainMap (markers, camera,
// UI settings, marker-drag listener, map-content approval number).
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public final class AMap {
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private final PlainMap map;
    private final UiSettings uiSettings;

    AMap(PlainMap map) {
        this.map = map;
        this.uiSettings = new UiSettings(map);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in draws a schematic map of its own, which has no map-review approval number. */
    public String getMapContentApprovalNumber() {
        return "审图号：无（本地示意图）";
    }

    public void clear() {
        map.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        double lat = options.getPosition() == null ? 0 : options.getPosition().latitude;
        double lng = options.getPosition() == null ? 0 : options.getPosition().longitude;
        int icon = options.getIcon() == null ? 0 : options.getIcon().getResourceId();
        return new Marker(map, map.add(lat, lng, options.getTitle(), icon, options.isDraggable()));
    }

    public void moveCamera(CameraUpdate update) {
        map.move(update.latitude, update.longitude, update.zoom);
    }

    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        map.setDragListener(listener == null ? null : new PlainMap.DragListener() {
            @Override
            public void onDragStart(PlainMap.Pin pin) {
                listener.onMarkerDragStart((Marker) pin.marker);
            }

            @Override
            public void onDrag(PlainMap.Pin pin) {
                listener.onMarkerDrag((Marker) pin.marker);
            }

            @Override
            public void onDragEnd(PlainMap.Pin pin) {
                listener.onMarkerDragEnd((Marker) pin.marker);
            }
        });
    }
}
