// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient: locates through Android's
// LocationManager (DeviceLocator), turns the WGS-84 device fix into GCJ-02 as the SDK does, adds the address
// of the nearest place of the stand-in place list, and calls the listeners on the thread that created the
// client (its looper, else the main thread). Like the SDK, it cannot be created before the privacy policy was
// shown and agreed (updatePrivacyShow / updatePrivacyAgree, kept with ServiceSettings).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.ServiceSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private final DeviceLocator locator;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;

    public AMapLocationClient(Context context) throws Exception {
        if (!ServiceSettings.isPrivacyAgreed(context)) {
            throw new Exception("隐私合规校验失败：请在创建 AMapLocationClient 之前调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
        Looper looper = Looper.myLooper();
        locator = new DeviceLocator(context, looper != null ? looper : Looper.getMainLooper());
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        boolean gps = mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving;
        boolean network = mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors;
        locator.start(gps, network, option.getInterval(), option.isOnceLocation(), option.getHttpTimeOut(),
                option.isLocationCacheEnable(), new DeviceLocator.Sink() {
                    @Override
                    public void onFix(Location location) {
                        deliver(convert(location));
                    }

                    @Override
                    public void onNoFix(boolean denied) {
                        AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER);
                        failure.errorCode = denied ? AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION
                                : AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES;
                        failure.errorInfo = denied ? "缺少定位权限" : "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
                        deliver(failure);
                    }

                    @Override
                    public void onProvider(String provider, boolean enabled) {
                        // The AMap listener has no provider-status callback; the next fix or failure tells.
                    }
                });
    }

    public void stopLocation() {
        locator.stop();
    }

    public boolean isStarted() {
        return locator.isRunning();
    }

    public void onDestroy() {
        locator.stop();
        listeners.clear();
    }

    /** The last successful fix of this client, else the device's last known fix, else null. */
    public AMapLocation getLastKnownLocation() {
        if (last != null) return last;
        Location device = locator.lastKnown();
        return device == null ? null : convert(device);
    }

    private void deliver(AMapLocation location) {
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS) last = location;
        for (AMapLocationListener l : listeners) l.onLocationChanged(location);
    }

    private AMapLocation convert(Location device) {
        AMapLocation fix = new AMapLocation(device);
        if (device.isMock() && !option.isMockEnable()) {
            fix.errorCode = AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION;
            fix.errorInfo = "模拟定位结果被过滤";
            return fix;
        }
        double[] gcj = PlaceBook.wgs84ToGcj02(device.getLatitude(), device.getLongitude());
        fix.setLatitude(gcj[0]);
        fix.setLongitude(gcj[1]);
        // Every fix that does not come from the GPS provider is marked LOCATION_TYPE_WIFI, so this
        // stub never reports a cell-tower or cached location type, unlike the SDK.
        fix.locationType = LocationManager.GPS_PROVIDER.equals(device.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI;
        // The address comes from the nearest entry of the local PlaceBook list within
        // PlaceBook.ADDRESS_RANGE_METERS, not from the SDK's network reverse geocoding. Beyond
        // that range every address field stays empty.
        PlaceBook.Place place = option.isNeedAddress() ? PlaceBook.nearest(gcj[0], gcj[1], PlaceBook.ADDRESS_RANGE_METERS) : null;
        if (place != null) {
            fix.country = "中国";
            fix.province = place.province;
            fix.city = place.city;
            fix.cityCode = place.cityCode;
            fix.district = place.district;
            fix.street = place.street;
            fix.streetNum = place.number;
            fix.address = PlaceBook.addressNear(gcj[0], gcj[1], 200);
            boolean near = PlaceBook.distance(gcj[0], gcj[1], place.lat, place.lng) <= 500;
            fix.aoiName = near ? place.name : "";
            fix.poiName = near ? place.name : "";
        }
        return fix;
    }
}
