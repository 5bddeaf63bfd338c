/*
 * Contract for one ad-loading object. Each of the six formats, express feed, splash, native feed,
 * draw, interstitial and reward video, has a load method that takes SAAllianceAdParamsV2 and a
 * format-specific listener. Splash and feed ads are then shown in a ViewGroup, while interstitial
 * and reward ads are shown from an Activity. Two further methods report the result of an external
 * bidding round back to this ad.
 */
package com.seldenix.ssp.multi.ad.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.nativeadv2.SANativeFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;

import java.util.HashMap;

public interface SAAllianceAdV2 {

    void loadSAExpressFeedAdV2(SAAllianceAdParamsV2 allianceAdParams,
                               ViewGroup container,
                               SAExpressFeedAdLoadListenerV2 listener);

    /**
     * Only the splash loader takes a timeout; its unit is decided by the implementation.
     */
    void loadSASplashAdV2(SAAllianceAdParamsV2 allianceAdParams,
                          ViewGroup container,
                          int timeout,
                          SASplashAdLoadListenerV2 listener);
    void loadSANativeFeedAdV2(SAAllianceAdParamsV2 params, SANativeFeedAdLoadListenerV2 listener);
    void loadSADrawAdV2(SAAllianceAdParamsV2 allianceAdParams,
                        SADrawAdLoadListenerV2 listener);
    void loadSAInterstitialAdV2(SAAllianceAdParamsV2 allianceAdParams,
                                SAInterstitialAdLoadListenerV2 listener);
    void loadSARewardAdV2(SAAllianceAdParamsV2 allianceAdParams,
                          SARewardVideoAdLoadListenerV2 listener);

    /**
     * The show methods are meant to follow a successful load of the matching format.
     */
    void showSplashV2(ViewGroup container);

    void showFeedAdV2(ViewGroup container);
    void showInterstitialV2(Activity activity);

    void showRewardAdV2(Activity activity);

    /**
     * Reports a won auction with the winning eCPM, its currency, the ad network type and free-form
     * extra data.
     */
    public void notifyBiddingWin(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnTypeEnum, HashMap<String, Object> extraJson);

    /**
     * Reports a lost auction with the price that beat it, its currency, the winning network type
     * and a reason code.
     */
    public void notifyBiddingLose(float loseECPM, CurrencyEnumV2 loseCurrency,
                                  AdnTypeEnumV2 winAdnTypeEnum, LoseReasonEnumV2 loseReason, HashMap<String, Object> extraJson);
}
