/*
 * Wraps an SAAllianceAdSdk interstitial ad behind the InterstitialAdBase contract. loadAd passes
 * the scene's size, position id, mute and shake settings straight into the request and keeps the
 * returned SAInterstitialAd. It reports the outcome to the load listener, which must be set first.
 * The interaction listener is only stored by its setter and is attached to the ad inside
 * showInterstitialAdInActivity, so it may be set at any point before showing. Showing goes through
 * the alliance object rather than the ad itself. Bidding results use a lazily built
 * BiddingNotifier.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;

import java.util.HashMap;

public class YouTuiInterstitialAdAdapter extends InterstitialAdBase {
    /**
     * Replaced on each load and also used to show the ad; unlike in the draw adapter, a load error
     * does not clear it.
     */
    public SAAllianceAd allianceAd;
    public SAInterstitialAd interstitialAd;
    /**
     * Held until showInterstitialAdInActivity, where it is wrapped and attached to the loaded ad.
     */
    public SAInterstitialAdMV2.InteractionListener interactionListener;
    public InterstitialAdBase.InterstitialLoadListener loadListener;
    public BiddingNotifier biddingNotifier;

    /**
     * Destroys the loaded interstitial but only drops the alliance object, so isReady turns false
     * and getEcpm returns an empty string.
     */
    public void destroy() {
        if (this.allianceAd != null) {
            this.allianceAd = null;
        }

        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }

    }

    /**
     * Returns an empty string before a successful load, and otherwise the SDK's ECPM converted
     * with String.valueOf.
     */
    public String getEcpm() {
        return this.interstitialAd != null ? String.valueOf(this.interstitialAd.getECPM()) : "";
    }

    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    public boolean isReady() {
        return this.interstitialAd != null;
    }

    /**
     * Returns without any request when no load listener is set; the scene size is used as given,
     * with no screen clamping.
     */
    public void loadAd(Context context, SASceneMV2 sceneV2) {
        if (this.loadListener != null) {
            SAAllianceAdParams allianceAdParams = new SAAllianceAdParams();
            allianceAdParams.setImageAcceptedWidth(sceneV2.getExpressViewWidth());
            allianceAdParams.setImageAcceptedHeight(sceneV2.getExpressViewHeight());
            allianceAdParams.setExpressViewAcceptedWidth(sceneV2.getExpressViewWidth());
            allianceAdParams.setExpressViewAcceptedHeight(sceneV2.getExpressViewHeight());
            allianceAdParams.setAdCount(1);
            allianceAdParams.setPosId(sceneV2.getPosId());
            allianceAdParams.setMute(sceneV2.isVideoMuted());
            allianceAdParams.setEnableShake(sceneV2.isEnableShake());
            this.allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(null);
            this.allianceAd.loadSAInterstitialAd(allianceAdParams, new SAInterstitialAdLoadListener() {
                public void onError(int code, String message) {
                    YouTuiInterstitialAdAdapter.this.loadListener.onLoadFail(code, message);
                }

                public void onInterstitialAdLoad(SAInterstitialAd interstitialAd) {
                    // A null ad in the success callback is reported as failure code 8449 with a
                    // fixed message, leaving any earlier ad in place.
                    if (null != interstitialAd) {
                        YouTuiInterstitialAdAdapter.this.interstitialAd = interstitialAd;
                        YouTuiInterstitialAdAdapter.this.loadListener.onLoadSuccess();
                    } else {
                        YouTuiInterstitialAdAdapter.this.loadListener.onLoadFail(8449,
                                "\u8bf7\u6c42\u6210\u529f \u65e0\u5e7f\u544a\u586b\u5145\uff0c\u8bf7\u8054\u7cfb\u6280\u672f\u8fdb\u884c\u6392\u67e5\u3002");
                    }

                }
                public void onResourceLoad() {}
            });
        }
    }

    /**
     * Uses the notifier shared with notifyBiddingWin, built from allianceAd on whichever bidding
     * call comes first.
     */
    public void notifyBiddingLose(float price, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extMap) {
        if (this.biddingNotifier == null) {
            this.biddingNotifier = new BiddingNotifier(this.allianceAd);
        }

        this.biddingNotifier.reportBidLose(price, currency, adnType, loseReason, extMap);
    }

    public void notifyBiddingWin(float price, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> extMap) {
        if (this.biddingNotifier == null) {
            this.biddingNotifier = new BiddingNotifier(this.allianceAd);
        }

        this.biddingNotifier.reportBidWin(price, currency, adnType, extMap);
    }

    /**
     * Only stores the listener; nothing reaches the SDK until the ad is shown.
     */
    public void setInterstitialAdInteractionListener(SAInterstitialAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setLoadListener(InterstitialAdBase.InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Showing needs both a loaded ad and the alliance object. Otherwise a set listener receives
     * error 8454 with a fixed message, and without a listener the call does nothing.
     */
    public void showInterstitialAdInActivity(Activity activity) {
        if (this.interstitialAd != null && this.allianceAd != null) {
            // Without a listener the ad is still shown, but none of its callbacks are forwarded.
            if (this.interactionListener != null) {
                this.interstitialAd
                        .setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListener() {
                            public void onAdClick() {
                                YouTuiInterstitialAdAdapter.this.interactionListener.onAdClick();
                            }

                            public void onAdDismiss() {
                                YouTuiInterstitialAdAdapter.this.interactionListener.onAdDismiss();
                            }

                            public void onAdError(int code, String message) {
                                YouTuiInterstitialAdAdapter.this.interactionListener.onAdError(code, message);
                            }

                            public void onAdShow() {
                                YouTuiInterstitialAdAdapter.this.interactionListener.onAdShow();
                            }

                            public void onSkippedVideo() {
                                YouTuiInterstitialAdAdapter.this.interactionListener.onSkippedVideo();
                            }
                        });
            }

            // The alliance object that performed the load is asked to display the interstitial in
            // the given activity.
            this.allianceAd.showInterstitial(activity);
        } else if (this.interactionListener != null) {
            this.interactionListener.onAdError(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
        }

    }
}
