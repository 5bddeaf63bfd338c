// Stand-in for the YFan ad SDK's reward video callbacks.
package com.yfanads.android.core.reward;

import com.yfanads.android.core.YFAdListener;

public interface YFRewardVideoListener extends YFAdListener {
    void onVideoComplete();

    void onVideoSkip();

    void onVideoCached();

    void onVideoCacheFailed();

    void onRewardServerInf(YFRewardServerCallBackInf callBackInf);
}
