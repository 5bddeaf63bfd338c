// Stand-in for the YouTui base SDK's banner load listener.
package com.seldenix.ssp.ad.api.banner;

import android.view.View;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

public interface SABannerAdLoadListener extends BaseAdLoadListener {
    void onBannerAdLoad(SABannerAd ad, View bannerView);
}
