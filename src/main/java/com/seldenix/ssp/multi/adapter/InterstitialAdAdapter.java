/*
 * Adapts an SAInterstitialAdMV2 to the SAInterstitialAdV2 interface, passing destroy and eCPM
 * calls straight to it. Interaction events reach the given listener through an anonymous callback
 * that null-checks it on each event. Platform type is a fixed empty string.
 */
package com.seldenix.ssp.multi.adapter;

import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdVideoListenerV2;
import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;

public class InterstitialAdAdapter implements SAInterstitialAdV2 {

    /**
     * Public and not final, so it can be reassigned or set to null after construction.
     */
    public SAInterstitialAdMV2 interstitialAd;
    public InterstitialAdAdapter(SAInterstitialAdMV2 interstitialAd) {
        super();
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void destroy() {
        interstitialAd.destroy();
    }

    @Override
    public String getECPM() {
        return interstitialAd.getEcpm();
    }

    /**
     * Only this method tolerates a null wrapped ad. destroy and getECPM use it without a check and
     * need it non-null.
     */
    @Override
    public void setInterstitialAdInteractionListener(final SAInterstitialAdInteractionListenerV2 listener) {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdMV2.InteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdDismiss() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            // The error code and message are passed to the listener unchanged.
            @Override
            public void onAdError(int code, String message) {
                if (listener != null) {
                    listener.onAdError(code, message);
                }
            }

            // Skipped-video events are forwarded so the listener can tell a skip apart from a
            // dismiss.
            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        });
    }

    @Override
    public void setInterstitialAdVideoListener(SAInterstitialAdVideoListenerV2 listener) {

    }

    @Override
    public String getAdPlatformType() {
        return "";
    }
}
