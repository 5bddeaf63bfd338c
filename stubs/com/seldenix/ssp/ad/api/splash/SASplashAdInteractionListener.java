// Stand-in for the YouTui base SDK's splash events.
package com.seldenix.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdClick();

    void onAdShow();

    void onAdSkip();

    void onAdTimeOver();
}
