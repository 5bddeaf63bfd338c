/*
 * A loaded splash ad, to which the caller attaches an interaction listener.
 */
package com.seldenix.ssp.multi.ad.api.splashv2;

import com.seldenix.ssp.multi.ad.api.BaseAllianceAdV2;

public interface SASplashAdV2 extends BaseAllianceAdV2 {

    void setSplashAdInteractionListener(SASplashAdInteractionListenerV2 listener);
    

}
