// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch (V1 POI search): keyword search
// within the query's city over the stand-in place list (stubs/resources/places.json), one page at a time,
// answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String ctgr;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return Objects.equals(query, q.query) && Objects.equals(ctgr, q.ctgr) && Objects.equals(city, q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, ctgr, city, pageSize, pageNum);
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy(context);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> items = new ArrayList<>();
        for (LatLonPoint p : page(query.query, query.city, query.pageSize, query.pageNum)) items.add(new PoiItem(p));
        final int code = empty(query.query) ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        final OnPoiSearchListener l = listener;
        if (l != null) PlaceBook.answer(() -> l.onPoiSearched(new PoiResult(query, items), code));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The points of page pageNum (1-based) of the places matching the keyword within the city. */
    static List<LatLonPoint> page(String keyword, String city, int pageSize, int pageNum) {
        List<PlaceBook.Place> found = PlaceBook.find(keyword, city);
        List<LatLonPoint> points = new ArrayList<>();
        int size = Math.max(1, pageSize);
        int from = (Math.max(1, pageNum) - 1) * size;
        for (int i = from; i < found.size() && i < from + size; i++) {
            points.add(new LatLonPoint(found.get(i).lat, found.get(i).lng));
        }
        return points;
    }
}
