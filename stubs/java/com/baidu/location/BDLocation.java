// Stand-in for the Baidu Location SDK's BDLocation: one fix as read by the stand-in LocationClient
// from stubs/baidu/location.properties.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    String city;
    String district;
    String adCode;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
