package com.ja.adx.qiming.utils;

import android.content.res.Resources;

/**
 * Pixel sizes from the system display metrics, so no context is needed.
 */
public abstract class DisplayUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
