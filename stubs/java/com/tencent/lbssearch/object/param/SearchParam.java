// Stand-in for the Tencent LBS search SDK's SearchParam (com.tencent.lbssearch.object.param): a place search
// in a city, one page at a time.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    private String keyword;
    private Region boundary;
    private int pageIndex = 1;
    private int pageSize = 10;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }

    /**
     * Pages count from 1.
     */
    public SearchParam page_index(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam page_size(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return boundary == null ? null : boundary.city;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public static class Region {
        private String city;

        public Region poi(String city) {
            this.city = city;
            return this;
        }
    }
}
