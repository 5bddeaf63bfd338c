// Stand-in for the FunLink ad SDK's reward video callbacks.
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewVideoListener {
    void onAdShow();

    void onSkipVideo();

    void onVideoPrepared();

    void onVideoCompleted();

    void onVideoReward(double amount);

    void onAdFailed(YdError error);

    void onAdClose();

    void onAdClick(String url);
}
