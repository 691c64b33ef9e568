// Stand-in for the Baidu Map SDK's BitmapDescriptor: names a drawable resource; the stand-in
// MapView decodes it when it draws the marker.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
