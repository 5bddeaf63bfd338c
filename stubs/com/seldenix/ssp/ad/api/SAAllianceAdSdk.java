// Stand-in for the YouTui base SDK's entry point.
package com.seldenix.ssp.ad.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import adserver.AdServer;

public class SAAllianceAdSdk {
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();

    /** Succeeds, on the main thread after the call returns, when the app id is non-empty. */
    public static void init(String appId, Context context, SAAllianceAdInitParams params, YTAdInitSdkListener listener) {
        AdServer.remember(context);
        if (params != null && params.isDebug()) {
            Log.d(SAAllianceAd.TAG, "init appId:" + appId + " params:" + params);
        }
        AdServer.answer(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.initResult(false, "appId is empty");
            } else {
                listener.initResult(true, "");
            }
        });
    }

    public static String getYouTuiADNSDKVersion() {
        return "stand-in";
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
