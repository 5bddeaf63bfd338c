// Stand-in for the YouTui base SDK's splash ad: a plain view in the container; its close control skips.
package com.seldenix.ssp.ad.api.splash;

import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.BaseAllianceAd;

import org.json.JSONObject;

import adserver.AdServer;

public class SASplashAd extends BaseAllianceAd {
    private SASplashAdInteractionListener listener;

    public SASplashAd(JSONObject entry) {
        super(entry);
    }

    public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        adView = AdServer.creative(container.getContext(), entry, v -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (listener != null) listener.onAdSkip();
        }, null);
        container.addView(adView);
        if (listener != null) listener.onAdShow();
    }
}
