/*
 * Initialises the Fission SDK from the partner app id, a token taken from the ext info, and the
 * alliance init params, and reports the result through callInitSuccess or callInitFailed. The
 * checks run in a fixed order: a null id or token fails with -1, an SDK that isInit reports as
 * started succeeds at once, null params fail with -1, and only then is FissionSdk.init called. The
 * SDK reports its own result asynchronously through InitCallback, while exceptions thrown while
 * building the config or starting init are reported as 4358. createRuntime gives the SDK device
 * values taken from the params or fixed numbers, and createSensitivityController turns the params'
 * enable flags into SDK permission switches.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.content.Context;
import android.text.TextUtils;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.zm.fissionsdk.api.FissionConfig;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSensitivityController;
import com.zm.fissionsdk.api.interfaces.IFissionRuntime;
import com.zm.fissionsdk.api.interfaces.IFissionWxMiniProgramListener;

public class FissionSDKManager extends AdnPartnerBase {

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FISSION;
    }

    /**
     * The version string comes straight from the SDK.
     */
    public String getPartnerVer() {
        return FissionSdk.getSdkVersionName();
    }

    @Override
    public void init(Context context) {
        String appID = getPartnerAppId();
        // The partner's ext info is used as the SDK token.
        String appToken = getExtInfo();
        // Only null is rejected here; empty strings are passed on to the SDK.
        if (appID == null || appToken == null) {
            callInitFailed(-1, "appId or appToken is null");
            return;
        }
        // This runs after the credential check, so missing credentials still fail even when the
        // SDK is already started.
        if (isInit()) {
            callInitSuccess();
            return;
        }
        try {
            SAAllianceAdInitParamsV2 params = getParamsV2();
            // Missing params fail with -1, like a missing id or token.
            if (params == null) {
                callInitFailed(-1, "init params is null");
                return;
            }
            // Called only after params is known to be non-null, which createSensitivityController
            // needs because it reads params without a null check.
            FissionSdk.init(context,new FissionConfig.Builder()
                    .setAppId(appID)
                    .setToken(appToken)
                    .setDebug(params.isEnableDebugMode())
                    .setAllowShowNotification(false) // 不显示下载通知
                    .setWxMiniProgramListener(new IFissionWxMiniProgramListener() {
                        // Both mini-program launch callbacks are empty, so any such launch request
                        // from the SDK is ignored here.
                        @Override
                        public void onLaunchWechatMinProgram(String userName, String path, String scene) {
                        }

                        @Override
                        public void onLaunchWxOpenBusinessView(String openBusinessData, String extraData) {
                        }
                    })
                    .setShowDownloadToast(false)// 不显示下载进度的Toast
                    .setFissionRuntime(createRuntime(params)) // 透传设备信息
                    .setSensitivityController(createSensitivityController(params)) // 设备隐私权限开关
                    .addGlobalConfig("personalRecommend", params.isEnablePersonalized())// 是否允许个性化广告推荐
                    .addGlobalConfig("sensorEnable", params.isEnableShake())// 是否允许使用传感器
                    .setSupportMultiProcess(false)// 不支持多进程
                            .build(),
                    new FissionSdk.InitCallback() {
                        @Override
                        public void onFailed(int code, String msg) {
                            AdLog.logDebug("FissionSDKManager", "Fission SDK Init onFailed code:" + code + " msg:" + msg);
                            // The SDK's own code and message are passed through unchanged.
                            callInitFailed(code, msg);
                        }

                        @Override
                        public void onSuccess() {
                            AdLog.logDebug("FissionSDKManager", "Fission SDK Init onSuccess");
                            callInitSuccess();
                        }
                    });
        } catch (Exception e) {
            // Only synchronous failures land here, with code 4358 and the exception message;
            // failures after init has started arrive through onFailed instead.
            callInitFailed(4358, "init error:" + e.getMessage());
        }
    }

    /**
     * Each getter reads params when the SDK calls it, not when the runtime is built, and each one
     * guards against null params on its own.
     */
    public final IFissionRuntime createRuntime(SAAllianceAdInitParamsV2 params) {
        return new IFissionRuntime() {

            /**
             * 获取运营商类型
             */
            @Override
            public int getCarrier() {
                // 固定值
                return 1;
            }

            @Override
            public String getAndroidId() {
                // With no custom Android id, an empty string is given rather than null.
                if (params == null || params.getCustomAndroidId() == null) {
                    return "";
                }
                return params.getCustomAndroidId();
            }

            @Override
            public String getOAid() {
                // Precedence: a non-empty custom OAID is returned first; otherwise, if OAID use is
                // disabled, the fixed constant below is returned; otherwise an empty string. For
                // example, with no custom OAID and OAID disabled the result is the constant, and
                // with OAID enabled it is "".
                if (params == null) {
                    return "";
                }
                if (!TextUtils.isEmpty(params.getCustomOAID())) {
                    return params.getCustomOAID();
                } else if (!params.isEnableOAID()) {
                    return "00000000000000000000000000000001";
                }
                return "";
            }

            @Override
            public double getLatitude() {
                // 自定义上传地理位置信息
                if (params == null || params.getCustomLocation() == null || params.getCustomLocation().length < 2) {
                    return 0;
                }
                return params.getCustomLocation()[0];
            }

            @Override
            public double getLongitude() {
                if (params == null || params.getCustomLocation() == null || params.getCustomLocation().length < 2) {
                    return 0;
                }
                return params.getCustomLocation()[1];
            }

            @Override
            public int getNetworkType() {
                // 固定值
                return 2;
            }

            @Override
            public String getUid() {
                // No user id is supplied, and isLogin always reports true.
                return "";
            }

            @Override
            public boolean isLogin() {
                return true;
            }

            @Override
            public String getImei() {
                // Uses TextUtils.isEmpty, so an empty custom IMEI also yields "", while the MAC
                // getter below only checks for null and passes an empty string through.
                if (params == null || TextUtils.isEmpty(params.getCustomIMEI())) {
                    return "";
                }
                return params.getCustomIMEI();
            }

            @Override
            public String getMac() {
                if (params == null || params.getCustomMac() == null) {
                    return "";
                }
                return params.getCustomMac();
            }

            @Override
            public int getDeviceType() {
                return 1;
            }


        };
    }

    /**
     * Each SDK permission switch copies one enable flag from params, with phone-state access tied
     * to the IMEI flag and network-state access tied to the Wi-Fi flag.
     */
    public final FissionSensitivityController createSensitivityController(SAAllianceAdInitParamsV2 params) {
        return new FissionSensitivityController.Builder()
                .setCanGetAndroidId(params.isEnableAndroidId())
                .setCanGetOaid(params.isEnableOAID())
                .setCanGetLocation(params.isEnableLocation())
                .setCanReadPhoneState(params.isEnableIMEI())
                .setCanGetNetworkState(params.isEnableWifiState())
                .setCanGetAppList(params.isCanUseInstallAppList())
                .build();
    }
}
