// Stand-in for the Sigmob ad SDK's interstitial ad: asks the ad server stand-in, shows its plain creative over the app's activity.
package com.sigmob.windad.newInterstitial;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

import adserver.AdServer;

public final class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private AdServer.Ad ad;
    private boolean destroyed;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.Ad answer = WindAds.sharedAds().request(request);
        String id = request.getPlacementId();
        AdServer.answer(() -> {
            if (answer.isError()) {
                listener.onInterstitialAdLoadError(new WindAdError(answer.error, answer.msg), id);
            } else {
                ad = answer;
                listener.onInterstitialAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public String getEcpm() {
        return ad != null ? String.valueOf(ad.price()) : "";
    }

    public void show(Map<String, Object> options) {
        String id = request.getPlacementId();
        Activity activity = WindAds.sharedAds().getActivity();
        if (!isReady() || activity == null) {
            listener.onInterstitialAdShowError(new WindAdError(AdServer.NO_FILL, "no ad ready or no activity"), id);
            return;
        }
        AdServer.overlay(activity, AdServer.creative(activity, ad, v -> listener.onInterstitialAdClicked(id),
                () -> listener.onInterstitialAdClosed(id), () -> listener.onInterstitialAdShow(id)));
    }

    public void destroy() {
        destroyed = true;
    }
}
