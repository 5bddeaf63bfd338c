/*
 * Handle for a loaded draw ad: listeners are set on it and render is called, and the interaction
 * listener declares the render success and failure callbacks.
 */
package com.seldenix.ssp.multi.ad.api.drawv2;

import com.seldenix.ssp.multi.ad.api.BaseAllianceAdV2;

public interface SADrawAdV2 extends BaseAllianceAdV2 {

    /**
     * 渲染广告
     */
    void render();

    /**
     * 设置广告交互监听器
     */
    void setDrawAdInteractionListener(SADrawAdInteractionListenerV2 saDrawAdInteractionListenerV2);

    /**
     * 设置广告视频播放监听器
     */
    void setDrawAdVideoListener(SADrawAdVideoListenerV2 listener);
}
