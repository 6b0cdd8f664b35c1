// Stand-in for the AMap map SDK's com.amap.api.maps.model.BitmapDescriptor: a marker icon, kept as the
// drawable resource the placeholder map draws.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
