/*
 * Adapts the Fission SDK's interstitial ad to the InterstitialAdBase contract. loadAd requests one
 * ad at the partner position ID; onLoad stores the first ad, and success reaches the load listener
 * only when onMaterialCached fires, while onError, onMaterialCacheFailed and a null or empty list
 * report failure. showInterstitialAdInActivity attaches an SDK listener that forwards click,
 * close, show and show-failure events to the caller's interaction listener, then shows the ad in
 * the given activity. Each callback reads its listener field when it fires, and events are dropped
 * while that field is null.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;

import java.util.HashMap;
import java.util.List;

public class FissionInterstitialAdAdapter extends InterstitialAdBase {

    public SAInterstitialAdMV2.InteractionListener interactionListener;
    public InterstitialLoadListener loadListener;
    /**
     * Set in onLoad from the first ad in the list; getEcpm, isReady, showInterstitialAdInActivity
     * and destroy each test it for null.
     */
    public IFissionInterstitial fissionInterstitial;

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FISSION;
    }

    @Override
    public String getEcpm() {
        // The SDK's eCPM as a string; with no ad this returns an empty string, where the draw
        // adapter returns "0".
        if (fissionInterstitial != null) {
            return String.valueOf(fissionInterstitial.getECpm());
        }
        return "";
    }

    @Override
    public boolean isReady() {
        // True as soon as onLoad stores an ad, which can come before onMaterialCached reports
        // success.
        return fissionInterstitial != null;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // No context or view is kept; the activity is supplied later at show time. getAdnInfo must
        // return non-null info or this step throws.
        FissionSlot.Builder builder = new FissionSlot.Builder().setContext(context).setRequestId(getRequestId())
                                      .setSlotType(3)
                                      .setSlotId(getAdnInfo().getPartnerPosId())
                                      .setCount(1);
        FissionSlot slot = builder.build();
        FissionSdk.getLoadManager().loadInterstitial(slot, new IFissionLoadManager.InterstitialLoadListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.logDebug("FissionInterstitialAdAdapter", "onError code:" + code + " msg:" + msg);
                if (loadListener != null) {
                    // The SDK's code and message go to the load listener unchanged.
                    loadListener.onLoadFail(code, msg);
                }
            }

            @Override
            public void onLoad(List<IFissionInterstitial> list) {
                if (list != null && !list.isEmpty()) {
                    AdLog.logDebug("FissionInterstitialAdAdapter", "onLoad list size:" + list.size());
                    // Only the first ad is kept; success is not reported here but waits for
                    // onMaterialCached.
                    fissionInterstitial = list.get(0);
                } else {
                    if (loadListener != null) {
                        // Code -1 reports a null or empty list; the field keeps whatever ad it
                        // held before.
                        loadListener.onLoadFail(-1, "Fission Interstitial ad list is null");
                    }
                }
            }

            @Override
            public void onMaterialCacheFailed(int code, String msg) {
                AdLog.logDebug("FissionInterstitialAdAdapter", "onMaterialCacheFailed code:" + code + " msg:" + msg);
                if (loadListener != null) {
                    // A caching failure counts as a load failure, reported with the SDK's code and
                    // message.
                    loadListener.onLoadFail(code, msg);
                }
            }

            @Override
            public void onMaterialCached() {
                AdLog.logDebug("FissionInterstitialAdAdapter", "onMaterialCached");
                // load success is reported only once the material is cached
                if (loadListener != null) {
                    loadListener.onLoadSuccess();
                }
            }
        });
    }

    @Override
    public void showInterstitialAdInActivity(Activity activity) {
        if (fissionInterstitial != null) {
            // The SDK listener is set again on each call and attached before showInterstitial, so
            // it is in place when the show starts.
            fissionInterstitial.setInterstitialInteractionListener(new IFissionInterstitial.InterstitialInteractionListener() {
                @Override
                public void onClick(View view) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }

                @Override
                public void onClose() {
                    if (interactionListener != null) {
                        // The SDK's close is reported to the caller as onAdDismiss.
                        interactionListener.onAdDismiss();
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
                        // A show failure reaches the caller as onAdError with the SDK's code and
                        // message.
                        interactionListener.onAdError(code, msg);
                    }
                }
            });
            fissionInterstitial.showInterstitial(activity);
        } else {
            if (interactionListener != null) {
                // Without a loaded ad nothing is shown and the caller gets onAdError with code
                // 8454 and a fixed message.
                interactionListener.onAdError(8454, "\u6e32\u67d3\u5931\u8d25\u3002");
            }
        }
    }

    @Override
    public void destroy() {
        // Releases the SDK ad if one was loaded; with none it does nothing.
        if (fissionInterstitial != null) {
            fissionInterstitial.destroy();
        }
    }

    @Override
    public void setLoadListener(InterstitialLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setInterstitialAdInteractionListener(SAInterstitialAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void notifyBiddingLose(float ecpm, CurrencyEnumV2 currencyEnum, AdnTypeEnumV2 winnerAdn, LoseReasonEnumV2 loseReasonEnum, HashMap<String, Object> extras) {

    }

    @Override
    public void notifyBiddingWin(float ecpm, CurrencyEnumV2 currencyEnum, AdnTypeEnumV2 secondAdn, HashMap<String, Object> extras) {

    }

    /**
     * Passed to setRequestId in loadAd; a subclass can override it to supply a request ID.
     */
    public String getRequestId() {
        return "";
    }

}
