// Stand-in for the YFan ad SDK's reward video.
package com.yfanads.android.core.reward;

import android.app.Activity;
import android.content.Context;

import com.yfanads.android.core.YFAdBase;

public final class YFAdRewardAds extends YFAdBase {
    private final YFRewardVideoListener listener;
    private final String userId;

    public YFAdRewardAds(Context context, YFRewardVideoListener listener, String userId) {
        super(context, listener);
        this.listener = listener;
        this.userId = userId;
    }

    /** Closing counts as played to the end: complete, the server's reward notice, then close. */
    public void showAds(Activity activity) {
        show(activity, null, () -> {
            listener.onVideoComplete();
            listener.onRewardServerInf(new YFRewardServerCallBackInf() {
            });
            listener.onAdClosed();
        });
    }
}
