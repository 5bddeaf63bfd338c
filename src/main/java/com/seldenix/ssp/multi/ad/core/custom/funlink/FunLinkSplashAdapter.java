/*
 * Adapts a partner splash SDK to the SplashAdapter contract. loadAd builds a YdSpread request for
 * the configured position id, and the SDK's load callback stores the returned SpreadAd, which then
 * drives isReady, getEcpm and showSplashAdInContainer. The listener setters belong before loadAd,
 * because the callbacks read the loadListener and interactionListener fields only when they fire.
 * One AdViewSpreadListener serves both the load and show phases, and it tells them apart by
 * whether spreadAd has been stored. destroy releases the YdSpread and drops the stored ad, so the
 * adapter reports not ready afterwards.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.SplashAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.DisplayUtils;
import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdSpread;

import java.util.HashMap;

public class FunLinkSplashAdapter extends SplashAdapter {

    /**
     * Receives show, click, close and show-failure events; it may stay null, so every use below is
     * null-checked.
     */
    private SASplashAdMV2.InteractionListener interactionListener;
    private LoadListener loadListener;

    private YdSpread ydSpread;
    /**
     * Non-null only after a successful load; its presence is what separates load errors from show
     * errors in onAdFailed.
     */
    private SpreadLoadListener.SpreadAd spreadAd;

    @Override
    public void destroy() {
        if (ydSpread != null) {
            ydSpread.destroy();
            ydSpread = null;
        }
        if (spreadAd != null) {
            spreadAd = null;
        }
    }

    @Override
    public String getEcpm() {
        // Empty string until an ad has loaded; after that, the SDK's eCPM converted to text.
        if (spreadAd != null) {
            return String.valueOf(spreadAd.getEcpm());
        }
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FL;
    }

    @Override
    public boolean isReady() {
        if (spreadAd != null) {
            return spreadAd.isAdReady();
        }
        return false;
    }

    @Override
    public void loadAd(SASceneMV2 sceneV2, Context context) {
        // Only an Activity context is accepted; any other context fails at once with code 4359,
        // and no request is sent.
        if (!(context instanceof Activity)) {
            if (loadListener != null) {
                loadListener.onLoadFailure(4359, "Context not Activity");
            }
            return;
        }
        // Share of the screen height the splash occupies; falls back to full screen
        float screenPercentage = 1f;
        // Any exception while reading the view height or the screen size leaves the full-screen
        // value of 1.
        try {
            if (sceneV2.getExpressViewHeight() > 0) {
                // Example: a view height of 1200 on a screen height of 2400 gives 0.5.
                screenPercentage = (float) sceneV2.getExpressViewHeight() / DisplayUtils.getScreenHeight(context);
            }
        } catch (Exception ignored) {
        }
        // The ratio is clamped as it is passed in: values at or below 0 or above 1, such as 2600 /
        // 2400 ≈ 1.08, are replaced by 1; the timeout comes straight from the scene.
        ydSpread = new YdSpread.Builder(context)
                .setKey(getAdnInfo().getPartnerPosId())
                .setScreenPercentage(screenPercentage <= 0 || screenPercentage > 1 ? 1f : screenPercentage)
                .setTimeOut(sceneV2.getLoadTimeout())
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadAd ad) {
                        AdLog.logAdapter(this, "onADLoaded");
                        if (ad == null) {
                            // A null ad counts as a load failure with code 4359.
                            loadListener.onLoadFailure(4359, "ad is null");
                        } else {
                            spreadAd = ad;
                            loadListener.onLoadSuccess();
                        }
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {

                    @Override
                    public void onAdFailed(YdError error) {
                        AdLog.logAdapter(this, "onAdFailed :" + error.toString());
                        // Before an ad is stored, the error goes to the load listener; once one is
                        // stored, it is reported as a show failure.
                        if (spreadAd == null && loadListener != null) {
                            loadListener.onLoadFailure(error.getCode(), error.getMsg());
                        } else if (spreadAd != null && interactionListener != null) {
                            interactionListener.onShowFailure(error.getCode(), error.getMsg());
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
                    public void onAdClose() {
                        AdLog.logAdapter(this, "onAdClose");
                        if (interactionListener != null) {
                            // Closing the splash is reported to the caller as the end of its
                            // display time.
                            interactionListener.onAdTimeOver();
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
        // Results arrive only through the two listeners registered on the builder above.
        ydSpread.requestSpread();
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setSplashAdInteractionListener(
            SASplashAdMV2.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void showSplashAdInContainer(ViewGroup viewGroup, Context context) {
        // Without a loaded ad this call does nothing, and no callback is made.
        if (spreadAd != null) {
            spreadAd.show(viewGroup);
        }
    }

    @Override
    public void notifyBiddingLose(float losePrice, CurrencyEnumV2 currency, AdnTypeEnumV2 slotWin,
                                  LoseReasonEnumV2 reason, HashMap<String, Object> ext) {

    }

    @Override
    public void notifyBiddingWin(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType,
                                 HashMap<String, Object> ext) {

    }
}
