// Stand-in for the Baidu Map SDK's PoiCitySearchOption: a keyword search in one city, by pages
// of ten.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        // 1 (basic) and 2 (detail) give the same stand-in places
        return this;
    }
}
