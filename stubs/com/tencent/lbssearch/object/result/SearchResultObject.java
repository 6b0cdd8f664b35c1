// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.object.result.SearchResultObject.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SearchResultObject {
    public static class SearchResultData {
        public LatLng latLng;
    }

    public List<SearchResultData> data;
}
