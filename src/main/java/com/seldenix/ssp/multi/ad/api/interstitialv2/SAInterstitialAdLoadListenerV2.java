/*
 * Hands over the loaded interstitial ad on success; the other callbacks are inherited from
 * BaseAdLoadListenerV2.
 */
package com.seldenix.ssp.multi.ad.api.interstitialv2;

import com.seldenix.ssp.multi.ad.api.BaseAdLoadListenerV2;

public interface SAInterstitialAdLoadListenerV2 extends BaseAdLoadListenerV2{

    /**
     * 插屏广告成功获取回调
     */
    void onInterstitialAdLoad(SAInterstitialAdV2 saInterstitialAd);
}
