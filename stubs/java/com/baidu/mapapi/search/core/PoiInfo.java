// Stand-in for the Baidu Map SDK's PoiInfo: one place of the stand-in place list.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String area;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
