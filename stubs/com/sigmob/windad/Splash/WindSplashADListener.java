// Stand-in for the Sigmob ad SDK's splash callbacks.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdSkip(String placementId);
}
