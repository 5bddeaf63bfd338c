/*
 * Rewarded ad contract shown in an Activity; its listener adds a reward verification callback
 * carrying RewardInfoV2 to show, click, close and error events.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import android.app.Activity;

import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;

public interface SARewardAdMV2 extends SABaseAdMV2 {

    interface InteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdClose();

        /**
         * 奖励验证回调
         */
        void onAdRewardVerify(RewardInfoV2 rewardInfo);

        void onAdError(int code, String msg);
    }

    void showRewardAdInActivity(Activity activity);

    void setRewardAdInteractionListener(InteractionListener interactionListener);
}
