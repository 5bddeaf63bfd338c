/*
 * Wraps a loaded splash ad as SASplashAdV2. It forwards destroy and the eCPM query to that ad and
 * relays the ad's interaction callbacks to a caller-supplied listener. AllianceAdAdapter builds
 * one on each successful splash load.
 */
package com.seldenix.ssp.multi.adapter;

import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;

public class SplashAdWrapper implements SASplashAdV2 {
    public SASplashAdMV2 splashAd;

    public SplashAdWrapper(SASplashAdMV2 splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void destroy() {
        splashAd.destroy();
    }

    @Override
    public String getECPM() {
        // Returns the eCPM string that the underlying splash ad reports, without converting it.
        return splashAd.getEcpm();
    }

    @Override
    public String getAdPlatformType() {
        return "";
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdInteractionListenerV2 listener) {
        // With no splash ad held, no relay is registered at all.
        if (splashAd == null) {
            return;
        }
        // The relay checks the caller's listener for null on every event, so passing null
        // registers a relay that drops every callback instead of clearing an earlier one.
        splashAd.setSplashAdInteractionListener(new SASplashAdMV2.InteractionListener() {
            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (listener != null) {
                    listener.onAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }

            @Override
            public void onShowFailure(int code, String message) {
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        });
    }
}
