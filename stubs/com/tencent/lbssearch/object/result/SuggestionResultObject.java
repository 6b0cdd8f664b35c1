// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.object.result.SuggestionResultObject.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject {
    /**
     * Real SuggestionData also carries id, province, city.
     */
    public static class SuggestionData {
        public String title;
        public String address;
        public LatLng latLng;
    }

    public List<SuggestionData> data;
}
