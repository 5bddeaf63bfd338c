/*
 * Adapts the WindAds reward-video SDK to the RewardAdBase contract. loadAd builds a
 * WindRewardVideoAd for the partner position and the scene's user id, then registers this object
 * as its listener, so the SDK's callbacks land in the on... methods here. Load results go to
 * loadListener, while click, close, show, play error and reward events go to interactionListener;
 * each listener is optional and is skipped when null. The ad instance is the shared state:
 * getEcpm, isReady, show and destroy all act on it, and destroy clears it so later calls fall back
 * to an empty string or false.
 */
package com.seldenix.ssp.multi.ad.core.custom.sigmob;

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
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;

/**
 * The adapter acts as its own SDK listener, so it follows one ad at a time; a second loadAd
 * overwrites rewardVideoAd with a fresh instance.
 */
public class SigmobRewardVideoAdAdapter extends RewardAdBase implements WindRewardVideoAdListener {
    public WindRewardVideoAd rewardVideoAd;
    public RewardLoadListener loadListener;
    public SARewardAdMV2.InteractionListener interactionListener;

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public String getEcpm() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.getEcpm();
        }
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.SIG_MOB;
    }

    @Override
    public boolean isReady() {
        if (rewardVideoAd != null) {
            return rewardVideoAd.isReady();
        }
        return false;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sScene) {
        if (!WindAds.sharedAds().isInit()) {
            if (loadListener != null) {
                loadListener.onLoadFail(4353, "\u8bf7\u6c42\u5931\u8d25\uff0cPartner\u5f02\u5e38\u3002");
            }
            return;
        }
        WindRewardAdRequest request = new WindRewardAdRequest(getAdnInfo().getPartnerPosId(), sScene.getUserId(), null);
        rewardVideoAd = new WindRewardVideoAd(request);
        // The listener is attached before loadAd is called, so this adapter receives the load
        // callbacks.
        rewardVideoAd.setWindRewardVideoAdListener(this);
        rewardVideoAd.loadAd();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        AdLog.logAdapter(this, "onRewardAdClicked");
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        AdLog.logAdapter(this, "onRewardAdClosed");
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        // A null error is dropped, so the load listener hears nothing in that case.
        if (loadListener != null && windAdError != null) {
            AdLog.logAdapter(this, "onRewardAdLoadError:" + windAdError.toString());
            loadListener.onLoadFail(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        AdLog.logAdapter(this, "onRewardAdLoadSuccess");
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        AdLog.logAdapter(this, "onRewardAdPlayEnd");
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        if (interactionListener != null && windAdError != null) {
            interactionListener.onAdError(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        AdLog.logAdapter(this, "onRewardAdPlayStart");
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {
        AdLog.logAdapter(this, "onRewardAdPreLoadSuccess");
    }

    @Override
    public void onRewardAdPreLoadFail(String placementId) {

    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
        AdLog.logAdapter(this, "onRewardAdRewarded");
        if (interactionListener != null) {
            RewardInfoV2 rewardInfo = new RewardInfoV2();
            if (windRewardInfo != null) {
                rewardInfo.setValid(windRewardInfo.isReward());
                rewardInfo.setExtraInfo(windRewardInfo.toString());
            }
            interactionListener.onAdRewardVerify(rewardInfo);
        }
    }

    @Override
    public void setLoadListener(RewardLoadListener rewardLoadListener) {
        this.loadListener = rewardLoadListener;
    }

    @Override
    public void setRewardAdInteractionListener(SARewardAdMV2.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void showRewardAdInActivity(Activity activity) {
        try {
            // show is only called on a ready ad. Otherwise error 8454 goes to the interaction
            // listener. An exception from show is printed and reported the same way.
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                // Show receives null options; the outcome comes back through onRewardAdPlayStart
                // or onRewardAdPlayError.
                rewardVideoAd.show(null);
            } else {
                if (interactionListener != null) {
                    interactionListener.onAdError(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (interactionListener != null) {
                interactionListener.onAdError(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
            }
        }
    }

    @Override
    public void notifyBiddingWin(float secondPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 winnerAdnType, HashMap<String, Object> extras){

    }

    @Override
    public void notifyBiddingLose(float winnerPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 winnerAdnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extras){

    }
}
