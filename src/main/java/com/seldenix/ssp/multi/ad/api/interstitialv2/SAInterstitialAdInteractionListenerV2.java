/*
 * Callbacks for one interstitial ad's lifecycle: error with code and message, show, click, dismiss
 * and video skip.
 */
package com.seldenix.ssp.multi.ad.api.interstitialv2;

public interface SAInterstitialAdInteractionListenerV2 {

    /**
     * 出错回调
     */
    void onAdError(int code, String msg);

    /**
     * 展示回调
     */
    void onAdShow();

    /**
     * 点击回调
     */
    void onAdClick();

    /**
     * 插屏广告关闭回调
     */
    void onAdDismiss();

    /**
     * 插屏广告skip回调
     */
    void onSkippedVideo();
}
