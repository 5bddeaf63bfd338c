/*
 * Callback contract for video ad lifecycle events: load, error with code and message, start, pause
 * and completion.
 */
package com.seldenix.ssp.multi.ad.api;

public interface BaseAdVideoListenerV2 {
    void onVideoLoad();
    void onVideoError(final int code, final String message);
    void onVideoStartPlay();
    void onVideoPause();
    void onVideoComplete();

}
