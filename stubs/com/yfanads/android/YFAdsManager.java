// Stand-in for the YFan ad SDK's entry point: keeps the config that its ads' requests need.
package com.yfanads.android;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import adserver.AdServer;

public final class YFAdsManager {
    private static final YFAdsManager INSTANCE = new YFAdsManager();
    private Application application;
    private YFAdsConfig config;

    public static YFAdsManager getInstance() {
        return INSTANCE;
    }

    public YFAdsConfig getYFAdsConfig() {
        return config;
    }

    public void init(Application application, YFAdsConfig config) {
        this.application = application;
        this.config = config;
    }

    /** Asks the ad server stand-in for a slot; without an init that had an app id, nothing is asked. */
    public AdServer.Ad request(Context context, String posId) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return AdServer.notInitialised(posId);
        }
        return AdServer.request(context != null ? context : application, "yfan", posId);
    }
}
