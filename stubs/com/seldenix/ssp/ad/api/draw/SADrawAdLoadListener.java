// Stand-in for the YouTui base SDK's draw load listener.
package com.seldenix.ssp.ad.api.draw;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

public interface SADrawAdLoadListener extends BaseAdLoadListener {
    void onDrawAdLoad(SADrawAd ad);
}
