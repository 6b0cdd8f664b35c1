// Stand-in for the AMap map SDK's com.amap.api.maps.model.Marker: a marker on the placeholder map.
// dragTo is the stand-in's own: it drags the marker as a finger would, so the map's OnMarkerDragListener
// gets onMarkerDragStart, onMarkerDrag and onMarkerDragEnd.
package com.amap.api.maps.model;

import com.amap.api.maps.PlainMap;

public final class Marker {
    private final PlainMap map;
    private final PlainMap.Pin pin;

    public Marker(PlainMap map, PlainMap.Pin pin) {
        this.map = map;
        this.pin = pin;
        pin.marker = this;
    }

    public LatLng getPosition() {
        return new LatLng(pin.lat, pin.lng);
    }

    public void showInfoWindow() {
        map.showInfo(pin);
    }

    public void dragTo(LatLng to) {
        map.dragTo(pin, to.latitude, to.longitude);
    }
}
