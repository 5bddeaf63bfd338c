// Stand-in for the Taku (AnyThink) host SDK: base of a custom reward video adapter and its event listener.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {

    public interface CustomRewardedVideoEventListener {
        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayEnd();

        void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg);

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdPlayClicked();

        void onReward();
    }

    /**
     * Set by the host before it calls show.
     */
    public CustomRewardedVideoEventListener mImpressionListener;

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();
}
