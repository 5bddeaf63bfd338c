/*
 * Initializes the partner SDK once for the app. Before the SDK init call, it copies privacy
 * switches and device-identifier settings from the alliance init params into the YdConfig
 * singleton and a YdParamConfig. Success or failure goes back through the base partner callbacks.
 * Success is read from YdConfig's init state, not from a return value.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.fl.saas.base.bean.CustomLocation;
import com.fl.saas.ydsdk.manager.YdConfig;
import com.fl.saas.ydsdk.manager.YdParamConfig;

public class FunLinkSDKManager extends AdnPartnerBase {

    @Override
    public void init(Context context) {
        try {
            // If this partner or the SDK itself is already initialized, success is reported
            // without initializing again, so repeated calls are harmless.
            if (isInit() || YdConfig.isInit()) {
                callInitSuccess();
                return;
            }
            // Without init params nothing is configured and init fails with code -1.
            SAAllianceAdInitParamsV2 paramsV2 = getParamsV2();
            YdParamConfig.Builder builder = new YdParamConfig.Builder();
            if (paramsV2 != null) {
                // These global switches are set on the singleton before init so they are in place
                // when the SDK starts.
                YdConfig.getInstance().setEnableCollectAppInstallStatus(paramsV2.isCanUseInstallAppList());
                YdConfig.getInstance().setPersonalizedState(paramsV2.isEnablePersonalized());
                builder.setCanUseAndroid(false);
                builder.setCustomAndroidId(paramsV2.getCustomAndroidId());
                builder.setCanUseMac(paramsV2.isEnableMac());
                builder.setCustomMac(paramsV2.getCustomMac());
                builder.setCanUseIMEI(paramsV2.isEnableIMEI());
                builder.setCustomIMEI(paramsV2.getCustomIMEI());
                builder.setCanUseIMSI(paramsV2.isEnableIMEI());
                builder.setCanUseLocation(paramsV2.isEnableLocation());
                // A custom location needs at least two entries, used as the two CustomLocation
                // arguments; e.g. {30.5, 114.3} gives CustomLocation(30.5, 114.3), and a
                // one-element array is skipped.
                if (paramsV2.getCustomLocation() != null && paramsV2.getCustomLocation().length >= 2) {
                    double[] location = paramsV2.getCustomLocation();
                    builder.setCustomLocation(new CustomLocation(location[0], location[1]));
                }
                builder.setCanUseSensor(paramsV2.isEnableShake());
                builder.setCanUseOaid(paramsV2.isEnableOAID());
                builder.setCustomOaid(paramsV2.getCustomOAID());

                YdConfig.getInstance().init(context, getPartnerAppId(), "", builder.build(), paramsV2.isEnableDebugMode());
                // Success is decided by checking the SDK's init flag after the call.
                if (YdConfig.isInit()) {
                    callInitSuccess();
                } else {
                    callInitFailed(4358, "FunLink init fail");
                }
            } else {
                callInitFailed(-1, "init params is null");
            }
        } catch (Exception e) {
            // Any exception during setup becomes an init failure carrying the exception message.
            callInitFailed(4358, "init error:" + e.getMessage());
        }
    }

    /**
     * Reports the partner SDK version as a fixed string.
     */
    public String getPartnerVer() {
        return "2.8.8";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FL;
    }

}
