/*
 * Callbacks for a shown splash ad: display, click, skip and time running out.
 */
package com.seldenix.ssp.multi.ad.api.splashv2;

public interface SASplashAdInteractionListenerV2 {

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}
