/*
 * Adapts the partner SDK's reward video to the RewardAdBase contract. loadAd builds a YdVideo
 * whose listener turns SDK callbacks into adapter events. A prepared video becomes load success,
 * and show, click, reward and close go to the interaction listener. videoReady decides whether an
 * SDK failure counts as a load failure. showRewardAdInActivity plays only when the SDK reports the
 * video ready and otherwise reports an error. Both listeners should be set before loadAd and the
 * show call, since callbacks read them when they fire.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.RewardAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdVideo;

import java.util.HashMap;

/**
 * 程序坞激励视频适配器
 */
public class FunLinkRewardVideoAdapter extends RewardAdBase {
    public YdVideo ydVideo;
    public SARewardAdMV2.InteractionListener interactionListener;
    /**
     * Set when the SDK reports the video prepared. onAdFailed uses it to tell a load failure from
     * a later failure. Each load resets it to false.
     */
    public boolean videoReady = false;
    public RewardAdBase.RewardLoadListener loadListener;

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK instance; it is false before any load or after destroy.
        if (ydVideo != null) {
            return ydVideo.isReady();
        } else {
            return false;
        }
    }

    @Override
    public void setRewardAdInteractionListener(SARewardAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setLoadListener(RewardAdBase.RewardLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void showRewardAdInActivity(Activity activity) {
        // Without a ready video, nothing is shown and an error goes to the interaction listener
        // instead.
        if (ydVideo != null && ydVideo.isReady()) {
            ydVideo.show(activity);
        } else {
            if (interactionListener != null) {
                interactionListener.onAdError(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
            }
        }
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneMV2) {
        // Loading needs an Activity context; any other context fails at once and no SDK object is
        // built.
        if (!(context instanceof Activity)) {
            if (loadListener != null) {
                loadListener.onLoadFail(4359, "Context not Activity");
            }
            return;
        }
        // Cleared before building so a flag left over from an earlier load cannot hide a failure
        // of this one.
        videoReady = false;
        // Each call builds a new YdVideo and replaces the field; an earlier instance is not
        // destroyed here.
        ydVideo = new YdVideo.Builder(context)
                .setKey(getAdnInfo().getPartnerPosId())
                .setVideoListener(new AdViewVideoListener() {
                    @Override
                    public void onAdShow() {
                        AdLog.logAdapter(this, "onAdShow");
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onSkipVideo() {
                        AdLog.logAdapter(this, "onSkipVideo");
                    }

                    @Override
                    public void onVideoPrepared() {
                        AdLog.logAdapter(this, "onVideoPrepared");
                        // Load success is signaled only when the SDK reports the video prepared,
                        // so loadAd returns before the result arrives.
                        videoReady = true;
                        if (loadListener != null) {
                            loadListener.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onVideoCompleted() {
                        AdLog.logAdapter(this, "onVideoCompleted");
                    }

                    @Override
                    public void onVideoReward(double amount) {
                        AdLog.logAdapter(this, "onVideoReward:" + amount);
                        if (interactionListener != null) {
                            // The reward amount is only logged; the listener gets an empty
                            // RewardInfoV2.
                            interactionListener.onAdRewardVerify(new RewardInfoV2());
                        }
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        AdLog.logAdapter(this, "onAdFailed :" + ydError.toString());
                        // A failure before onVideoPrepared counts as a load failure, e.g. a
                        // network error during request reaches onLoadFail because videoReady is
                        // still false.
                        if (!(ydVideo != null && videoReady)) {
                            if (loadListener != null) {
                                loadListener.onLoadFail(ydError.getCode(), ydError.getMsg());
                            }
                        }
                        // A failure while the SDK still reports the video ready is forwarded as an
                        // interaction error.
                        if (ydVideo != null && FunLinkRewardVideoAdapter.this.isReady()) {
                            if (interactionListener != null) {
                                interactionListener.onAdError(ydError.getCode(), ydError.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLog.logAdapter(this, "onAdClose");
                        if (interactionListener != null) {
                            interactionListener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdClick(String url) {
                        AdLog.logAdapter(this, "onAdClick:" + url);
                        if (interactionListener != null) {
                            interactionListener.onAdClick();
                        }
                    }
                }).build();

        if (ydVideo != null) {
            // Starts the asynchronous request; its outcome arrives only through the listener
            // above.
            ydVideo.requestRewardVideo();
        }
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FL;
    }

    @Override
    public void destroy() {
        // Releases the SDK video and clears the field, which makes isReady false and getEcpm
        // empty.
        if (ydVideo != null) {
            ydVideo.destroy();
            ydVideo = null;
        }
    }

    @Override
    public void notifyBiddingWin(float price, CurrencyEnumV2 currency, AdnTypeEnumV2 sspLoseAdnTypeV2, HashMap<String, Object> extra) {

    }

    @Override
    public void notifyBiddingLose(float price, CurrencyEnumV2 currency, AdnTypeEnumV2 sspWinAdnTypeV2, LoseReasonEnumV2 sspLoseReasonV2, HashMap<String, Object> extra) {

    }

    @Override
    public String getEcpm() {
        // Returns the SDK eCPM as text, or an empty string when no video object exists.
        if (ydVideo != null) {
            return String.valueOf(ydVideo.getEcpm());
        }
        return "";
    }
}
