// Stand-in for the YFan ad SDK's interstitial ad.
package com.yfanads.android.core.inter;

import android.app.Activity;
import android.content.Context;

import com.yfanads.android.core.YFAdBase;

public final class YFAdInterstitialAds extends YFAdBase {
    private final YFInterstitialListener listener;

    public YFAdInterstitialAds(Context context, YFInterstitialListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    public void showAds(Activity activity) {
        show(activity, null, listener::onAdClosed);
    }
}
