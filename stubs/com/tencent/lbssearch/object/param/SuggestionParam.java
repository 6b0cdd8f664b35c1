// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.object.param.SuggestionParam:
// keyword and region (city) of a suggestion request.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private final String keyword;
    private final String region;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }
}
