// Stand-in for the YouTui base SDK's ad handle: each load answers from inventory.json under "youtui" (see AdServer).
package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.banner.SABannerAd;
import com.seldenix.ssp.ad.api.banner.SABannerAdLoadListener;
import com.seldenix.ssp.ad.api.draw.SADrawAd;
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.seldenix.ssp.ad.api.nativead.SANativeFeedAdLoadListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;

import adserver.AdServer;

public class SAAllianceAd {
    static final String TAG = "YouTuiSDK";
    /** The code of a load for an unlisted slot. */
    private static final int NO_FILL = 8449;

    private final Context context;
    private SASplashAd splashAd;
    private SAInterstitialAd interstitialAd;
    private SARewardVideoAd rewardVideoAd;
    private SABannerAd bannerAd;

    SAAllianceAd(Context context) {
        this.context = context != null ? context : AdServer.context();
        AdServer.remember(context);
    }

    private interface Answer {
        void onAd(JSONObject entry);
    }

    /**
     * Answers on the main thread, after the call returns, from the remembered context's folder: the
     * slot's entry under "youtui", the error it lists, or no fill for an unlisted slot.
     */
    private static void load(String slot, BaseAdLoadListener listener, Answer answer) {
        AdServer.answer(() -> {
            AdServer.Ad ad = AdServer.request(AdServer.context(), "youtui", slot);
            if (ad.entry == null) {
                listener.onError(NO_FILL, "no fill for slot " + slot);
            } else if (ad.entry.has("error")) {
                listener.onError(ad.error, ad.msg);
            } else {
                answer.onAd(ad.entry);
                listener.onResourceLoad();
            }
        });
    }

    public void loadSASplashAd(SAAllianceAdParams params, ViewGroup container, int timeout, SASplashAdLoadListener listener) {
        load(params.getPosId(), listener, entry -> listener.onSplashAdLoad(splashAd = new SASplashAd(entry)));
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        load(params.getPosId(), listener, entry -> listener.onInterstitialAdLoad(interstitialAd = new SAInterstitialAd(entry)));
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        load(params.getPosId(), listener, entry -> listener.onRewardVideoAdLoad(rewardVideoAd = new SARewardVideoAd(entry, params)));
    }

    public void loadSADrawAd(SAAllianceAdParams params, SADrawAdLoadListener listener) {
        load(params.getPosId(), listener, entry -> listener.onDrawAdLoad(new SADrawAd(entry, context)));
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, ViewGroup container, SAExpressFeedAdLoadListener listener) {
        // The list always holds one ad, because adCount is never read here; the real SDK's list
        // can hold several.
        load(params.getPosId(), listener, entry -> listener.onExpressFeedAdLoad(Collections.singletonList(new SAExpressFeedAd(entry, context))));
    }

    public void loadSANativeFeedAd(SAAllianceAdParams params, SANativeFeedAdLoadListener listener) {
        load(params.getPosId(), listener, entry -> listener.onNativeFeedAdLoad(new SAAllianceNativeFeedAdData(entry)));
    }

    public void loadSABannerAd(SAAllianceAdParams params, ViewGroup container, SABannerAdLoadListener listener) {
        load(params.getPosId(), listener, entry -> {
            bannerAd = new SABannerAd(entry, context);
            listener.onBannerAdLoad(bannerAd, bannerAd.getView());
        });
    }

    public void showSplash(ViewGroup container) {
        if (splashAd != null && container != null) {
            splashAd.show(container);
        }
    }

    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public void showRewardAd(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }

    public void showBanner(ViewGroup container) {
        if (bannerAd != null && container != null) {
            AdServer.remove(bannerAd.getView());
            container.addView(bannerAd.getView());
        }
    }

    /** Recorded in the log; changes nothing. */
    public void notifyBiddingWin(float price, CurrencyEnum currency, AdnTypeEnum adnType, HashMap<String, Object> extra) {
        Log.i(TAG, "bidding win price:" + price + " " + currency + " " + adnType + " " + extra);
    }

    /** Recorded in the log; changes nothing. */
    public void notifyBiddingLose(float price, CurrencyEnum currency, AdnTypeEnum adnType, LoseReasonEnum reason, HashMap<String, Object> extra) {
        Log.i(TAG, "bidding lose price:" + price + " " + currency + " " + adnType + " " + reason + " " + extra);
    }
}
