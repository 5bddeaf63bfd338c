// Stand-in for the YouTui base SDK's banner events.
package com.seldenix.ssp.ad.api.banner;

public interface SABannerAdInteractionListener {
    void onAdError(int code, String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
