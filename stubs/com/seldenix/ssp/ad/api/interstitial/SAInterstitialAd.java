// Stand-in for the YouTui base SDK's interstitial ad: a plain view over the activity's content.
package com.seldenix.ssp.ad.api.interstitial;

import android.app.Activity;

import com.seldenix.ssp.ad.api.BaseAllianceAd;

import org.json.JSONObject;

import adserver.AdServer;

public class SAInterstitialAd extends BaseAllianceAd {
    private SAInterstitialAdInteractionListener listener;

    public SAInterstitialAd(JSONObject entry) {
        super(entry);
    }

    public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (activity == null) {
            if (listener != null) listener.onAdError(8454, "no activity to show in");
            return;
        }
        adView = AdServer.creative(activity, entry, v -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (listener != null) listener.onAdDismiss();
        }, null);
        AdServer.overlay(activity, adView);
        if (listener != null) listener.onAdShow();
    }
}
