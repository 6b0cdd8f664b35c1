// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.TencentSearch: suggestions and place
// search by keyword within the region's city, and reverse geocoding to the nearest place, over the stand-in
// place list (stubs/resources/places.json). Answers on the main thread: onSuccess with status 0, or onFailure
// with 310 (the web service's "bad request parameters") for an empty keyword, or 120 when the key makes more
// than 5 requests within a second (the web service's default per-key limit).
package com.tencent.lbssearch;

import android.content.Context;

import com.amap.api.services.core.PlaceBook;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TencentSearch {
    private static final int BAD_PARAMETERS = 310, PER_SECOND_LIMIT_REACHED = 120, PER_SECOND_LIMIT = 5;
    /** Request times (ms) of each key within the last second. */
    private static final Map<String, ArrayDeque<Long>> RECENT = new HashMap<>();
    private final String key;

    public TencentSearch(Context context, String secretKey) {
        key = secretKey == null ? "" : secretKey;
    }

    /** Counts a request against the key's per-second limit; false (and onFailure 120) once the limit is passed. */
    private boolean admit(HttpResponseListener<?> listener) {
        long now = System.currentTimeMillis();
        synchronized (RECENT) {
            ArrayDeque<Long> times = RECENT.computeIfAbsent(key, k -> new ArrayDeque<>());
            while (!times.isEmpty() && now - times.peekFirst() >= 1000) times.pollFirst();
            if (times.size() < PER_SECOND_LIMIT) {
                times.addLast(now);
                return true;
            }
        }
        PlaceBook.answer(() -> listener.onFailure(PER_SECOND_LIMIT_REACHED, "此key每秒请求量已达到上限", null));
        return false;
    }

    public void suggestion(SuggestionParam param, final HttpResponseListener<SuggestionResultObject> listener) {
        if (!admit(listener)) return;
        if (empty(param.getKeyword())) {
            fail(listener, "keyword 不能为空");
            return;
        }
        final SuggestionResultObject result = new SuggestionResultObject();
        result.data = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.find(param.getKeyword(), param.getRegion())) {
            SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
            d.title = p.name;
            d.address = p.fullAddress();
            d.latLng = new LatLng(p.lat, p.lng);
            result.data.add(d);
        }
        PlaceBook.answer(() -> listener.onSuccess(0, result));
    }

    public void search(SearchParam param, final HttpResponseListener<SearchResultObject> listener) {
        if (!admit(listener)) return;
        if (empty(param.getKeyword())) {
            fail(listener, "keyword 不能为空");
            return;
        }
        final SearchResultObject result = new SearchResultObject();
        result.data = new ArrayList<>();
        String city = param.getBoundary() == null ? null : param.getBoundary().getCity();
        for (PlaceBook.Place p : PlaceBook.find(param.getKeyword(), city)) {
            SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
            d.latLng = new LatLng(p.lat, p.lng);
            result.data.add(d);
        }
        PlaceBook.answer(() -> listener.onSuccess(0, result));
    }

    public void geo2address(Geo2AddressParam param, final HttpResponseListener<Geo2AddressResultObject> listener) {
        if (!admit(listener)) return;
        if (param.getLocation() == null) {
            fail(listener, "location 不能为空");
            return;
        }
        final Geo2AddressResultObject result = new Geo2AddressResultObject();
        result.result = new Geo2AddressResultObject.ReverseAddressResult();
        result.result.address = PlaceBook.addressNear(param.getLocation().latitude, param.getLocation().longitude, 200);
        PlaceBook.answer(() -> listener.onSuccess(0, result));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void fail(final HttpResponseListener<?> listener, final String message) {
        PlaceBook.answer(() -> listener.onFailure(BAD_PARAMETERS, "请求参数信息有误：" + message, null));
    }
}
