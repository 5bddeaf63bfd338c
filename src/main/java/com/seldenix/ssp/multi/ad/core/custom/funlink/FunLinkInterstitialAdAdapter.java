/*
 * Adapts the FL YdInterstitial SDK object to the InterstitialAdBase contract. loadAd rejects a
 * non-Activity context, then builds a fresh YdInterstitial from the partner position id and the
 * scene size and starts the request. The SDK's listener reports load results to the load listener,
 * and display, click, close and show errors to the interaction listener.
 * showInterstitialAdInActivity shows the ad only once the SDK reports itself ready. destroy()
 * drops the SDK object, so later readiness and price queries fall back to their empty answers.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdInterstitial;

import java.util.HashMap;

/**
 * Interstitial adapter around YdInterstitial. adReady records that onAdReady has fired for the
 * current load, while isReady() asks the SDK object itself.
 */
public class FunLinkInterstitialAdAdapter extends InterstitialAdBase {

    public YdInterstitial ydInterstitial;
    public boolean adReady = false;
    /**
     * Both listeners are read inside the SDK callbacks at event time, so they can be set after
     * loadAd has started.
     */
    public InterstitialLoadListener loadListener;
    public SAInterstitialAdMV2.InteractionListener interactionListener;

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FL;
    }

    @Override
    public void setLoadListener(InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneV2) {
        if (!(context instanceof Activity)) {
            if (loadListener != null) {
                loadListener.onLoadFail(4359, "Context not Activity");
            }
            return;
        }

        // The flag is cleared before each new request, so an error from that request counts as a
        // load failure even if an earlier request had become ready.
        adReady = false;
        // Width and height go to the SDK exactly as the scene gives them, with no automatic-height
        // case for a zero height.
        ydInterstitial = new YdInterstitial.Builder(context)
                .setKey(this.getAdnInfo().getPartnerPosId())
                .setWidth(sceneV2.getExpressViewWidth())
                .setHeight(sceneV2.getExpressViewHeight())
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdReady() {
                        AdLog.logAdapter(this, "onAdReady");
                        adReady = true;
                        if (loadListener != null){
                            loadListener.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        AdLog.logAdapter(this, "onAdFailed :" + ydError.toString());
                        // before the ad is ready the error is a load failure, afterwards a show error
                        if (ydInterstitial == null || !adReady) {
                            if (loadListener != null) {
                                loadListener.onLoadFail(ydError.getCode(), ydError.getMsg());
                            }
                        }
                        if (ydInterstitial != null && isReady() && interactionListener != null){
                            interactionListener.onAdError(ydError.getCode(), ydError.getMsg());
                        }
                    }

                    @Override
                    public void onAdDisplay() {
                        AdLog.logAdapter(this, "onAdDisplay");
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClick(String url) {
                        AdLog.logAdapter(this, "onAdClick:" + url);
                        if (interactionListener != null) {
                            interactionListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        AdLog.logAdapter(this, "onAdClosed");
                        if (interactionListener != null) {
                            interactionListener.onAdDismiss();
                        }
                    }
                }).build();
        // The request starts only after the field is assigned, so callbacks that test
        // ydInterstitial see the new object.
        if (ydInterstitial != null) {
            ydInterstitial.requestInterstitial();
        }
    }

    @Override
    public void destroy() {
        // After destroy(), isReady() returns false, getEcpm() returns an empty string, and a show
        // attempt reports an error instead of showing.
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }

    @Override
    public String getEcpm() {
        if (ydInterstitial != null) {
            return String.valueOf(ydInterstitial.getEcpm());
        }
        return "";
    }

    /**
     * Readiness is taken from the SDK object itself, not from the adReady flag that the load
     * callback sets.
     */
    @Override
    public boolean isReady() {
        if (ydInterstitial != null) {
            return ydInterstitial.isReady();
        } else {
            return false;
        }
    }

    @Override
    public void showInterstitialAdInActivity(Activity activity) {
        // Showing without a ready ad is reported through onAdError with code 8454, so a caller
        // with an interaction listener gets either a show attempt or an error.
        if (ydInterstitial != null && this.isReady()){
            ydInterstitial.show(activity);
        }
        else{
            if (interactionListener!= null){
                interactionListener.onAdError(8454, "渲染失败。");
            }
        }
    }

    @Override
    public void setInterstitialAdInteractionListener(SAInterstitialAdMV2.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void notifyBiddingWin(float ecpm, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 adnTypeEnumV2, HashMap<String, Object> ext) {

    }

    @Override
    public void notifyBiddingLose(float price, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 adnTypeEnumV2, LoseReasonEnumV2 loseReasonEnumV2, HashMap<String, Object> ext) {

    }
}
