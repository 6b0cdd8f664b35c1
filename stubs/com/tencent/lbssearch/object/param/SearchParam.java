// Stand-in for the Tencent web-service search SDK's com.tencent.lbssearch.object.param.SearchParam: keyword and
// boundary (a city region) of a place search (fluent setters).
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public static class Region {
        private final String city;

        public Region(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }
    }

    private String keyword;
    private Region boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public Region getBoundary() {
        return boundary;
    }
}
