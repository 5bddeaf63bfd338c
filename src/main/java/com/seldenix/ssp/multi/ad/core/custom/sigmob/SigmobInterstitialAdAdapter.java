/*
 * Adapts a Sigmob WindNewInterstitialAd to the SDK's InterstitialAdBase. loadAd checks that the
 * Sigmob SDK is initialised, builds a request from the partner position id and the scene's user
 * id, and starts the load with this object as listener. Load callbacks go to the load listener,
 * and show, click, close and show-error callbacks go to the interaction listener. The
 * interstitialAd field is the shared state that isReady, getEcpm, the show method and destroy all
 * read, and destroy clears it.
 */
package com.seldenix.ssp.multi.ad.core.custom.sigmob;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import java.util.HashMap;

public class SigmobInterstitialAdAdapter extends InterstitialAdBase implements WindNewInterstitialAdListener {
    public WindNewInterstitialAd interstitialAd;

    public InterstitialLoadListener loadListener;
    public SAInterstitialAdMV2.InteractionListener interactionListener;

    @Override
    public void setInterstitialAdInteractionListener(SAInterstitialAdMV2.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setLoadListener(InterstitialLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void notifyBiddingLose(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> adaptersParas) {

    }

    @Override
    public void notifyBiddingWin(float secPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> adaptersParas) {

    }

    @Override
    public boolean isReady() {
        // Readiness comes from the Sigmob ad object; before loadAd or after destroy there is none,
        // so the result is false.
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public String getEcpm() {
        // An empty string stands for no price whenever no ad object exists.
        return interstitialAd != null ? interstitialAd.getEcpm() : "";
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.SIG_MOB;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // Without an initialised Sigmob SDK no request is made, and the load fails at once with
        // code 4353.
        if (!WindAds.sharedAds().isInit()) {
            //Sigmob not ready
            if (this.loadListener != null) {
                this.loadListener.onLoadFail(4353, "请求失败，Partner异常。");
            }
            return;
        }

        // The third request argument is passed as null.
        WindNewInterstitialAdRequest windNewInterstitialAdRequest = new WindNewInterstitialAdRequest(getAdnInfo().getPartnerPosId(), scene.getUserId(),null);
        // Each load replaces interstitialAd, so readiness, price and show all refer to the latest
        // request only.
        interstitialAd = new WindNewInterstitialAd(windNewInterstitialAdRequest);
        interstitialAd.setWindNewInterstitialAdListener(this);

        interstitialAd.loadAd();
    }

    @Override
    public void showInterstitialAdInActivity(Activity activity) {

        try {
            if (this.interstitialAd != null) {
                // An exception thrown by show is printed and reported as error 8454.
                this.interstitialAd.show(null);
            } else {
                // Calling show before loadAd, or after destroy, reports error 8454 through the
                // interaction listener instead of throwing.
                if (interactionListener != null) {
                    interactionListener.onAdError(8454, "渲染失败。");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (interactionListener != null) {
                interactionListener.onAdError(8454, "渲染失败。");
            }
        }
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        // Sigmob's close event is forwarded as a dismiss.
        if (interactionListener != null) {
            interactionListener.onAdDismiss();
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
        // A load error that arrives with a null WindAdError is not forwarded, so the load listener
        // hears nothing for it.
        if (loadListener != null && windAdError != null) {
            loadListener.onLoadFail(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
    }

    /**
     * Preload results are ignored; only the load success and load error callbacks report to the
     * load listener.
     */
    @Override
    public void onInterstitialAdPreLoadFail(String placementId) {

    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String placementId) {

    }

    @Override
    public void onInterstitialAdShow(String placementId) {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
        // As with load errors, a show error with a null WindAdError is not forwarded.
        if (interactionListener != null && windAdError != null) {
            interactionListener.onAdError(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

}
