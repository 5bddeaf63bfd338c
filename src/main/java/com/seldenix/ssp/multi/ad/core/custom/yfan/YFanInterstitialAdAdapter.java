/*
 * Wraps one SDK interstitial object (YFAdInterstitialAds) behind the InterstitialAdBase contract.
 * loadAd creates it with a listener, then starts a load for the position id from getAdnInfo. Load
 * success and failure go to the load listener. Click, close, exposure and render failure go to the
 * interaction listener. Both listeners are read when each event fires, so an event that arrives
 * while its listener is null is dropped. isReady, showInterstitialAdInActivity and getEcpm act on
 * the object from the latest loadAd; after destroy clears it, they give false, an error callback
 * or an empty string.
 */
package com.seldenix.ssp.multi.ad.core.custom.yfan;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.yfanads.android.core.inter.YFAdInterstitialAds;
import com.yfanads.android.core.inter.YFInterstitialListener;
import com.yfanads.android.model.YFAdError;

import java.util.HashMap;

public class YFanInterstitialAdAdapter extends InterstitialAdBase {

    /**
     * Null until loadAd runs and again after destroy; every other method checks it before use.
     */
    public YFAdInterstitialAds interstitialAds;

    public SAInterstitialAdMV2.InteractionListener interactionListener;
    public InterstitialLoadListener loadListener;

    @Override
    public boolean isReady() {
        if(interstitialAds !=null){
            return interstitialAds.isReady();
        }
        return false;
    }

    @Override
    public void destroy() {
        if(interstitialAds !=null){
            interstitialAds.destroy();
            interstitialAds =null;
        }

    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // Each call builds a new SDK object and overwrites the field, so the adapter only tracks
        // the most recent load.
        interstitialAds=new YFAdInterstitialAds(context, new YFInterstitialListener() {
            @Override
            public void onAdSuccess() {
                if(loadListener!=null){
                    loadListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(YFAdError error) {
                if(loadListener!=null){
                    // The SDK carries its error code as a string field, so it is parsed to the int
                    // that onLoadFail takes.
                    loadListener.onLoadFail(Integer.parseInt(error.code),error.msg);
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
                    // Closing is reported to the listener as a dismiss.
                    interactionListener.onAdDismiss();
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
                    // Render failure goes to the interaction listener with code -1, not to the
                    // load listener.
                    interactionListener.onAdError(-1,"YFan Interstitial ad Render Failed");
                }

            }
        });
        // Only starts loading; the ad is displayed later through showInterstitialAdInActivity.
        interstitialAds.loadOnly(getAdnInfo().getPartnerPosId());
    }

    @Override
    public void setLoadListener(InterstitialLoadListener listener) {
        loadListener=listener;
    }

    @Override
    public void showInterstitialAdInActivity(Activity activity) {
        // With no SDK object (never loaded, or destroyed), the show request becomes an 8454 error
        // callback; if there is no interaction listener either, it does nothing.
        if(interstitialAds!=null){
            interstitialAds.showAds(activity);
        }else if(interactionListener!=null){
            interactionListener.onAdError(8454,"渲染失败。");
        }

    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.Y_FAN;
    }

    @Override
    public String getEcpm() {
        if(interstitialAds!=null){
            return String.valueOf(interstitialAds.getEcpm());
        }
        // An empty string, not zero, signals that no SDK object exists.
        return "";
    }

    @Override
    public void setInterstitialAdInteractionListener(SAInterstitialAdMV2.InteractionListener listener) {
        interactionListener=listener;
    }

    @Override
    public void notifyBiddingWin(float priceInCent, CurrencyEnumV2 currencyType, AdnTypeEnumV2 adnType, HashMap<String, Object> extraMap) {

    }

    @Override
    public void notifyBiddingLose(float winPriceInCent, CurrencyEnumV2 currencyType, AdnTypeEnumV2 adnType, LoseReasonEnumV2 lossReason, HashMap<String, Object> extraMap) {

    }
}
