// Stand-in for the Baidu Map SDK's MapView: a plain view with no base map. It draws the markers
// of its BaiduMap around the map centre and reports taps to it; the lifecycle calls do nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        dotPaint.setColor(Color.RED);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger counts, and it counts as a tap; drags and pinches neither pan nor
        // zoom, unlike the SDK's map view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f,
                    16 * getResources().getDisplayMetrics().density);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            float[] at = map.toOffset(marker.position);
            float x = getWidth() / 2f + at[0];
            float y = getHeight() / 2f + at[1];
            Bitmap icon = marker.icon == null ? null : icon(marker.icon.resourceId);
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(x, y, 6 * density, dotPaint);
            }
        }
    }

    private Bitmap icon(int resourceId) {
        if (icons.indexOfKey(resourceId) < 0) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            } catch (RuntimeException e) {
                // unknown resource: drawn as a dot
            }
            icons.put(resourceId, bitmap);
        }
        return icons.get(resourceId);
    }
}
