// Stand-in for the AMap map SDK's com.amap.api.maps.CameraUpdate: a camera move (centre and/or zoom).
package com.amap.api.maps;

public final class CameraUpdate {
    final Double latitude, longitude;
    final float zoom;

    CameraUpdate(Double latitude, Double longitude, float zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }
}
