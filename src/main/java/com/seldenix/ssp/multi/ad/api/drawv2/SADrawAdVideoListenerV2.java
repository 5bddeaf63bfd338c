package com.seldenix.ssp.multi.ad.api.drawv2;

import com.seldenix.ssp.multi.ad.api.BaseAdVideoListenerV2;

/**
 * Adds playback progress to the video callbacks inherited from BaseAdVideoListenerV2.
 */
public interface SADrawAdVideoListenerV2 extends BaseAdVideoListenerV2 {

    /**
     * 视频播放进度改变回调
     *
     * @param current 当前播放位置
     * @param duration 视频时长
     */
    void onVideoProgressChange(long current, long duration);
}
