/*
 * Callback contract reporting either that an ad's resources loaded, or a failure with a code and
 * message.
 */
package com.seldenix.ssp.multi.ad.api;

public interface BaseAdLoadListenerV2 {

    void onResourceLoad();
    void onError(final int code, final String message);
}
