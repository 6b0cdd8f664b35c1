// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocation: a fix (GCJ-02 when
// coordinateType is 1) with the administrative and address fields its request level asked for.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int getCoordinateType();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    float getSpeed();

    float getBearing();

    long getTime();

    /** Request level 1 and up. */
    String getName();

    String getAddress();

    /** Request level 3 and up. */
    String getNation();

    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    String getStreet();

    String getStreetNo();
}
