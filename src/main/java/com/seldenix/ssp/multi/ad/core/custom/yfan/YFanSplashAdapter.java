/*
 * Wraps one SDK splash object (YFAdSplashAds) behind the SplashAdapter contract. loadAd creates it
 * with a listener, applies the scene's express view size, and starts a load for the position id
 * from getAdnInfo. Load results go to the load listener; click, close, exposure and render-failure
 * events go to the interaction listener. Success, failure and click are also logged through AdLog.
 * showSplashAdInContainer then places the ad into a caller-supplied ViewGroup. isReady and getEcpm
 * read the latest SDK object, and destroy releases and clears it.
 */
package com.seldenix.ssp.multi.ad.core.custom.yfan;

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
import com.yfanads.android.core.splash.YFAdSplashAds;
import com.yfanads.android.core.splash.YFSplashListener;
import com.yfanads.android.model.YFAdError;

import java.util.HashMap;

public class YFanSplashAdapter extends SplashAdapter {
    public SASplashAdMV2.InteractionListener interactionListener;
    public LoadListener loadListener;
    /**
     * Null before loadAd and after destroy; each loadAd replaces it.
     */
    public YFAdSplashAds splashAds;

    @Override
    public boolean isReady() {
        if (splashAds != null) {
            return splashAds.isReady();
        }
        return false;
    }

    @Override
    public void destroy() {
        if (splashAds != null) {
            splashAds.destroy();
            splashAds = null;
        }

    }

    @Override
    public void loadAd(SASceneMV2 scene, Context context) {
        splashAds = new YFAdSplashAds(context, new YFSplashListener() {
            @Override
            public void onAdSuccess() {
                AdLog.logAdapter(this, "YFanSplash Ad onAdSuccess");
                if (loadListener != null) {
                    loadListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(YFAdError error) {
                AdLog.logAdapter(this, "YFanSplash Ad error:" + error.toString());
                if (loadListener != null) {
                    // The SDK's string error code is parsed to an int for onLoadFailure.
                    loadListener.onLoadFailure(Integer.parseInt(error.code), error.msg);
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.logAdapter(this, "YFanSplash Ad onAdClicked:");
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onAdClosed() {
                if (interactionListener != null) {
                    // Closing the splash is reported as the time-over event.
                    interactionListener.onAdTimeOver();
                }
            }

            @Override
            public void onAdExposure() {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onAdRenderFailed() {
                if (interactionListener != null) {
                    // Render failure reaches the interaction listener as a show failure with code
                    // -1.
                    interactionListener.onShowFailure(-1, "YFan Splash ad Render Failed");
                }
            }
        });
        // Zero means no size was given, so the SDK keeps its own default; for example, width 1080
        // with height 0 sets only the width.
        if (scene.getExpressViewWidth() != 0) {
            splashAds.setWidth(scene.getExpressViewWidth());
        }

        if (scene.getExpressViewHeight() != 0) {
            splashAds.setHeight(scene.getExpressViewHeight());
        }
        // Loads only; nothing is displayed until showSplashAdInContainer.
        splashAds.loadOnly(getAdnInfo().getPartnerPosId());
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void showSplashAdInContainer(ViewGroup viewGroup, Context context) {
        // Showing needs an Activity. A non-Activity context, or no SDK object, becomes an 8454
        // show failure when a listener is set, and is otherwise ignored.
        if (splashAds != null && context instanceof Activity) {
            splashAds.showAds((Activity) context, viewGroup);
        } else if (interactionListener != null) {
            interactionListener.onShowFailure(8454, "渲染失败。");
        }

    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.Y_FAN;
    }

    @Override
    public String getEcpm() {
        if (splashAds != null) {
            return String.valueOf(splashAds.getEcpm());
        }
        // Empty string when there is no SDK object.
        return "";
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdMV2.InteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    public void notifyBiddingWin(float priceInCent, CurrencyEnumV2 currencyType, AdnTypeEnumV2 adnType, HashMap<String, Object> extraMap) {

    }

    @Override
    public void notifyBiddingLose(float winPriceInCent, CurrencyEnumV2 currencyType, AdnTypeEnumV2 adnType, LoseReasonEnumV2 lossReason, HashMap<String, Object> extraMap) {

    }
}
