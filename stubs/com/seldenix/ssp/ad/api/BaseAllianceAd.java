// Stand-in for the YouTui base SDK: what each of its loaded ads shares (price, view, release).
package com.seldenix.ssp.ad.api;

import android.view.View;

import org.json.JSONObject;

import adserver.AdServer;

public abstract class BaseAllianceAd {
    protected final JSONObject entry;
    protected View adView;

    protected BaseAllianceAd(JSONObject entry) {
        this.entry = entry;
    }

    /** The inventory entry's price, in cents. */
    public String getECPM() {
        return entry.optString("price");
    }

    public void destroy() {
        AdServer.remove(adView);
        adView = null;
    }
}
