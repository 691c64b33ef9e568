// Stand-in for the Baidu Map SDK's PoiDetailResult: the stand-in PoiSearch makes no such search, so none
// is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
