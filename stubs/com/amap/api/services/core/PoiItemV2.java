// Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItemV2 (V2 POI search result item).
package com.amap.api.services.core;

public class PoiItemV2 {
    private final LatLonPoint latLonPoint;

    public PoiItemV2(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
