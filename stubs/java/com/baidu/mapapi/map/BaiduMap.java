// Stand-in for the Baidu Map SDK's BaiduMap: keeps the map status (centre, zoom) and the markers
// of a stand-in MapView, and turns taps on the view into marker and map clicks. The projection
// is a flat one around the centre at the SDK's scale of 2^(18 - zoom) metres a pixel.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final double METRES_PER_DEGREE = 111320;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    /** The SDK's starting status: Beijing at zoom 12. */
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12;
    final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        zoom = update.zoom;
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        // Only MarkerOptions are taken; any other OverlayOptions throws ClassCastException here,
        // unlike the SDK, which also adds polylines, circles and text through addOverlay.
        Marker marker = new Marker((MarkerOptions) options);
        marker.map = this;
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    void removeOverlay(Overlay overlay) {
        markers.remove(overlay);
        view.invalidate();
    }

    public void clear() {
        for (Marker marker : markers) {
            marker.map = null;
        }
        markers.clear();
        view.invalidate();
    }

    public void hideInfoWindow() {
        // the stand-in never shows an info window
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - zoom);
    }

    /** Offset in pixels of a point from the centre of the view: {dx, dy}. */
    float[] toOffset(LatLng point) {
        double scale = metresPerPixel();
        double dx = (point.longitude - center.longitude) * METRES_PER_DEGREE
                * Math.cos(Math.toRadians(center.latitude)) / scale;
        double dy = -(point.latitude - center.latitude) * METRES_PER_DEGREE / scale;
        return new float[]{(float) dx, (float) dy};
    }

    LatLng fromOffset(float dx, float dy) {
        double scale = metresPerPixel();
        double lat = center.latitude - dy * scale / METRES_PER_DEGREE;
        double lng = center.longitude
                + dx * scale / (METRES_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        return new LatLng(lat, lng);
    }

    /** A tap at the given offset from the centre: the topmost marker within reach, else the map. */
    void tap(float dx, float dy, float reach) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] at = toOffset(marker.position);
            // the icon stands above its point
            if (Math.hypot(dx - at[0], dy - (at[1] - reach)) <= reach) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromOffset(dx, dy));
        }
    }
}
