// Stand-in for the YouTui base SDK's interstitial load listener.
package com.seldenix.ssp.ad.api.interstitial;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

public interface SAInterstitialAdLoadListener extends BaseAdLoadListener {
    void onInterstitialAdLoad(SAInterstitialAd ad);
}
