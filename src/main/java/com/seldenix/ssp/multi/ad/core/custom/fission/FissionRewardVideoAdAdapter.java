/*
 * Loads one Fission reward video through the SDK load manager, keeps it in a field, and later
 * shows it in an activity, passing the SDK's load and display callbacks on to the listeners the
 * host has set. The load listener should be set before loadAd, because the SDK callbacks read it
 * only when they fire. Load failure comes from onError, an empty result list or
 * onMaterialCacheFailed; success is reported only from onMaterialCached, after the ad has been
 * stored. showRewardAdInActivity needs a stored ad; without one it reports error 8454 to the
 * interaction listener.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.RewardAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;

import java.util.HashMap;
import java.util.List;

public class FissionRewardVideoAdAdapter extends RewardAdBase {

    /**
     * Holds the first ad of the latest non-empty load result; getEcpm, isReady, destroy and
     * showRewardAdInActivity all branch on whether it is null.
     */
    public IFissionRewardVideo rewardVideo; // 在 onLoad 中赋值
    /**
     * Read inside the SDK load callbacks when they fire, so it must be set before those callbacks
     * arrive; while it is null, load results are dropped.
     */
    public RewardLoadListener loadListener;
    /**
     * Read at the moment each show callback fires, and null-checked each time, so a listener set
     * after showing still receives later events.
     */
    public SARewardAdMV2.InteractionListener interactionListener;

    @Override
    public void destroy() {
        // Nothing to release if no load ever stored an ad.
        if (rewardVideo != null) {
            rewardVideo.destroy();
        }
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {

        // Asks the SDK for a single ad (count 1) on the partner position id taken from the adn
        // info, with the request id from getRequestId, which is always empty.
        FissionSlot.Builder builder = new FissionSlot.Builder()
                .setContext(context)
                .setRequestId(getRequestId())
                .setSlotType(5)
                .setSlotId(getAdnInfo().getPartnerPosId())
                .addRequestParam("", "")
                .setCount(1);


        FissionSdk.getLoadManager().loadRewardVideo(builder.build(), new IFissionLoadManager.RewardVideoLoadListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.logDebug("FissionRewardVideoAdAdapter", "onError code:" + code + " msg:" + msg);
                if(loadListener != null){
                    loadListener.onLoadFail(code,msg);
                }
            }

            @Override
            public void onLoad(List<IFissionRewardVideo> list) {
                // A null or empty list is reported as load failure code -1, and the stored ad is
                // left as it was.
                if(list == null || list.isEmpty()) {
                    if(loadListener != null){
                        loadListener.onLoadFail(-1,"Fission Reward ad list is null");
                    }
                    return;
                }
                AdLog.logDebug("FissionRewardVideoAdAdapter", "onLoad list size:" + list.size());
                // Only the first ad is kept. Success is not reported here but in onMaterialCached,
                // so isReady can turn true before the host hears of success.
                rewardVideo = list.get(0);
            }

            @Override
            public void onMaterialCacheFailed(int code, String msg) {
                AdLog.logDebug("FissionRewardVideoAdAdapter", "onMaterialCacheFailed code:" + code + " msg:" + msg);
                if(loadListener != null){
                    loadListener.onLoadFail(code,msg);
                }
            }

            @Override
            public void onMaterialCached() {
                AdLog.logDebug("FissionRewardVideoAdAdapter", "onMaterialCached");
                if(loadListener != null){
                    // This is the only place that reports load success to the host.
                    loadListener.onLoadSuccess();
                }
            }
        });
    }

    @Override
    public String getEcpm() {
        // With no stored ad the price is an empty string; otherwise it is the SDK's eCPM value
        // turned into text by String.valueOf.
        if(rewardVideo != null){
            return String.valueOf(rewardVideo.getECpm());
        }
        return "";
    }

    @Override
    public void setLoadListener(RewardLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setRewardAdInteractionListener(SARewardAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void showRewardAdInActivity(Activity activity) {
        if (rewardVideo != null ) {
            // The SDK listener is attached at show time, not at load time, so every show call
            // replaces the previous one.
            rewardVideo.setRewardInteractionListener(new IFissionRewardVideo.RewardVideoInteractionListener() {
                @Override
                public void onClick(View view) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }

                @Override
                public void onShow() {
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                }

                @Override
                public void onShowFailed(int code, String msg) {
                    if (interactionListener != null) {
                        interactionListener.onAdError(code, msg);
                    }
                }

                @Override
                public void onClose() {
                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                }

                // Video completion and video errors are not forwarded; only onShowFailed reaches
                // the host as an error.
                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, Bundle extra) {
                    if (interactionListener != null) {
                        // Built on each reward callback: the integer amount becomes text (10
                        // becomes "10"), the verify flag becomes the valid flag, and the extra
                        // Bundle is stored as its toString text.
                        RewardInfoV2 rewardInfo = new RewardInfoV2();
                        rewardInfo.setRewardAmount(rewardAmount + "");
                        rewardInfo.setValid(rewardVerify);
                        rewardInfo.setExtraInfo(extra.toString());
                        interactionListener.onAdRewardVerify(rewardInfo);
                    }
                }
            });

            // An empty extra-info map is passed to the ad before showReward is called.
            rewardVideo.addExtraInfo(new HashMap<>());
            rewardVideo.showReward(activity);

        } else if(interactionListener != null){
            // With no stored ad, the SDK is not called and the failure goes only to the
            // interaction listener; if that is null too, nothing is reported.
            interactionListener.onAdError(8454, "渲染失败。");
        }
    }

    /**
     * Always returns an empty string, which loadAd puts into the slot request.
     */
    public String getRequestId() {
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FISSION;
    }

    @Override
    public boolean isReady() {
        // True as soon as onLoad has stored an ad, whether or not its material has finished
        // caching.
        return rewardVideo != null;
    }

    /**
     * Bidding results are accepted but have no effect on this adapter.
     */
    @Override
    public void notifyBiddingWin(
            float winnerPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnTypeEnum,
            HashMap<String, Object> extMaps
    ) {
    }

    /**
     * Loss notices are ignored, just like wins.
     */
    @Override
    public void notifyBiddingLose(
            float winnerPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnTypeEnum, LoseReasonEnumV2 loseReasonEnum,
            HashMap<String, Object> extMaps
    ) {
    }
}
