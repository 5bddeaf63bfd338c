// Stand-in for the Taku (AnyThink) host SDK: base of a custom splash adapter and its event listener.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {

    public interface CustomSplashEventListener {
        void onSplashAdShow();

        void onSplashAdClicked();

        void onSplashAdDismiss();
    }

    /**
     * Set by the host before it calls show.
     */
    public CustomSplashEventListener mImpressionListener;

    public abstract void show(Activity activity, ViewGroup container);

    public abstract boolean isAdReady();
}
