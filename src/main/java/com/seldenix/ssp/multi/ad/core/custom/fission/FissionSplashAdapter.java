/*
 * Loads one Fission splash ad through the SDK load manager, keeps it in a field, and shows it in a
 * container view, passing the SDK's callbacks on to the host's listeners. loadAd falls back to the
 * shared ContextHolder context when it gets a null context. Failure comes from onError, an empty
 * list or onMaterialCacheFailed, and success only from onMaterialCached. isReady needs both a
 * stored ad and the SDK's own readiness. destroy releases the ad and clears the field, so a later
 * show does nothing and isReady returns false.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.SplashAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.ContextHolder;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionSplash;

import java.util.HashMap;
import java.util.List;

public class FissionSplashAdapter extends SplashAdapter {
    /**
     * Holds the first ad of the latest non-empty load result until destroy clears it.
     */
    public IFissionSplash splashAd; // 在 onLoad 中赋值
    public LoadListener loadListener;
    public SASplashAdMV2.InteractionListener interactionListener;

    @Override
    public String getEcpm() {
        // With no stored ad the price is an empty string; otherwise it is the SDK's eCPM as text.
        if(splashAd != null){
            return String.valueOf(splashAd.getECpm());
        }
        return "";
    }

    @Override
    public void loadAd(SASceneMV2 scene, Context context) {
        // The SDK slot is built with the ContextHolder context whenever the caller passes null.
        Context currentContext = context;
        if (currentContext == null) {
            currentContext = ContextHolder.getInstance().getContext();
        }

        // Requests a single ad (count 1) for the partner position id, with the always-empty
        // request id and no extra request parameters.
        FissionSlot.Builder builder = new FissionSlot.Builder()
                .setContext(currentContext)
                .setRequestId(getRequestId())
                .setSlotType(2)
                .setSlotId(getAdnInfo().getPartnerPosId())
                .setCount(1);

        FissionSdk.getLoadManager().loadSplash(builder.build(), new IFissionLoadManager.SplashLoadListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.logDebug("FissionSplashAdAdapter", "onError code:" + code + " msg:" + msg);
                if(loadListener != null){
                    loadListener.onLoadFailure(code,msg);
                }
            }

            @Override
            public void onLoad(List<IFissionSplash> list) {
                // A null or empty list is reported as load failure code -1.
                if(list == null || list.isEmpty()) {
                    if(loadListener != null){
                        loadListener.onLoadFailure(-1,"Fission Splash ad list is null");
                    }
                    return;
                }
                AdLog.logDebug("FissionSplashAdAdapter", "onLoad list size:" + list.size());
                // Only the first ad is kept, and success waits for onMaterialCached.
                splashAd = list.get(0);
            }

            @Override
            public void onMaterialCacheFailed(int code, String msg) {
                AdLog.logDebug("FissionSplashAdAdapter", "onMaterialCacheFailed code:" + code + " msg:" + msg);
                if(loadListener != null){
                    loadListener.onLoadFailure(code,msg);
                }
            }

            @Override
            public void onMaterialCached() {
                AdLog.logDebug("FissionSplashAdAdapter", "onMaterialCached");
                if(loadListener != null){
                    // This is the only place that reports load success to the host.
                    loadListener.onLoadSuccess();
                }
            }
        });
        
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void showSplashAdInContainer(ViewGroup container, Context context) {
        // With no stored ad, showing does nothing and no failure is reported to the host.
        if (splashAd != null) {
            // The SDK listener is attached only if an interaction listener is already set when
            // showing; otherwise the ad is still shown but its events are not forwarded.
            if(interactionListener != null){
                splashAd.setSplashInteractionListener(new IFissionSplash.SplashInteractionListener() {
                    @Override
                    public void onClick(View view) {
                        interactionListener.onAdClick();
                    }

                    @Override
                    public void onShow() {
                        interactionListener.onAdShow();
                    }

                    @Override
                    public void onShowFailed(int code, String msg) {
                        // SDK show failures reach the host as onShowFailure with the SDK's code
                        // and message.
                        interactionListener.onShowFailure(code,msg);
                    }

                    @Override
                    public void onSkip() {
                        interactionListener.onAdSkip();
                    }

                    @Override
                    public void onPresent() {

                    }

                    @Override
                    public void onClose() {
                        // Closing is reported as a time-over, separate from the skip event above.
                        interactionListener.onAdTimeOver();
                    }
                });
            }
            splashAd.showSplash(container);
        }
    }

    @Override
    public boolean isReady() {
        // Both a stored ad and the SDK's own readiness are needed, so an ad whose material has not
        // finished caching can still report false.
        return splashAd != null && splashAd.isReady();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            // Clearing the field after destroy makes later isReady, getEcpm and show calls behave
            // as if nothing had been loaded.
            splashAd = null;
        }
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Always empty; loadAd puts it into the slot request.
     */
    public String getRequestId() {
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FISSION;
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
