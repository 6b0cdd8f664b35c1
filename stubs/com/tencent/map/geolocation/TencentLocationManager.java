// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationManager: locates through
// Android's LocationManager (DeviceLocator), turns the WGS-84 device fix into GCJ-02 as the SDK does and adds
// the address fields of the nearest place of the stand-in place list, up to the request level. Listeners are
// called on the given looper, else the calling thread's looper, else the main thread. Requests return 0, or 1
// when the app holds no location permission (nothing is then started).
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.DeviceLocator;
import com.amap.api.services.core.PlaceBook;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;
    private final Map<TencentLocationListener, DeviceLocator> requests = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return start(request, listener, null, false);
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return start(request, listener, looper, true);
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        DeviceLocator locator = requests.remove(listener);
        if (locator != null) locator.stop();
    }

    private synchronized int start(TencentLocationRequest request, final TencentLocationListener listener, Looper looper,
                                   boolean once) {
        removeUpdates(listener);
        final TencentLocationRequest r = request == null ? TencentLocationRequest.create() : request;
        if (looper == null) looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        DeviceLocator locator = new DeviceLocator(context, looper);
        if (!locator.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !locator.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return 1;
        }
        boolean gps = r.isAllowGPS() && r.getLocMode() != TencentLocationRequest.ONLY_NETWORK_MODE;
        boolean network = r.getLocMode() != TencentLocationRequest.ONLY_GPS_MODE;
        requests.put(listener, locator);
        locator.start(gps, network, r.getInterval(), once, 30000, true, new DeviceLocator.Sink() {
            @Override
            public void onFix(Location location) {
                listener.onLocationChanged(new Fix(location, r.getRequestLevel()), 0, "OK");
            }

            @Override
            public void onNoFix(boolean denied) {
                listener.onLocationChanged(null, 2, denied ? "缺少定位权限" : "GPS、Wi-Fi 和基站均无定位结果");
            }

            @Override
            public void onProvider(String provider, boolean enabled) {
                // Android's network provider is reported under the name "wifi", and no status is
                // ever sent under "cell", which the real SDK's listener also uses.
                String name = LocationManager.GPS_PROVIDER.equals(provider) ? "gps" : "wifi";
                listener.onStatusUpdate(name, enabled ? 1 : 0, name + (enabled ? " enabled" : " disabled"));
            }
        });
        return 0;
    }

    private static final class Fix implements TencentLocation {
        private final Location device;
        private final double lat, lng;
        private String name = "", address = "", nation = "", province = "", city = "", cityCode = "", district = "",
                street = "", streetNo = "";

        Fix(Location device, int level) {
            this.device = device;
            double[] gcj = PlaceBook.wgs84ToGcj02(device.getLatitude(), device.getLongitude());
            lat = gcj[0];
            lng = gcj[1];
            PlaceBook.Place place = level >= TencentLocationRequest.REQUEST_LEVEL_NAME
                    ? PlaceBook.nearest(lat, lng, PlaceBook.ADDRESS_RANGE_METERS) : null;
            if (place == null) return;
            name = place.name;
            address = PlaceBook.addressNear(lat, lng, 200);
            if (level < TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA) return;
            nation = "中国";
            province = place.province;
            city = place.city;
            cityCode = place.cityCode;
            district = place.district;
            street = place.street;
            streetNo = place.number;
        }

        @Override
        public int getCoordinateType() {
            return PlaceBook.inChina(device.getLatitude(), device.getLongitude()) ? 1 : 0;
        }

        @Override
        public double getLatitude() {
            return lat;
        }

        @Override
        public double getLongitude() {
            return lng;
        }

        @Override
        public float getAccuracy() {
            return device.getAccuracy();
        }

        @Override
        public String getProvider() {
            return device.getProvider();
        }

        @Override
        public float getSpeed() {
            return device.getSpeed();
        }

        @Override
        public float getBearing() {
            return device.getBearing();
        }

        @Override
        public long getTime() {
            return device.getTime();
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public String getNation() {
            return nation;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getCityCode() {
            return cityCode;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getStreet() {
            return street;
        }

        @Override
        public String getStreetNo() {
            return streetNo;
        }
    }
}
