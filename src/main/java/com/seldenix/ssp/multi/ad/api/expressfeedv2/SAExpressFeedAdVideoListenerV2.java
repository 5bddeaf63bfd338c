/*
 * Adds a video-resume callback to the shared base video listener.
 */
package com.seldenix.ssp.multi.ad.api.expressfeedv2;

import com.seldenix.ssp.multi.ad.api.BaseAdVideoListenerV2;

public interface SAExpressFeedAdVideoListenerV2 extends BaseAdVideoListenerV2 {

    void onVideoResume();
}
