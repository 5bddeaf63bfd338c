package com.seldenix.ssp.multi.ad.api.expressfeedv2;

import com.seldenix.ssp.multi.ad.api.BaseAdLoadListenerV2;

import java.util.List;

/**
 * 信息流广告请求监听器
 */
public interface SAExpressFeedAdLoadListenerV2 extends BaseAdLoadListenerV2 {

    /**
     * 信息流广告获取成功回调
     */
    void onExpressFeedAdLoad(List<SAExpressFeedAdV2> saExpressFeedAds);
}
