// Stand-in for the YFan ad SDK's splash ad.
package com.yfanads.android.core.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.yfanads.android.core.YFAdBase;

public final class YFAdSplashAds extends YFAdBase {
    private final YFSplashListener listener;
    private int width;
    private int height;

    public YFAdSplashAds(Context context, YFSplashListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    /**
     * The stub only stores width and height; show never reads them, so they do not size the
     * creative.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void showAds(Activity activity, ViewGroup container) {
        show(activity, container, listener::onAdClosed);
    }
}
