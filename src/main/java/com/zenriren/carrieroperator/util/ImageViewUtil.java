/*
 * Animates an ImageView over 200 ms to an absolute rotation angle rather than by an increment, so
 * repeating the same degrees leaves it still.
 */
package com.zenriren.carrieroperator.util;

import android.widget.ImageView;

/**
 * ImageView工具类
 */
public class ImageViewUtil {

    /**
     * 旋转图片
     */
    public static void rotateImage(ImageView imageView, float degrees) {
        imageView
                .animate()
                .setDuration(200)
                .rotation(degrees)
                .start();
    }

}
