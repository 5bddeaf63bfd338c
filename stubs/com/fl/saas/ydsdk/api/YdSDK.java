// Stand-in for the FunLink ad SDK's native (mix) ad loader: asks the ad server stand-in, answers on the main thread.
package com.fl.saas.ydsdk.api;

import android.content.Context;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.manager.YdConfig;

import adserver.AdServer;

public final class YdSDK {
    private YdSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        AdServer.Ad ad = YdConfig.isInit() ? AdServer.request(context, "funlink", params.posId) : AdServer.notInitialised(params.posId);
        AdServer.answer(() -> {
            if (ad.isError()) {
                listener.onAdFailed(new YdError(ad.error, ad.msg));
            } else {
                listener.onNativeAdLoaded(new NativeAd(context, ad));
            }
        });
    }
}
