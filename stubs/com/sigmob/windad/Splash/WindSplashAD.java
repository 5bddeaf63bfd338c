// Stand-in for the Sigmob ad SDK's splash ad: asks the ad server stand-in, shows its plain creative in the container.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import adserver.AdServer;

public final class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private AdServer.Ad ad;
    private boolean destroyed;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.Ad answer = WindAds.sharedAds().request(request);
        String id = request.getPlacementId();
        AdServer.answer(() -> {
            if (answer.isError()) {
                listener.onSplashAdLoadFail(new WindAdError(answer.error, answer.msg), id);
            } else {
                ad = answer;
                listener.onSplashAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public String getEcpm() {
        return ad != null ? String.valueOf(ad.price()) : "";
    }

    public void show(ViewGroup container) {
        String id = request.getPlacementId();
        if (!isReady() || container == null) {
            listener.onSplashAdShowError(new WindAdError(AdServer.NO_FILL, "no ad ready"), id);
            return;
        }
        container.addView(AdServer.creative(container.getContext(), ad, v -> listener.onSplashAdClick(id),
                () -> listener.onSplashAdClose(id), () -> listener.onSplashAdShow(id)));
    }

    public void destroy() {
        // Only sets a flag, so isReady turns false and show reports an error; this stub frees
        // nothing, unlike Sigmob, where destroy releases the ad.
        destroyed = true;
    }
}
