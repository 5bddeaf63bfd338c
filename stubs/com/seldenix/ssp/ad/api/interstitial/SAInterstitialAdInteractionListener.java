// Stand-in for the YouTui base SDK's interstitial events.
package com.seldenix.ssp.ad.api.interstitial;

public interface SAInterstitialAdInteractionListener {
    void onAdClick();

    void onAdDismiss();

    void onAdError(int code, String message);

    void onAdShow();

    void onSkippedVideo();
}
