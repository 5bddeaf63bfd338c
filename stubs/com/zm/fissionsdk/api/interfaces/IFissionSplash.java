// Stand-in for the Fission ad SDK's splash ad.
package com.zm.fissionsdk.api.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface IFissionSplash {
    int getECpm();

    void destroy();

    boolean isReady();

    void setSplashInteractionListener(SplashInteractionListener listener);

    void showSplash(ViewGroup container);

    interface SplashInteractionListener {
        void onClick(View view);

        void onShow();

        void onShowFailed(int code, String msg);

        void onSkip();

        void onPresent();

        void onClose();
    }
}
