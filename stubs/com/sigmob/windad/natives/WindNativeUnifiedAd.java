// Stand-in for the Sigmob ad SDK's native ad loader: asks the ad server stand-in, answers on the main thread.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Collections;
import java.util.List;

import adserver.AdServer;

public final class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** The stand-in's inventory holds one ad per placement, so at most one comes back. */
    public void loadAd(int count) {
        AdServer.Ad ad = WindAds.sharedAds().request(request);
        String id = request.getPlacementId();
        AdServer.answer(() -> {
            if (ad.isError()) {
                listener.onAdError(new WindAdError(ad.error, ad.msg), id);
            } else {
                listener.onAdLoad(Collections.singletonList(new WindNativeAdData(ad)), id);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> list, String placementId);
    }
}
