/*
 * Splash load callbacks on top of the base listener: the loaded ad, or a timeout.
 */
package com.seldenix.ssp.multi.ad.api.splashv2;

import com.seldenix.ssp.multi.ad.api.BaseAdLoadListenerV2;

public interface SASplashAdLoadListenerV2 extends BaseAdLoadListenerV2 {

        void onSplashAdLoad(SASplashAdV2 splashAd);

        void onTimeOut();
        

}
