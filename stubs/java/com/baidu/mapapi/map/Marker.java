// Stand-in for the Baidu Map SDK's Marker: a point with an icon on the stand-in map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    /**
     * Kept but unused: drawing and taps go by the order added, not by zIndex as in the SDK.
     */
    final int zIndex;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
    }
}
