// Stand-in for the Taku (AnyThink) host SDK: base of a custom interstitial adapter and its event listener.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {

    public interface CustomInterstitialEventListener {
        void onInterstitialAdShow();

        void onInterstitialAdClicked();

        void onInterstitialAdClose();

        void onInterstitialAdVideoError(String errorCode, String errorMsg);

        void onInterstitialAdVideoStart();

        void onInterstitialAdVideoEnd();
    }

    /**
     * Set by the host before it calls show.
     */
    public CustomInterstitialEventListener mImpressListener;

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();
}
