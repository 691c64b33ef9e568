// Stand-in for the Baidu Map SDK's GeoCodeResult (address to point). The stand-in GeoCoder does
// no forward geocoding, so only the error field is there.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
