// Stand-in for the YouTui base SDK's reward video load listener.
package com.seldenix.ssp.ad.api.reward;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

public interface SARewardVideoAdLoadListener extends BaseAdLoadListener {
    void onRewardVideoAdLoad(SARewardVideoAd ad);
}
