// Stand-in for the YouTui base SDK's express feed ad: render hands back a plain view, shown once it is on a window.
package com.seldenix.ssp.ad.api.expressfeed;

import android.content.Context;

import com.seldenix.ssp.ad.api.BaseAllianceAd;

import org.json.JSONObject;

import adserver.AdServer;

public class SAExpressFeedAd extends BaseAllianceAd {
    private final Context context;
    private SAExpressFeedAdInteractionListener listener;

    public SAExpressFeedAd(JSONObject entry, Context context) {
        super(entry);
        this.context = context;
    }

    public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        if (context == null) {
            listener.onRenderFail(8454, "no context to render with");
            return;
        }
        adView = AdServer.creative(context, entry, v -> listener.onAdClick(), listener::onAdClose, listener::onAdShow);
        listener.onRenderSuccess(adView);
    }
}
