// Stand-in for the YouTui base SDK's draw ad: render hands back a plain view, shown once it is on a window.
package com.seldenix.ssp.ad.api.draw;

import android.content.Context;

import com.seldenix.ssp.ad.api.BaseAllianceAd;

import org.json.JSONObject;

import adserver.AdServer;

public class SADrawAd extends BaseAllianceAd {
    private final Context context;
    private SADrawAdInteractionListener listener;
    private SADrawAdVideoListener videoListener;

    public SADrawAd(JSONObject entry, Context context) {
        super(entry);
        this.context = context;
    }

    public void setDrawAdInteractionListener(SADrawAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDrawAdVideoListener(SADrawAdVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        if (context == null) {
            listener.onRenderFail(8454, "no context to render with");
            return;
        }
        adView = AdServer.creative(context, entry, v -> listener.onAdClick(), null, () -> {
            listener.onAdShow();
            if (videoListener != null && entry.optBoolean("video")) {
                videoListener.onVideoStartPlay();
            }
        });
        listener.onRenderSuccess(adView);
    }
}
