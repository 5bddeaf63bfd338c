/*
 * Adapts the WindAds splash SDK to the SplashAdapter contract. loadAd builds a WindSplashAD with
 * an anonymous listener that turns SDK callbacks into calls on the optional loadListener and
 * interactionListener, each skipped when null. The skipped and shown flags shape what the
 * interaction listener hears: a close after a skip is not reported as time over, and repeated show
 * callbacks yield one onAdShow. showSplashAdInContainer renders into the given container only
 * after loadAd has created the ad, and destroy releases it and clears the field.
 */
package com.seldenix.ssp.multi.ad.core.custom.sigmob;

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
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class SigmobSplashAdapter extends SplashAdapter {
    public WindSplashAD splashAd;
    public LoadListener loadListener;
    public SASplashAdMV2.InteractionListener interactionListener;
    // set once the user skipped, so closing is not reported as time over
    public boolean skipped = false;
    // makes sure the show callback is forwarded only once
    public boolean shown = false;

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public String getEcpm() {
        if (splashAd != null) {
            return splashAd.getEcpm();
        }
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.SIG_MOB;
    }

    @Override
    public boolean isReady() {
        if (splashAd != null) {
            return splashAd.isReady();
        }
        return false;
    }

    @Override
    public void loadAd(SASceneMV2 sScene, Context context) {
        if (!WindAds.sharedAds().isInit()) {
            if (loadListener != null) {
                loadListener.onLoadFailure(4353, "\u8bf7\u6c42\u5931\u8d25\uff0cPartner\u5f02\u5e38\u3002");
            }
            return;
        }
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(getAdnInfo().getPartnerPosId(), sScene.getUserId(), null);
        splashAd = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdClick(String placementId) {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                AdLog.logAdapter(this, "onSplashAdClose");

                // For example, a skip followed by a close gives only onAdSkip, while a close
                // without a skip gives onAdTimeOver.
                if (interactionListener != null && !skipped) {
                    interactionListener.onAdTimeOver();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                // A null error is dropped, so the load listener is not told of that failure.
                if (loadListener != null && windAdError != null) {
                    loadListener.onLoadFailure(windAdError.getErrorCode(), windAdError.getMessage());
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                if (loadListener != null) {
                    loadListener.onLoadSuccess();
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                AdLog.logAdapter(this, "onSplashAdShow" + placementId);
                // For example, two show callbacks give one onAdShow, because the first sets shown;
                // a show that arrives while the listener is null leaves shown false.
                if (interactionListener != null && !shown) {
                    shown = true;
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {
                // Show failures go to onShowFailure on the interaction listener, apart from load
                // failures on the load listener.
                if (interactionListener != null && windAdError != null) {
                    interactionListener.onShowFailure(windAdError.getErrorCode(), windAdError.getMessage());
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                AdLog.logAdapter(this, "onSplashAdSkip");
                // This is set whether or not a listener exists, so the close that follows still
                // holds back onAdTimeOver.
                skipped = true;
                if (interactionListener != null) {
                    interactionListener.onAdSkip();
                }
            }
        });
        // The load result arrives through onSplashAdLoadSuccess or onSplashAdLoadFail above.
        splashAd.loadAd();
    }

    @Override
    public void setLoadListener(LoadListener splashLoadListener) {
        loadListener = splashLoadListener;
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdMV2.InteractionListener splashAdInteractionListener) {
        this.interactionListener = splashAdInteractionListener;
    }

    @Override
    public void showSplashAdInContainer(ViewGroup container, Context context) {
        if (splashAd != null) {
            splashAd.show(container);
        }
    }

    @Override
    public void notifyBiddingWin(float secondPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 winnerAdnType, HashMap<String, Object> extras){

    }

    @Override
    public void notifyBiddingLose(float winnerPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 winnerAdnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extras){

    }
}
