/*
 * Contract for a partner SDK adapter: initConfig stores the app id, init params and config, and
 * init runs with or without a listener. The wrappers' loadAd checks isInit before loading.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.bean.MultiADNConfigInfo;
import com.seldenix.ssp.multi.adtype.AdPlatform;

public interface PartnerAdapter {
    AdPlatform getPartner();
    void init(Context context);

    Context getContext();

    SAAllianceAdInitParamsV2 getParamsV2();

    MultiADNConfigInfo getConfigInfo();

    String getPartnerAppId();

    String getExtInfo();

    void init(Context context, AdnPartnerBase.PartnerInitListener listener);

    void initConfig(String appId, SAAllianceAdInitParamsV2 initParams, MultiADNConfigInfo configInfo);

    boolean isInit();
}
