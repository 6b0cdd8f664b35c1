// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding to the
// nearest place of the stand-in place list (stubs/resources/places.json), answered on the main thread. The
// constructor throws until the privacy policy was agreed (ServiceSettings).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.ServiceSettings;

public class GeocodeSearch {
    /** Query points in GCJ-02, the map's own coordinates. */
    public static final String AMAP = "autonavi";
    /** Query points in WGS-84, as a GPS receiver gives them. */
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        ServiceSettings.checkPrivacy(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        double lat = point.getLatitude(), lng = point.getLongitude();
        if (GPS.equals(query.getLatLonType())) {
            double[] gcj = PlaceBook.wgs84ToGcj02(lat, lng);
            lat = gcj[0];
            lng = gcj[1];
        }
        String address = PlaceBook.addressNear(lat, lng, query.getRadius());
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
        final OnGeocodeSearchListener l = listener;
        if (l != null) PlaceBook.answer(() -> l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
