// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult: the address of the known place nearest
// the point asked about.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    String address;

    public String getAddress() {
        return address;
    }
}
