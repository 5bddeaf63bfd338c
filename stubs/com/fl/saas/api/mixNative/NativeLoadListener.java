// Stand-in for the FunLink ad SDK's native load callback.
package com.fl.saas.api.mixNative;

import com.fl.saas.config.exception.YdError;

public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailed(YdError error);
}
