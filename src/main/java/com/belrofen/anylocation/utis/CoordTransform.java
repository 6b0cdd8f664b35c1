/*
 * Converts coordinates between WGS-84 and GCJ-02. wgs84ToGcj02 adds the GCJ-02 offset, built from
 * two polynomial-and-sine series, to points inside a rough box around China, and returns points
 * outside that box unchanged with inChina false. gcj02ToWgs84 inverts this only approximately: it
 * computes the forward offset at the given GCJ-02 point and subtracts it once. shiftToGcj02
 * repeats the forward computation for that inverse, so the two copies must stay identical.
 */
package com.belrofen.anylocation.utis;

public class CoordTransform {

    public static double pi = Math.PI;

    /**
     * Ellipsoid semi-major axis in metres; together with the eccentricity, it turns the series
     * offsets into degrees.
     */
    public static double earthRadius = 6378245.0;

    public static double eccentricitySquared = 0.006693421622965943;

    public static class CoordResult {
        public double lat;
        public double lng;
        /**
         * False when the input lay outside the box and was returned without any shift.
         */
        public boolean inChina;
    }

    /**
     * Called with x as longitude minus 105 and y as latitude minus 35; the caller divides the
     * result by the meridian radius to get degrees of latitude.
     */
    private static double transformLatitude(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same inputs as transformLatitude; the caller divides the result by the radius of the
     * parallel to get degrees of longitude.
     */
    private static double transformLongitude(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    public static CoordResult wgs84ToGcj02(double lat, double lng) {
        CoordResult result = new CoordResult();
        // For example, (48.85, 2.35) has a longitude below 72.004, so it comes back unchanged with
        // inChina false.
        if (isOutOfChina(lat, lng)) {
            result.lat = lat;
            result.lng = lng;
            result.inChina = false;
            return result;
        }

        // Both series are centred on 105°E, 35°N, so they take the offsets from that point.
        double dLat = transformLatitude(lng - 105.0, lat - 35.0);
        double dLng = transformLongitude(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic becomes 1 − e²·sin²φ, and sqrtMagic is its square root W; both radii of curvature
        // below are built from them.
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius a(1 − e²)/W³ and converts radians to degrees.
        dLat = (dLat * 180.0) / ((earthRadius * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        // Divides by the parallel radius (a/W)·cosφ, so the same series value gives a larger
        // longitude shift in degrees at higher latitudes.
        dLng = (dLng * 180.0) / (earthRadius / sqrtMagic * Math.cos(radLat) * pi);

        result.lat = lat + dLat;
        result.lng = lng + dLng;
        result.inChina = true;
        return result;
    }

    // 用正向偏移量近似反推
    public static CoordResult gcj02ToWgs84(double lat, double lng) {
        CoordResult result = new CoordResult();
        CoordResult gcj02 = shiftToGcj02(lat, lng);
        // lng·2 − gcj02.lng is lng − (gcj02.lng − lng): the offset found at the GCJ-02 point is
        // subtracted. The error left is how much the offset changes between that point and the
        // true WGS-84 point.
        result.lng = lng * 2.0 - gcj02.lng;
        result.lat = lat * 2.0 - gcj02.lat;
        // Reflects whether the GCJ-02 input falls inside the box, not the returned point.
        result.inChina = gcj02.inChina;
        return result;
    }

    private static boolean isOutOfChina(double lat, double lng) {
        // A rectangle, not a border, so points in neighbouring countries inside it are shifted
        // too.
        return lat < 0.8293 || lat > 55.8271 || lng < 72.004 || lng > 137.8347;
    }

    private static CoordResult shiftToGcj02(double lat, double lng) {
        CoordResult result = new CoordResult();
        if (isOutOfChina(lat, lng)) {
            result.lat = lat;
            result.lng = lng;
            result.inChina = false;
            return result;
        }

        double dLat = transformLatitude(lng - 105.0, lat - 35.0);
        double dLng = transformLongitude(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((earthRadius * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (earthRadius / sqrtMagic * Math.cos(radLat) * pi);

        result.lat = lat + dLat;
        result.lng = lng + dLng;
        result.inChina = true;
        return result;
    }
}
