// Stand-in for the Baidu Map SDK's OverlayOptions: what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
