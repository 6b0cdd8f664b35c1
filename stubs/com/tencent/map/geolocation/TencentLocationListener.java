// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationListener.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** errorCode 0 = success, 2 = no fix from GPS, Wi-Fi or cell. */
    void onLocationChanged(TencentLocation location, int errorCode, String reason);

    /** name "gps" or "wifi"; status 1 = enabled, 0 = disabled. */
    void onStatusUpdate(String name, int status, String desc);
}
