/*
 * Callback contract for a native ad, notified when the ad is exposed and when it is clicked.
 */
package com.seldenix.ssp.multi.ad.api;

public interface NMNativeADEventListenerV2 {
    void onAdExposed();
    void onAdClicked();
}
