/*
 * Adapts a partner interstitial SDK to InterstitialAdBase. loadAd creates an InterstitialAd
 * configured from the scene and registers a listener whose onAdReceive stores the
 * InterstitialAdInfo. That stored object is the adapter's only state for readiness, price and
 * display. showInterstitialAdInActivity sends a win notice with a discounted price and then shows
 * the ad, and destroy releases it. SDK errors go to the load listener before an ad arrives and to
 * the interaction listener after.
 */
package com.seldenix.ssp.multi.ad.core.custom.qiming;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.PriceUtils;
import com.ja.adx.qiming.ad.InterstitialAd;
import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.ad.listener.InterstitialAdListener;

import java.util.HashMap;

public class QiMingInterstitialAdAdapter extends InterstitialAdBase {

    /**
     * Set through setLoadListener and may be null; each use is null-checked.
     */
    private InterstitialLoadListener loadListener;
    private SAInterstitialAdMV2.InteractionListener interactionListener;

    /**
     * Holds the received ad. Non-null means ready, and it supplies the bid price for both getEcpm
     * and the win notice.
     */
    private InterstitialAdInfo adInfo;

    @Override
    public void destroy() {
        // After release the field is cleared, so isReady turns false and a second destroy does
        // nothing.
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }

    }

    @Override
    public String getEcpm() {
        if (adInfo != null) {
            return String.valueOf(adInfo.getBidPrice());
        }
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.QI_MING;
    }

    @Override
    public boolean isReady() {
        return adInfo != null;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneV2) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setMute(sceneV2.isVideoMuted());
        // Shake-triggered interaction is disabled whenever the scene has shake turned off.
        interstitialAd.setSensorDisable(!sceneV2.isEnableShake());
        interstitialAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReceive(InterstitialAdInfo adInfo) {
                // The parameter shadows the field, so the qualified name is needed to store the ad
                // on the adapter.
                QiMingInterstitialAdAdapter.this.adInfo = adInfo;
                if (loadListener != null) {
                    loadListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(Error error) {
                // Here adInfo is the adapter's field. An error before any ad is stored is a load
                // failure; after one is stored it becomes a display error.
                if (loadListener != null && adInfo == null) {
                    loadListener.onLoadFail(error.getCode(), error.getError());
                } else if (interactionListener != null && adInfo != null) {
                    interactionListener.onAdError(error.getCode(), error.getError());
                }
            }

            @Override
            public void onAdExpose(InterstitialAdInfo interstitialAdInfo) {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onAdClick(InterstitialAdInfo interstitialAdInfo) {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onAdClose(InterstitialAdInfo interstitialAdInfo) {
                if (interactionListener != null) {
                    interactionListener.onAdDismiss();
                }
            }

            @Override
            public void onVideoStart(InterstitialAdInfo interstitialAdInfo) {

            }

            @Override
            public void onVideoPause(InterstitialAdInfo interstitialAdInfo) {

            }

            @Override
            public void onVideoError(InterstitialAdInfo interstitialAdInfo) {

            }

            @Override
            public void onVideoFinish(InterstitialAdInfo interstitialAdInfo) {

            }

        });
        // The partner position id from the ADN config selects what the SDK loads.
        interstitialAd.loadAd(getAdnInfo().getPartnerPosId());
    }

    @Override
    public void setInterstitialAdInteractionListener(
            SAInterstitialAdMV2.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setLoadListener(InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void showInterstitialAdInActivity(Activity activity) {
        try {
            // Both a stored ad and a non-null activity are required; otherwise error 8454 is
            // reported and nothing is shown.
            if (adInfo != null && activity != null) {
                // The bid price is discounted by the configured rate and then truncated by the int
                // cast; for example, a discounted 12.9 is sent as 12.
                int price = (int)(PriceUtils.getDiscountedPrice(String.valueOf(adInfo.getBidPrice()), getAdnInfo().getRate()));
                // The notice is sent before showInterstitial, so if sending it throws, the ad is
                // not shown.
                adInfo.sendWinNotice(price);
                adInfo.showInterstitial(activity);
            } else {
                if (interactionListener != null) {
                    interactionListener.onAdError(8454, "渲染失败。");
                }
            }
        } catch (Exception e) {
            // Exceptions from the notice or the show are logged under "700" and reported as
            // error 8454.
            SdkLog sdkLog = SdkLog.createErrorLog(e, "700", "QiMing Interstitial");
            LogReporter.getInstance().report(sdkLog);
            if (interactionListener != null) {
                interactionListener.onAdError(8454, "渲染失败。");
            }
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
