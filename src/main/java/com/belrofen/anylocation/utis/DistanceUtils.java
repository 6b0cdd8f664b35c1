/*
 * Computes the great-circle distance between two points with the haversine formula on a sphere of
 * radius 6378.137 km. The result is in metres, rounded to 0.1 m.
 */
package com.belrofen.anylocation.utis;

public class DistanceUtils {

    private final static double EARTH_RADIUS_KM = 6378.137;

    private static double toRadians(double degree) {
        return degree * Math.PI / 180.0;
    }

    /**
     * Each point is given longitude first, then latitude.
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double radLng1 = toRadians(lng1);
        double radLng2 = toRadians(lng2);

        double sinHalfLat = Math.sin((radLat1 - radLat2) / 2);
        double sinHalfLng = Math.sin((radLng1 - radLng2) / 2);

        // The haversine central angle in radians; multiplying it by the radius below gives
        // kilometres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(sinHalfLat, 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(sinHalfLng, 2)));
        s = s * EARTH_RADIUS_KM;
        // Rounds kilometres to four decimals, which is 0.1 m; for example 1.23456789 km becomes
        // 1.2346 km, then about 1234.6 m.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }
}
