// Stand-in for the YouTui base SDK's reward video events.
package com.seldenix.ssp.ad.api.reward;

import com.seldenix.ssp.ad.bean.RewardInfo;

public interface SARewardVideoAdInteractionListener {
    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onVideoError();

    void onVideoComplete();

    void onRewardVerify(RewardInfo rewardInfo);
}
