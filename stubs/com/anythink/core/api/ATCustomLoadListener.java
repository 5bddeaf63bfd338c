// Stand-in for the Taku (AnyThink) host SDK: the host's listener for a custom adapter's load result.
package com.anythink.core.api;

public interface ATCustomLoadListener {

    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdLoadError(String errorCode, String errorMsg);
}
