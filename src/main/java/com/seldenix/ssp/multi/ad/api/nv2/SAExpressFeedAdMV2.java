/*
 * Express feed ad contract with render, getAdView and a single interaction listener that, unlike
 * the draw ad's, also reports show failure and close.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import android.view.View;

public interface SAExpressFeedAdMV2 extends SABaseAdMV2 {

    void render();

    View getAdView();

    interface InteractionListener {

        void onAdRenderSuccess();

        void onAdRenderFailure(int errCode, String errMsg);

        void onAdShow();

        void onAdShowFailure(int errCode, String errMsg);

        void onAdClick();

        void onAdClose();
    }

    void setInteractionListener(InteractionListener listener);

}
