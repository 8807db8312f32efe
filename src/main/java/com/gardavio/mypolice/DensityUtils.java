package com.gardavio.mypolice;

import android.content.Context;
import android.content.res.Resources;

/**
 * Conversions between dp, px and sp. The context-free ones use the system display metrics.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    /**
     * A size in pixels as sp, the unit TextView.setTextSize(float) takes.
     */
    public static float pxToSp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float toScaledSize(Context context, int px) {
        return pxToSp(context, px);
    }
}
