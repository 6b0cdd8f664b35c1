// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.TencentMap: the map controller over a
// PlainMap (markers, camera, UI settings, marker-drag listener).
package com.tencent.tencentmap.mapsdk.maps;

import com.amap.api.maps.PlainMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public final class TencentMap {
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private final PlainMap map;
    private final UiSettings uiSettings;

    TencentMap(PlainMap map) {
        this.map = map;
        this.uiSettings = new UiSettings(map);
    }

    PlainMap plainMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clearAllOverlays() {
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
