// Stand-in for the YouTui base SDK's splash load listener.
package com.seldenix.ssp.ad.api.splash;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

public interface SASplashAdLoadListener extends BaseAdLoadListener {
    void onSplashAdLoad(SASplashAd ad);

    void onTimeOut();
}
