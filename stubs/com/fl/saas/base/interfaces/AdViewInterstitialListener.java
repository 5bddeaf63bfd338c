// Stand-in for the FunLink ad SDK's interstitial callbacks.
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewInterstitialListener {
    void onAdReady();

    void onAdFailed(YdError error);

    void onAdDisplay();

    void onAdClick(String url);

    void onAdClosed();
}
