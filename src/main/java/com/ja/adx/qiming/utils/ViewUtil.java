package com.ja.adx.qiming.utils;

import android.widget.RelativeLayout;

public abstract class ViewUtil {

    /**
     * Layout params centred at the bottom of a RelativeLayout, bottomMargin pixels above its edge.
     */
    public static RelativeLayout.LayoutParams getCustomInterstitialLayoutParams(int width, int height, int bottomMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = bottomMargin;
        return params;
    }
}
