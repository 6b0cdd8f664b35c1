// Stand-in support for the AMap/Tencent search and location stand-ins (no counterpart in either SDK): the place
// list from the classpath resource /places.json, keyword and nearest-place look-ups over it, WGS-84 to GCJ-02
// conversion, and delivery of answers on the main thread, as a network client would.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlaceBook {
    /** A place farther than this from a point is not taken as its address. */
    public static final double ADDRESS_RANGE_METERS = 50_000;

    public static final class Place {
        public final String name, province, city, cityCode, district, street, number;
        public final double lat, lng;

        Place(JSONObject o) {
            name = o.optString("name");
            province = o.optString("province");
            city = o.optString("city");
            cityCode = o.optString("citycode");
            district = o.optString("district");
            street = o.optString("street");
            number = o.optString("number");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        /** Street address within the district, e.g. "景山前街4号". */
        public String address() {
            return street + number;
        }

        /** Full address; the province is left out when it is the city itself (北京市北京市 -> 北京市). */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + address();
        }
    }

    private static List<Place> places;
    private static Handler main;

    private PlaceBook() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceBook.class.getResourceAsStream("/places.json")) {
                if (in == null) throw new IllegalStateException("/places.json is not on the class path");
                JSONArray array = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("places");
                for (int i = 0; i < array.length(); i++) list.add(new Place(array.getJSONObject(i)));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /places.json", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** "北京", "北京市" and "北京市 " name the same city. */
    public static boolean sameCity(String a, String b) {
        return cityKey(a).equals(cityKey(b));
    }

    private static String cityKey(String city) {
        String s = city == null ? "" : city.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    /** Places whose name, address or district contain the keyword, limited to the city when one is given. */
    public static List<Place> find(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return found;
        for (Place p : all()) {
            if (city != null && !city.trim().isEmpty() && !sameCity(city, p.city)) continue;
            String text = (p.name + " " + p.fullAddress()).toLowerCase(Locale.ROOT);
            if (text.contains(key)) found.add(p);
        }
        return found;
    }

    /** The place nearest to a GCJ-02 point, or null when none lies within maxMeters. */
    public static Place nearest(double lat, double lng, double maxMeters) {
        Place best = null;
        double bestDistance = maxMeters;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /**
     * The address given for a GCJ-02 point: the nearest place's full address and name, marked "附近" (near) when
     * the place lies farther than radiusMeters; "" when no place is within ADDRESS_RANGE_METERS.
     */
    public static String addressNear(double lat, double lng, double radiusMeters) {
        Place p = nearest(lat, lng, ADDRESS_RANGE_METERS);
        if (p == null) return "";
        return p.fullAddress() + p.name + (distance(lat, lng, p.lat, p.lng) <= radiusMeters ? "" : "附近");
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static boolean inChina(double lat, double lng) {
        return lng >= 72.004 && lng <= 137.8347 && lat >= 0.8293 && lat <= 55.8271;
    }

    /** WGS-84 (what a GPS receiver gives) to GCJ-02 (what the Chinese map SDKs use); points outside China stay. */
    public static double[] wgs84ToGcj02(double lat, double lng) {
        if (!inChina(lat, lng)) return new double[]{lat, lng};
        double a = 6378245.0, ee = 0.006693421622965943;
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    /** Answers on the main thread after the caller returns, as the SDKs' network clients do. */
    public static synchronized void answer(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }
}
