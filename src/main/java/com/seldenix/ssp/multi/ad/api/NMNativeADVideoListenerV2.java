/*
 * Callback contract for native ad video events: ready, error with code and message, start, pause
 * and end.
 */
package com.seldenix.ssp.multi.ad.api;

public interface NMNativeADVideoListenerV2 {
     void onVideoReady();
    void onVideoError(final int code, final String msg);
    void onVideoStart();
    void onVideoPause();
   void onVideoEnd();
}
