/*
 * Initializes the alliance ad SDK for this partner and reports the outcome through the base
 * class's callInitSuccess and callInitFailed. If the base already reports the SDK as initialized,
 * success is signalled at once. Otherwise the privacy and identity settings from the V2 init
 * parameters are copied onto the SDK's builder, and init runs asynchronously with the app id.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.content.Context;

import com.seldenix.ssp.ad.api.SAAllianceAdInitParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.YTAdInitSdkListener;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;

public class YouTuiSDKManager extends AdnPartnerBase {


    @Override
    public void init(Context context) {
        // A repeated init still produces a success callback for the caller, without initializing
        // the SDK again.
        if (isInit()) {
            callInitSuccess();
            return;
        }
        SAAllianceAdInitParamsV2 setup = getParamsV2();

        // Each flag and custom value maps one-to-one from the V2 settings; an option added to
        // SAAllianceAdInitParamsV2 has no effect until it is copied here.
        SAAllianceAdInitParams.Builder builder = new SAAllianceAdInitParams.Builder();
        builder.setDebug(setup.isEnableDebugMode());
        builder.setEnablePersonalized(setup.isEnablePersonalized());
        builder.enableUnderageMode(setup.isEnableUnderageMode());
        builder.setCanUseInstallAppList(setup.isCanUseInstallAppList());
        builder.setCanUseCarrier(setup.isEnableCarrier());
        builder.setCanUseIMei(setup.isEnableIMEI());
        builder.setCanUseLocation(setup.isEnableLocation());
        builder.setCanUseMac(setup.isEnableMac());
        builder.setCanUseOaid(setup.isEnableOAID());
        builder.setCanUseWifiState(setup.isEnableWifiState());
        builder.setCustomCarrier(setup.getCustomCarrierType());
        builder.setCustomImei(setup.getCustomIMEI());
        builder.setCustomUserId(setup.getUserId());
        builder.setCustomOaid(setup.getCustomOAID());
        builder.setCustomLocation(setup.getCustomLocation());
        builder.setCustomMacAddress(setup.getCustomMac());
        builder.setEnableWeChatMiniProgram(setup.isEnableWeChatMiniProgram());
        SAAllianceAdInitParams initParams = builder.build();
        // The result arrives later in initResult; a failure is reported with code 4358 and the
        // SDK's own message.
        SAAllianceAdSdk.init(getAppId(), context, initParams, new YTAdInitSdkListener() {
            @Override
            public void initResult(boolean success, String msg) {
                AdLog.logDebug("YouTuiSDKManager", "初始化SDK异步结束：" + (success ? "成功" : "失败") + "  errorMsg  " + msg);
                if (success) {
                    callInitSuccess();
                } else {
                    callInitFailed(4358, msg);
                }

            }
        });
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    public String getPartnerVer() {
        return SAAllianceAdSdk.getYouTuiADNSDKVersion();
    }
}
