// Stand-in for the Fission ad SDK's interstitial ad.
package com.zm.fissionsdk.api.interfaces;

import android.app.Activity;
import android.view.View;

public interface IFissionInterstitial {
    int getECpm();

    void destroy();

    void setInterstitialInteractionListener(InterstitialInteractionListener listener);

    void showInterstitial(Activity activity);

    interface InterstitialInteractionListener {
        void onClick(View view);

        void onClose();

        void onShow();

        void onShowFailed(int code, String msg);
    }
}
