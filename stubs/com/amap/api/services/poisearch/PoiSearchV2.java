// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearchV2: keyword search within the
// query's city over the stand-in place list (stubs/resources/places.json), one page at a time, answered on
// the main thread. The constructor throws until the privacy policy was agreed (ServiceSettings).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    /** The same query as V1's. */
    public static class Query extends PoiSearch.Query {
        public Query(String query, String ctgr, String city) {
            super(query, ctgr, city);
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy(context);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItemV2> items = new ArrayList<>();
        for (LatLonPoint p : PoiSearch.page(query.query, query.city, query.pageSize, query.pageNum)) items.add(new PoiItemV2(p));
        final int code = PoiSearch.empty(query.query) ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        final OnPoiSearchListener l = listener;
        if (l != null) PlaceBook.answer(() -> l.onPoiSearched(new PoiResultV2(query, items), code));
    }
}
