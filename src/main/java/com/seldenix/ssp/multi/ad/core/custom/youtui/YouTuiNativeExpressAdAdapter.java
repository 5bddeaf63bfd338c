/*
 * Wraps an SAAllianceAdSdk express feed ad behind the BaseExpressFeedAdapter contract. loadAd
 * requests one ad sized from the scene and keeps the first element of the returned list. It
 * signals the load listener, which must be set beforehand. After loading, setInteractionListener
 * installs a wrapper whose onRenderSuccess captures the view served by getAdView, and render()
 * triggers rendering. SDK events are logged at debug level under the tag "MYTDemo" before being
 * forwarded, and bidding results go through a lazily built BiddingNotifier.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.BaseExpressFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;
import com.seldenix.ssp.multi.util2.AdLog;

import java.util.HashMap;
import java.util.List;

public class YouTuiNativeExpressAdAdapter extends BaseExpressFeedAdapter {
    /**
     * Filled only by the interaction wrapper's onRenderSuccess; it stays null until the ad has
     * rendered with a listener attached.
     */
    public View adView;
    /**
     * Replaced on each loadAd call and never cleared in this class, not even by destroy().
     */
    public SAAllianceAd allianceAd;
    public SAExpressFeedAd expressFeedAd;
    public BaseExpressFeedAdapter.LoadListener loadListener;
    public BiddingNotifier biddingNotifier;

    /**
     * Only the feed ad is destroyed and dropped, so isReady turns false; the alliance object is
     * kept as it is.
     */
    public void destroy() {
        if (this.expressFeedAd != null) {
            this.expressFeedAd.destroy();
            this.expressFeedAd = null;
        }

    }

    public View getAdView() {
        return this.adView;
    }

    /**
     * The SDK already returns the ECPM as text here, so it is passed through unchanged; before a
     * load, the result is an empty string.
     */
    public String getEcpm() {
        return this.expressFeedAd != null ? this.expressFeedAd.getECPM() : "";
    }

    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    public boolean isReady() {
        return this.expressFeedAd != null;
    }

    /**
     * Returns without requesting when no load listener is set; the scene size is used without
     * clamping, and null is passed as the middle argument of the load call.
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
            this.allianceAd.loadSAExpressFeedAd(allianceAdParams, null, new SAExpressFeedAdLoadListener() {
                public void onError(int code, String message) {
                    AdLog.logDebug("MYTDemo", "YouTui Feed onLoad onError: code:" + code + " msg:" + message);
                    YouTuiNativeExpressAdAdapter.this.loadListener.onLoadFailure(code, message);
                }

                public void onExpressFeedAdLoad(List<SAExpressFeedAd> nativeAdList) {
                    // A null or empty list is reported as failure code -1. Only index 0 is kept,
                    // so if three ads arrived the other two would simply not be referenced.
                    if (nativeAdList != null && !nativeAdList.isEmpty()) {
                        AdLog.logDebug("MYTDemo", "YouTui Feed onLoad list size:" + nativeAdList.size());
                        YouTuiNativeExpressAdAdapter.this.expressFeedAd = nativeAdList.get(0);
                        YouTuiNativeExpressAdAdapter.this.loadListener.onLoadSuccess();
                    } else {
                        YouTuiNativeExpressAdAdapter.this.loadListener.onLoadFailure(-1, "YouTui Native ad list is null");
                    }

                }

                public void onResourceLoad() {
                }
            });
        }
    }

    /**
     * Uses the notifier shared with notifyBiddingWin, built from allianceAd at whichever bidding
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
     * Does nothing before a load; the rendered view is delivered through the wrapper installed by
     * setInteractionListener.
     */
    public void render() {
        if (this.expressFeedAd != null) {
            this.expressFeedAd.render();
        }

    }

    /**
     * Requires a loaded feed ad and a non-null listener, but unlike the draw adapter it does not
     * check the alliance object.
     */
    public void setInteractionListener(final SAExpressFeedAdMV2.InteractionListener listener) {
        if (listener != null && this.expressFeedAd != null) {
            this.expressFeedAd.setExpressFeedAdInteractionListener(
                    new SAExpressFeedAdInteractionListener() {
                        public void onAdClick() {
                            AdLog.logDebug("MYTDemo", "YouTui Feed :onAdClick");
                            listener.onAdClick();
                        }

                        public void onAdClose() {
                            AdLog.logDebug("MYTDemo", "YouTui Feed :onAdClose");
                            listener.onAdClose();
                        }

                        public void onAdShow() {
                            AdLog.logDebug("MYTDemo", "YouTui Feed :onAdShow");
                            listener.onAdShow();
                        }

                        public void onRenderFail(int code, String message) {
                            AdLog.logDebug("MYTDemo", "YouTui Feed :onRenderFail code:" + code + " s" + message);
                            listener.onAdRenderFailure(code, message);
                        }

                        // The view is stored before the listener is told, so getAdView already
                        // works inside onAdRenderSuccess.
                        public void onRenderSuccess(View view) {
                            AdLog.logDebug("MYTDemo", "YouTui Feed :onRenderSuccess");
                            YouTuiNativeExpressAdAdapter.this.adView = view;
                            listener.onAdRenderSuccess();
                        }
                    });
        }
    }

    /**
     * Has to be set before loadAd, which otherwise makes no request.
     */
    public void setLoadListener(BaseExpressFeedAdapter.LoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
