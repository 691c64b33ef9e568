// Stand-in for the Baidu Map SDK's GeoCoder: reverse geocoding answers, on the main thread, with
// the address (city, district, street address) of the place in the stand-in place list
// (stubs/baidu/places.txt) nearest the point, if one lies within 50 km; else RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private static final double REACH_METRES = 50000;

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                PoiInfo nearest = null;
                double best = REACH_METRES;
                for (PoiInfo place : PlaceList.load()) {
                    double d = PlaceList.distance(option.location, place.location);
                    if (d <= best) {
                        best = d;
                        nearest = place;
                    }
                }
                if (nearest != null) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.address = nearest.city + nearest.area + nearest.address;
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
