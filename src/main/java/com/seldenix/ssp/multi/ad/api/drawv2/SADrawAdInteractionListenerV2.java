package com.seldenix.ssp.multi.ad.api.drawv2;

import android.view.View;

/**
 * 拉取到广告并渲染时需要实现的回调
 */
public interface SADrawAdInteractionListenerV2 {

    /**
     * 视频渲染失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onRenderFail(int errorCode, String errorMsg);

    /**
     * 视频渲染成功回调
     * @param adView 获取渲染广告页面
     */
    void onRenderSuccess(View adView);

    /**
     * 广告曝光回调
     */
    void onAdShow();

    /**
     * 广告点击回调
     */
    void onAdClick();

}
