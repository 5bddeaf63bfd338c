/*
 * Wraps an SAAllianceAdSdk draw ad behind the DrawAdBase contract. loadAd turns the scene's size,
 * position id, mute and shake settings into request parameters, clamping the size to the screen,
 * and stores the loaded SADrawAd. It reports success or failure through the load listener, which
 * must be set before loadAd. Once an ad is loaded, callers attach interaction and video listeners
 * and call render(). The rendered view is captured for getAdView. Bidding results go through a
 * BiddingNotifier built on first use, and destroy() releases the loaded ad.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.draw.SADrawAd;
import com.seldenix.ssp.ad.api.draw.SADrawAdInteractionListener;
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener;
import com.seldenix.ssp.ad.api.draw.SADrawAdVideoListener;
import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.DrawAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.DisplayUtils;

import java.util.HashMap;

public class YouTuiDrawAdAdapter extends DrawAdBase {
    /**
     * Set only by the onRenderSuccess callback of the wrapper installed in
     * setDrawAdInteractionListener; it stays null until then.
     */
    public View adView;
    /**
     * Replaced on every loadAd call, and cleared both by destroy() and by a load error; both
     * listener setters require it to be non-null.
     */
    public SAAllianceAd allianceAd;
    /**
     * A non-null value is what isReady reports as loaded; it is assigned only by a successful load
     * callback.
     */
    public SADrawAd drawAd;
    public DrawAdBase.LoadListener loadListener;
    /**
     * Built lazily from allianceAd by whichever bidding notification comes first, then reused for
     * later ones.
     */
    public BiddingNotifier biddingNotifier;

    /**
     * Only the draw ad is destroyed; the alliance object is merely dropped, with no call made on
     * it. Afterwards isReady is false and getEcpm returns an empty string.
     */
    public void destroy() {
        if (this.allianceAd != null) {
            this.allianceAd = null;
        }

        if (this.drawAd != null) {
            this.drawAd.destroy();
            this.drawAd = null;
        }

    }

    public View getAdView() {
        return this.adView;
    }

    /**
     * Returns an empty string before a load succeeds; otherwise it returns the SDK's ECPM value
     * turned into text with String.valueOf.
     */
    public String getEcpm() {
        return this.drawAd != null ? String.valueOf(this.drawAd.getECPM()) : "";
    }

    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    public boolean isReady() {
        return this.drawAd != null;
    }

    /**
     * Does nothing at all when no load listener is set, so setLoadListener must come first; each
     * call creates a fresh alliance object.
     */
    public void loadAd(Context context, SASceneMV2 sceneV2) {
        if (this.loadListener != null) {
            int acceptWidth = sceneV2.getExpressViewWidth();
            int acceptHeight = sceneV2.getExpressViewHeight();
            // Do not request a size larger than the screen
            if (context != null) {
                if (acceptWidth > DisplayUtils.getScreenWidth(context)) {
                    acceptWidth = DisplayUtils.getScreenWidth(context);
                }

                if (acceptHeight > DisplayUtils.getScreenHeight(context)) {
                    acceptHeight = DisplayUtils.getScreenHeight(context);
                }
            }

            AdLog.logDebug("YouTuiDrawAdAdapter", "sceneV2.getExpressViewWidth():" + acceptWidth);
            AdLog.logDebug("YouTuiDrawAdAdapter", "sceneV2.getExpressViewHeight():" + acceptHeight);
            // The same clamped size is used for both the image and the express view bounds, and
            // exactly one ad is requested.
            SAAllianceAdParams allianceAdParams = new SAAllianceAdParams();
            allianceAdParams.setImageAcceptedWidth(acceptWidth);
            allianceAdParams.setImageAcceptedHeight(acceptHeight);
            allianceAdParams.setExpressViewAcceptedWidth(acceptWidth);
            allianceAdParams.setExpressViewAcceptedHeight(acceptHeight);
            allianceAdParams.setAdCount(1);
            allianceAdParams.setPosId(sceneV2.getPosId());
            allianceAdParams.setMute(sceneV2.isVideoMuted());
            allianceAdParams.setEnableShake(sceneV2.isEnableShake());
            this.allianceAd = SAAllianceAdSdk.getSAAllianceAdManager()
                    .createSAAllianceAd(null);
            this.allianceAd
                    .loadSADrawAd(allianceAdParams, new SADrawAdLoadListener() {
                        public void onDrawAdLoad(SADrawAd ad) {
                            // A successful callback with no ad is reported as a failure with fixed
                            // code 8449 and a fixed message, and drawAd is left unchanged.
                            if (ad != null) {
                                YouTuiDrawAdAdapter.this.drawAd = ad;
                                YouTuiDrawAdAdapter.this.loadListener.onSuccess();
                            } else {
                                YouTuiDrawAdAdapter.this.loadListener.onFailure(8449,
                                        "\u8bf7\u6c42\u6210\u529f \u65e0\u5e7f\u544a\u586b\u5145\uff0c\u8bf7\u8054\u7cfb\u6280\u672f\u8fdb\u884c\u6392\u67e5\u3002");
                            }

                        }

                        public void onError(int code, String message) {
                            // Clearing the alliance object makes both listener setters skip
                            // wiring, even if a draw ad from an earlier load is still held.
                            YouTuiDrawAdAdapter.this.allianceAd = null;
                            YouTuiDrawAdAdapter.this.loadListener.onFailure(code, message);

                        }

                        public void onResourceLoad() {
                        }
                    });
        }
    }

    /**
     * Shares the lazily created notifier with notifyBiddingWin. That notifier is built from
     * whatever allianceAd holds at the first call.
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
     * Does nothing before a load. The rendered view only reaches getAdView through the interaction
     * wrapper's onRenderSuccess.
     */
    public void render() {
        if (this.drawAd != null) {
            this.drawAd.render();
        }

    }

    /**
     * Ignored silently when the listener is null or no ad has been loaded. SDK render failure and
     * success are mapped to onAdRenderFailure and onAdRenderSuccess.
     */
    public void setDrawAdInteractionListener(final SADrawAdMV2.InteractionListener listener) {
        if (listener != null) {
            if (this.drawAd != null && this.allianceAd != null) {
                this.drawAd.setDrawAdInteractionListener(new SADrawAdInteractionListener() {
                    public void onAdClick() {
                        listener.onAdClick();
                    }

                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    public void onRenderFail(int code, String message) {
                        listener.onAdRenderFailure(code, message);
                    }

                    public void onRenderSuccess(View view) {
                        // The view is stored before notifying, so the listener can already call
                        // getAdView inside onAdRenderSuccess.
                        YouTuiDrawAdAdapter.this.adView = view;
                        listener.onAdRenderSuccess();
                    }
                });
            }

        }
    }

    /**
     * Each SDK video event except progress is logged at error level and then forwarded. Completion
     * maps to onVideoEnd and start of play to onVideoStart, and the call requires a loaded ad,
     * like the interaction setter.
     */
    public void setDrawAdVideoListener(final SADrawAdMV2.VideoListener listener) {
        if (listener != null) {
            if (this.drawAd != null && this.allianceAd != null) {
                this.drawAd.setDrawAdVideoListener(new SADrawAdVideoListener() {
                    public void onVideoComplete() {
                        AdLog.logError("YouTuiDrawAdAdapter", "onVideoComplete");
                        listener.onVideoEnd();
                    }

                    public void onVideoError(int code, String message) {
                        AdLog.logError("YouTuiDrawAdAdapter", "onVideoError" + " code:" + code + " msg:" + message);
                        listener.onVideoError(code, message);
                    }

                    public void onVideoLoad() {
                        AdLog.logError("YouTuiDrawAdAdapter", "onVideoLoad");
                        listener.onVideoLoad();
                    }

                    public void onVideoPause() {
                        AdLog.logError("YouTuiDrawAdAdapter", "onVideoPause");
                        listener.onVideoPause();
                    }

                    public void onVideoProgressChange(long current, long total) {
                        listener.onVideoProgressChange(current, total);
                    }

                    public void onVideoStartPlay() {
                        AdLog.logError("YouTuiDrawAdAdapter", "onVideoStartPlay");
                        listener.onVideoStart();
                    }
                });
            }

        }
    }

    /**
     * Must be called before loadAd, which otherwise returns without requesting anything.
     */
    public void setLoadListener(DrawAdBase.LoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
