// Stand-in for the Taku (AnyThink) host SDK: base of a custom banner adapter and its event listener.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {

    public interface CustomBannerEventListener {
        void onBannerAdShow();

        void onBannerAdClicked();

        void onBannerAdClose();
    }

    /**
     * Set by the host before it places the banner view.
     */
    public CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();
}
