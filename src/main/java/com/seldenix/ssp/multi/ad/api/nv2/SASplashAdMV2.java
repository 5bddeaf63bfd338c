/*
 * Splash ad contract that shows the ad in a caller-given container with a Context, with listener
 * events for show failure, show, click, skip and time over.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import android.content.Context;
import android.view.ViewGroup;

public interface SASplashAdMV2 extends SABaseAdMV2 {

    interface InteractionListener {

        void onShowFailure(int errCode, String errMsg);

        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdTimeOver();
    }

    void showSplashAdInContainer(ViewGroup container, Context context);

    void setSplashAdInteractionListener(InteractionListener listener);

}
