package com.zenriren.carrieroperator.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 11dp at density 1.5 is 16.5, plus 0.5 gives 17.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
