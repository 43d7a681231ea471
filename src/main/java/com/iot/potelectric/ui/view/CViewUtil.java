package com.iot.potelectric.ui.view;

import android.content.Context;

/**
 * Size conversions for the custom views and item decorations.
 */
public class CViewUtil {

    /**
     * Converts dp to whole pixels with the screen density of context, rounded to nearest.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
