/*
 * Interstitial ad contract whose show call needs an Activity, with one listener for show, click,
 * dismiss, skipped video and error events.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import android.app.Activity;

public interface SAInterstitialAdMV2 extends SABaseAdMV2 {

    interface InteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onSkippedVideo();

        void onAdError(int code, String msg);
    }

    void showInterstitialAdInActivity(Activity activity);

    void setInterstitialAdInteractionListener(InteractionListener listener);
}
