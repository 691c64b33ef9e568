// Stand-in for the Baidu Map SDK's PoiSearch: searchInCity answers, on the main thread, with the
// places of the stand-in place list (stubs/baidu/places.txt) in the city asked (with or without
// the trailing 市) whose name or address contains the keyword, ten a page.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        if (option.keyword == null || option.city == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiInfo> found = new ArrayList<>();
                for (PoiInfo place : PlaceList.load()) {
                    if (PlaceList.sameCity(option.city, place.city)
                            && (place.name.contains(option.keyword) || place.address.contains(option.keyword))) {
                        found.add(place);
                    }
                }
                int from = option.pageNum * PAGE_CAPACITY;
                PoiResult result = new PoiResult();
                if (from < found.size()) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.allPoi = found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY));
                }
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
