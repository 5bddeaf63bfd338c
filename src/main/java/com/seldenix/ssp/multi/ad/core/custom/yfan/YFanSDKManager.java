/*
 * Initializes the SDK. A call made once isInit is true reports success at once, and a null context
 * or missing init params report failure code 4358. Otherwise the privacy and device-id options
 * from the init params are mapped onto an SDK config and passed to YFAdsManager.
 */
package com.seldenix.ssp.multi.ad.core.custom.yfan;

import android.app.Application;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.yfanads.android.YFAdsConfig;
import com.yfanads.android.YFAdsManager;

public class YFanSDKManager extends AdnPartnerBase {

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.Y_FAN;
    }

    /**
     * Reads the version from the config held by the YFAdsManager singleton.
     */
    public String getPartnerVer() {
        return YFAdsManager.getInstance().getYFAdsConfig().getVersion();
    }

    @Override
    public void init(Context context) {

        if (isInit()){
            callInitSuccess();
            return;
        }
        if(context==null){
            callInitFailed(4358, "初始化失败，msg:" + "Context is null");
            return;
        }
        SAAllianceAdInitParamsV2 paramsV2=getParamsV2();
        if(paramsV2!=null){
            // Personalization is inverted into a limit flag: enabled personalization gives
            // setLimitPersonal(false), and disabled gives true.
            YFAdsConfig config = new YFAdsConfig.YFAdsConfigBuilder(getPartnerAppId())
                    .setCanUseLocation(paramsV2.isEnableLocation())
                    .setCanUsePhoneState(paramsV2.isEnableIMEI())
                    .setDevImei(paramsV2.getCustomIMEI())
                    .setCanUseOaid(paramsV2.isEnableOAID())
                    .setDevOaid(paramsV2.getCustomOAID())
                    .setCanUseAppList(paramsV2.isCanUseInstallAppList())
                    .setLimitPersonal(!paramsV2.isEnablePersonalized())
                    .setCanUseAndroidId(paramsV2.isEnableAndroidId())
                    .builder();
            // The SDK init call takes an Application, so the application context is cast to one.
            YFAdsManager.getInstance().init((Application) context.getApplicationContext(), config);
            // Success is reported as soon as init returns.
            callInitSuccess();
        } else {
            callInitFailed(4358, "初始化失败，msg:" + "initParams is null");
        }


    }
}
