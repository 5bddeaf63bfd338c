package com.seldenix.ssp.multi.ad.api.expressfeedv2;

import com.seldenix.ssp.multi.ad.api.BaseAllianceAdV2;

/**
 * 信息流广告
 */
public interface SAExpressFeedAdV2 extends BaseAllianceAdV2 {

    /**
     * 获取广告创意类型
     */
    int getAdInteractionType();

    /**
     * 获取广告媒体类型
     */
    int getAdMode();

    /**
     * 渲染广告
     */
    void render();

    /**
     * 设置广告交互监听器
     */
    void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListenerV2 saExpressFeedAdInteractionListener);

    /**
     * 设置广告视频播放回调监听器
     */
    void setExpressFeedAdVideoListener(SAExpressFeedAdVideoListenerV2 listener);
}
