/*
 * Adds to the base load listener a callback that hands over the loaded rewarded video ad.
 */
package com.seldenix.ssp.multi.ad.api.rewardv2;

import com.seldenix.ssp.multi.ad.api.BaseAdLoadListenerV2;

public interface SARewardVideoAdLoadListenerV2 extends BaseAdLoadListenerV2 {

    void onRewardVideoAdLoad(SARewardVideoAdV2 sarewardVideoAd);

}
