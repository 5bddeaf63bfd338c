/*
 * Draw ad contract for ad-network wrappers: render and getAdView are declared alongside two nested
 * listener interfaces, one for render, show and click events and one for video load, error, start,
 * pause, end and progress.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import android.view.View;

public interface SADrawAdMV2 extends SABaseAdMV2 {

    void render();

    View getAdView();

    interface InteractionListener {

        void onAdRenderSuccess();

        void onAdRenderFailure(int errCode, String errMsg);

        void onAdShow();

        void onAdClick();

    }

    /**
     * Video events are kept apart from interaction events and are attached through
     * setDrawAdVideoListener.
     */
    interface VideoListener {

        void onVideoLoad();

        void onVideoError(int errCode, String errMsg);

        void onVideoStart();

        void onVideoPause();

        void onVideoEnd();

        void onVideoProgressChange(long progress, long videoTotalDuration);
    }

    void setDrawAdInteractionListener(InteractionListener listener);

    void setDrawAdVideoListener(VideoListener listener);

}
