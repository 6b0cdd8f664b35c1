// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.object.param.Geo2AddressParam: the
// GCJ-02 point to reverse-geocode.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
