// Stand-in for the YouTui base SDK's banner: a plain view, handed back at load, shown once it is on a window.
package com.seldenix.ssp.ad.api.banner;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.ad.api.BaseAllianceAd;

import org.json.JSONObject;

import adserver.AdServer;

public class SABannerAd extends BaseAllianceAd {
    private SABannerAdInteractionListener listener;

    public SABannerAd(JSONObject entry, Context context) {
        super(entry);
        if (context != null) {
            adView = AdServer.creative(context, entry, v -> {
                if (listener != null) listener.onAdClick();
            }, () -> {
                if (listener != null) listener.onAdClose();
            }, () -> {
                if (listener != null) listener.onAdShow();
            });
        }
    }

    public View getView() {
        return adView;
    }

    public void setBannerAdInteractionListener(SABannerAdInteractionListener listener) {
        this.listener = listener;
    }
}
