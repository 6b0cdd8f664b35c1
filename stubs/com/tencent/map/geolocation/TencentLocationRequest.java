// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationRequest: interval, request
// level (0 coordinates, 1 + name and address, 3 + administrative areas), GPS use and location mode
// (10 GPS and network, 11 network only, 12 GPS only). The setters are void, as the callers assign them as
// Kotlin properties.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int HIGH_ACCURACY_MODE = 10;
    public static final int ONLY_NETWORK_MODE = 11;
    public static final int ONLY_GPS_MODE = 12;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_ADMIN_AREA;
    private boolean allowGPS = true;
    private int locMode = HIGH_ACCURACY_MODE;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public void setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public void setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
    }

    public int getLocMode() {
        return locMode;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }
}
