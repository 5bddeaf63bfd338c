/*
 * Adapts the alliance SDK's splash ad to the SplashAdapter contract. loadAd needs a load listener
 * already set and builds parameters from the scene, including user id and extra info. It loads
 * with the scene's timeout and turns an empty result, an error or a timeout into onLoadFailure.
 * The loaded splash ad answers isReady and getEcpm, and showSplashAdInContainer renders it through
 * the same SAAllianceAd. Bidding reports go through a lazily created BiddingNotifier, and destroy
 * releases the splash ad.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.content.Context;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.SplashAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;
import com.seldenix.ssp.multi.util2.AdLog;

import java.util.HashMap;

public class YouTuiSplashAdapter extends SplashAdapter {

    /**
     * Must be set before loadAd, which returns without loading otherwise.
     */
    private LoadListener loadListener;
    private SASplashAdMV2.InteractionListener interactionListener;

    /**
     * Replaced on each load and kept even after a load error; it performs the show and backs the
     * bidding reports.
     */
    private SAAllianceAd allianceAd;
    private SASplashAd splashAd;

    private BiddingNotifier biddingReporter;

    @Override
    public void loadAd(SASceneMV2 scene, Context context) {
        if (loadListener==null){
            return;
        }
        SAAllianceAdParams yParams = new SAAllianceAdParams();
        yParams.setExpressViewAcceptedWidth(scene.getExpressViewWidth());
        yParams.setExpressViewAcceptedHeight(scene.getExpressViewHeight());
        yParams.setPosId(scene.getPosId());
        yParams.setEnableShake(scene.isEnableShake());
        // 设置是否开启视频类广告静音播放
        yParams.setMute(scene.isVideoMuted());
        yParams.setUserId(scene.getUserId());
        yParams.setExtraInfo(scene.getExtraInfo());
        allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(null);
        // The scene's load timeout is handed to the SDK, which signals expiry through onTimeOut
        // rather than onError.
        allianceAd.loadSASplashAd(yParams, null, scene.getLoadTimeout(), new SASplashAdLoadListener() {
            @Override
            public void onResourceLoad() {

            }

            @Override
            public void onSplashAdLoad(SASplashAd ad) {
                AdLog.logDebug("YouTuiSplashAdapter", "onSplashAdLoad");
                // A success callback with no ad becomes failure 8449, so isReady stays false.
                if (ad == null) {
                    loadListener.onLoadFailure(8449, "请求成功 无广告填充，请联系技术进行排查。");
                    return;
                }
                splashAd = ad;
                loadListener.onLoadSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                AdLog.logDebug("YouTuiSplashAdapter", "onError: code" + code + " msg:" + msg);
                loadListener.onLoadFailure(code, msg);
            }

            @Override
            public void onTimeOut() {
                AdLog.logDebug("YouTuiSplashAdapter", "onTimeOut");
                // A timeout is reported as failure 4356.
                loadListener.onLoadFailure(4356, "请求超时，请检查网络状态。");
            }
        });

    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    @Override
    public String getEcpm() {
        // getECPM already returns text here; the empty string means no splash ad is held.
        return splashAd != null ? splashAd.getECPM() : "";
    }

    @Override
    public boolean isReady() {
        return splashAd != null;
    }

    @Override
    public void showSplashAdInContainer(ViewGroup container, Context context) {
        // If any piece is missing the call ends silently, with no error sent to the caller.
        if (allianceAd == null || splashAd == null || container == null) {
            return;
        }
        // SDK callbacks are attached only when a listener exists at show time; once attached, they
        // read the field on each event.
        if (interactionListener != null) {
            splashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {


                @Override
                public void onAdClick() {
                    AdLog.logDebug("YouTuiSplashAdapter", "onAdClick");
                    interactionListener.onAdClick();
                }

                @Override
                public void onAdShow() {
                    AdLog.logDebug("YouTuiSplashAdapter", "onAdShow");
                    interactionListener.onAdShow();
                }

                @Override
                public void onAdSkip() {
                    AdLog.logDebug("YouTuiSplashAdapter", "onAdSkip");
                    interactionListener.onAdSkip();
                }

                @Override
                public void onAdTimeOver() {
                    AdLog.logDebug("YouTuiSplashAdapter", "onAdTimeOver");
                    interactionListener.onAdTimeOver();
                }

            });
        }
        allianceAd.showSplash(container);
    }

    @Override
    public void notifyBiddingWin(float bid, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> extra) {
        // Created on the first bidding call from the current allianceAd and reused for every later
        // win or loss report.
        if (biddingReporter == null) {
            biddingReporter = new BiddingNotifier(allianceAd);
        }
        biddingReporter.reportBidWin(bid, currency, adnType, extra);
    }

    @Override
    public void notifyBiddingLose(float bid, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extra) {
        if (biddingReporter == null) {
            biddingReporter = new BiddingNotifier(allianceAd);
        }
        biddingReporter.reportBidLose(bid, currency, adnType, loseReason, extra);
    }

    @Override
    public void destroy() {
        // Only the splash ad gets an SDK destroy call; allianceAd is merely dropped. Clearing
        // splashAd makes isReady false and getEcpm empty.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        if (allianceAd != null) {
            allianceAd = null;
        }
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdMV2.InteractionListener adInteractionListener) {
        this.interactionListener = adInteractionListener;
    }
}
