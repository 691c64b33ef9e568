// Stand-in for the Baidu Map SDK's PoiDetailSearchResult: the stand-in PoiSearch makes no such search, so none
// is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
