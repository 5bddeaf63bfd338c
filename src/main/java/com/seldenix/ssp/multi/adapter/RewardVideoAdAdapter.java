/*
 * Adapts an SARewardAdMV2 to the SARewardVideoAdV2 interface, passing destroy and eCPM calls
 * straight to it. Interaction events reach the given listener through an anonymous callback that
 * null-checks it on each event. Show, close, click and reward events pass through as they are.
 */
package com.seldenix.ssp.multi.adapter;

import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;

public class RewardVideoAdAdapter implements SARewardVideoAdV2 {

    /**
     * Public and not final, so it can be replaced after construction. It must be non-null, since
     * each method uses it without a check.
     */
    public SARewardAdMV2 rewardAd;

    public RewardVideoAdAdapter(SARewardAdMV2 rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void destroy() {
        rewardAd.destroy();
    }

    @Override
    public String getECPM() {
        return rewardAd.getEcpm();
    }

    @Override
    public void setRewardVideoAdInteractionListener(final SARewardVideoAdInteractionListenerV2 listener) {
        rewardAd.setRewardAdInteractionListener(new SARewardAdMV2.InteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            // The listener's onVideoError takes no arguments, so the code and message are dropped
            // and any ad error reaches the listener only as a video error.
            @Override
            public void onAdError(int code, String message) {
                if (listener != null) {
                    listener.onVideoError();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            // The reward info object from the wrapped ad is handed on as it is, with no copy or
            // checks.
            @Override
            public void onAdRewardVerify(RewardInfoV2 rewardBean) {
                if (listener != null) {
                    listener.onRewardVerify(rewardBean);
                }
            }
        });
    }

    @Override
    public String getAdPlatformType() {
        return "";
    }
}
