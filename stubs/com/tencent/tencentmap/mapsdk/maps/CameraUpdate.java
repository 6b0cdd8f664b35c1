// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.CameraUpdate: a camera move.
package com.tencent.tencentmap.mapsdk.maps;

public final class CameraUpdate {
    final Double latitude, longitude;
    final float zoom;

    CameraUpdate(Double latitude, Double longitude, float zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }
}
