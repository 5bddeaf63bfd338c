package com.seldenix.ssp.multi.ad.api.drawv2;

import com.seldenix.ssp.multi.ad.api.BaseAdLoadListenerV2;

/**
 * 拉取广告请求需要实现的回调
 */
public interface SADrawAdLoadListenerV2 extends BaseAdLoadListenerV2 {

    /**
     * 广告获取成功回调
     */
    void onDrawAdLoad(SADrawAdV2 saDrawAd);
}
