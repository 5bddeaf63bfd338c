package com.seldenix.ssp.multi.ad.api.nativeadv2;

import com.seldenix.ssp.multi.ad.api.BaseAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceNativeFeedAdDataV2;

/**
 * 普通信息流广告监听器
 */
public interface SANativeFeedAdLoadListenerV2 extends BaseAdLoadListenerV2 {

    /**
     * 普通信息流广告获取成功回调
     */
    void onNativeFeedAdLoad(SAAllianceNativeFeedAdDataV2 nativeFeedAdData);
}
