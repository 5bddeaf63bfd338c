// Stand-in for the FunLink ad SDK's native ad events.
package com.fl.saas.api.mixNative;

import com.fl.saas.config.exception.YdError;

public interface NativeEventListener {
    void onAdClose(NativeAdView adView);

    void onAdFailed(NativeAdView adView, YdError error);

    void onAdClicked(NativeAdView adView);

    void onAdImpressed(NativeAdView adView);

    void onAdVideoStart(NativeAdView adView);

    void onAdVideoEnd(NativeAdView adView);

    void onAdVideoProgress(NativeAdView adView, long progress);
}
