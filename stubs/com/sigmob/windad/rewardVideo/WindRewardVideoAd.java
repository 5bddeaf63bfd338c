// Stand-in for the Sigmob ad SDK's reward video: asks the ad server stand-in, plays its plain creative over the app's activity.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

import adserver.AdServer;

public final class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private AdServer.Ad ad;
    private boolean destroyed;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.Ad answer = WindAds.sharedAds().request(request);
        String id = request.getPlacementId();
        AdServer.answer(() -> {
            if (answer.isError()) {
                listener.onRewardAdLoadError(new WindAdError(answer.error, answer.msg), id);
            } else {
                ad = answer;
                listener.onRewardAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public String getEcpm() {
        return ad != null ? String.valueOf(ad.price()) : "";
    }

    /** Closing counts as played to the end: play end, reward, then close. */
    public void show(Map<String, Object> options) {
        String id = request.getPlacementId();
        Activity activity = WindAds.sharedAds().getActivity();
        if (!isReady() || activity == null) {
            listener.onRewardAdPlayError(new WindAdError(AdServer.NO_FILL, "no ad ready or no activity"), id);
            return;
        }
        AdServer.overlay(activity, AdServer.creative(activity, ad, v -> listener.onRewardAdClicked(id), () -> {
            listener.onRewardAdPlayEnd(id);
            // The reward info always says rewarded, because the close handler runs this whole
            // sequence no matter how long the creative was on screen.
            listener.onRewardAdRewarded(new WindRewardInfo(true), id);
            listener.onRewardAdClosed(id);
        }, () -> listener.onRewardAdPlayStart(id)));
    }

    public void destroy() {
        destroyed = true;
    }
}
