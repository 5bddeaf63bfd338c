/*
 * Wraps one SDK rewarded-video object (YFAdRewardAds) behind the RewardAdBase contract. loadAd
 * creates it with a listener and the scene's user id, then starts a load for the position id from
 * getAdnInfo. Load outcomes go to the load listener; click, close, exposure, render-failure and
 * reward events go to the interaction listener. Listeners are read when each event fires, so
 * events arriving while one is null are lost. isReady, showRewardAdInActivity and getEcpm act on
 * the latest SDK object; after destroy clears it, they fall back to false, an error callback or an
 * empty string.
 */
package com.seldenix.ssp.multi.ad.core.custom.yfan;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.RewardAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.yfanads.android.core.reward.YFAdRewardAds;
import com.yfanads.android.core.reward.YFRewardServerCallBackInf;
import com.yfanads.android.core.reward.YFRewardVideoListener;
import com.yfanads.android.model.YFAdError;

import java.util.HashMap;

public class YFanRewardVideoAdAdapter extends RewardAdBase {

    /**
     * Null before loadAd and after destroy; replaced on every loadAd.
     */
    public YFAdRewardAds rewardAds;
    public SARewardAdMV2.InteractionListener interactionListener ;
    public RewardLoadListener loadListener;
    @Override
    public boolean isReady() {
        // Defaults to false, so a missing SDK object reads as not ready.
        boolean result=false;
        if(rewardAds !=null){
            result=rewardAds.isReady();
        }
        return result;
    }

    @Override
    public void destroy() {
        if(rewardAds!=null){
            rewardAds.destroy();
            rewardAds=null;
        }

    }

    @Override
    public void showRewardAdInActivity(Activity activity) {
        // Both an SDK object and a non-null activity are required. If either is missing, the
        // request becomes an 8454 error callback when an interaction listener is set, and is
        // otherwise ignored.
        if(rewardAds!=null&&activity!=null){
            rewardAds.showAds(activity);
        }else if(interactionListener!=null){
            interactionListener.onAdError(8454,"渲染失败。");
        }

    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // The user id from the scene is handed to the SDK object at construction, alongside the
        // listener.
        rewardAds=new YFAdRewardAds(context, new YFRewardVideoListener() {
            @Override
            public void onAdSuccess() {
                if(loadListener!=null){
                    loadListener.onLoadSuccess();
                }

            }

            @Override
            public void onAdFailed(YFAdError yfAdError) {
                if(loadListener!=null){
                    // The string error code is parsed to the int that onLoadFail takes.
                    loadListener.onLoadFail(Integer.parseInt(yfAdError.code), yfAdError.msg);
                }

            }

            @Override
            public void onAdClicked() {
                if(interactionListener!=null){
                    interactionListener.onAdClick();
                }

            }

            @Override
            public void onAdClosed() {
                if(interactionListener!=null){
                    interactionListener.onAdClose();
                }

            }

            @Override
            public void onAdExposure() {
                if(interactionListener!=null){
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onAdRenderFailed() {
                if(interactionListener!=null){
                    // Unlike the interstitial adapter's -1, render failure here uses the same 8454
                    // code as a failed show request.
                    interactionListener.onAdError(8454, "ad:渲染失败。");
                }
            }

            @Override
            public void onVideoComplete() {//视频播放完毕
            }

            @Override
            public void onVideoSkip() {//用户跳过(略过)了视频的播放
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoCacheFailed() {
            }

            @Override
            public void onRewardServerInf(YFRewardServerCallBackInf callBackInf) {
                if(interactionListener!=null){
                    // The server reward callback is passed on as a reward verification with a null
                    // argument, so the listener learns the callback fired but gets none of the
                    // details in callBackInf.
                    interactionListener.onAdRewardVerify(null);
                }
            }

        },scene.getUserId());
        rewardAds.loadOnly(getAdnInfo().getPartnerPosId());
    }

    @Override
    public void setLoadListener(RewardLoadListener listener) {
        loadListener=listener;

    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.Y_FAN;
    }

    @Override
    public String getEcpm() {
        // Empty string when no SDK object exists; otherwise the SDK value rendered by
        // String.valueOf.
        return rewardAds!=null?String.valueOf(rewardAds.getEcpm()):"";
    }

    @Override
    public void setRewardAdInteractionListener(SARewardAdMV2.InteractionListener listener) {
        interactionListener=listener;

    }

    @Override
    public void notifyBiddingWin(float priceInCent, CurrencyEnumV2 currencyType, AdnTypeEnumV2 adnType, HashMap<String, Object> extraMap) {

    }

    @Override
    public void notifyBiddingLose(float winPriceInCent, CurrencyEnumV2 currencyType, AdnTypeEnumV2 adnType, LoseReasonEnumV2 lossReason, HashMap<String, Object> extraMap) {

    }
}
