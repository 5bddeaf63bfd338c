package com.seldenix.ssp.multi.ad.api.interstitialv2;

import com.seldenix.ssp.multi.ad.api.BaseAllianceAdV2;

/**
 * 插屏广告
 */
public interface SAInterstitialAdV2 extends BaseAllianceAdV2 {

    /**
     * 设置插屏广告交互回调
     */
    void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListenerV2 listener);

    /**
     * 设置插屏广告播放回调
     */
    void setInterstitialAdVideoListener(SAInterstitialAdVideoListenerV2 listener);
}
