// Stand-in for the Baidu Map SDK's MapPoi: the plain stand-in map shows no base-map POIs, so
// none is ever clicked.
package com.baidu.mapapi.map;

public class MapPoi {
}
