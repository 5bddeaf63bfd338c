/*
 * A loaded rewarded video ad, to which the caller attaches an interaction listener.
 */
package com.seldenix.ssp.multi.ad.api.rewardv2;

import com.seldenix.ssp.multi.ad.api.BaseAllianceAdV2;

public interface SARewardVideoAdV2 extends BaseAllianceAdV2 {

    void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListenerV2 listener);

}
