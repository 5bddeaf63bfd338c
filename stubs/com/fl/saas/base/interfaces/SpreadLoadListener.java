// Stand-in for the FunLink ad SDK's splash load callback.
package com.fl.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onADLoaded(SpreadAd ad);

    interface SpreadAd {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup container);
    }
}
