/*
 * Callbacks for a shown rewarded video: display, close, click, video end or error, and the reward
 * check result.
 */
package com.seldenix.ssp.multi.ad.api.rewardv2;

import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;

public interface SARewardVideoAdInteractionListenerV2 {

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardInfoV2 rewardInfo);
}
