// Stand-in for the YouTui base SDK's native self-render load listener.
package com.seldenix.ssp.ad.api.nativead;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;
import com.seldenix.ssp.ad.api.SAAllianceNativeFeedAdData;

public interface SANativeFeedAdLoadListener extends BaseAdLoadListener {
    void onNativeFeedAdLoad(SAAllianceNativeFeedAdData adData);
}
