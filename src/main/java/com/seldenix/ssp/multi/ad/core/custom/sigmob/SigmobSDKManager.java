/*
 * Initialises the shared WindAds SDK for the mediation layer and reports the outcome through the
 * base class's callInitSuccess and callInitFailed. When the SDK is already initialised it reports
 * success at once. Otherwise it needs the partner app id, the ext info used as the app key, and
 * the V2 init params, and it fails with -1 when any of these is null. The params set the debug,
 * personalisation and shake switches and back a custom controller that answers the SDK's privacy
 * questions. Success or failure is reported from the start callback, not from the init callback.
 */
package com.seldenix.ssp.multi.ad.core.custom.sigmob;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

public class SigmobSDKManager extends AdnPartnerBase {

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.SIG_MOB;
    }

    /**
     * The version string is read from the SDK each time and is not stored here.
     */
    public String getPartnerVer() {
        return WindAds.getVersion();
    }

    @Override
    public void init(Context context) {
        // The early return keeps a second call from configuring the SDK again; both ad adapters
        // check the same isInit flag before they load.
        if (WindAds.sharedAds().isInit()) {
            callInitSuccess();
            return;
        }
        String sigAppId = getPartnerAppId();
        // The ext info value serves as the SDK app key.
        String sigAppKey = getExtInfo();
        // Only null is rejected here; an empty id or key passes this check and goes on to
        // WindAdOptions.
        if (null == sigAppId || null == sigAppKey) {
            callInitFailed(-1, "appId or appKey is null");
            return;
        }
        try {
            // This sits inside the try, so any exception from here on, including one from the SDK
            // setters below, ends as code 4358 with the exception's message.
            SAAllianceAdInitParamsV2 sigInitParams = getParamsV2();
            if (sigInitParams == null) {
                callInitFailed(-1, "initParams is null");
                return;
            }
            //是否允许调试模式
            WindAds.sharedAds().setDebugEnable(sigInitParams.isEnableDebugMode());
            //是否启用个性化定向广告服务
            WindAds.sharedAds().setPersonalizedAdvertisingOn(sigInitParams.isEnablePersonalized());
            //是否启用摇一摇功能；YES：打开摇一摇功能，NO：关闭摇一摇功能
            WindAds.sharedAds().setSensorStatus(sigInitParams.isEnableShake());
            //初始化Sigmob
            WindAdOptions options = new WindAdOptions(sigAppId, sigAppKey);
            // Each answer is read from the captured sigInitParams at the moment the SDK asks,
            // covering location, phone state, ANDROID_ID, OAID and the installed app list, with
            // custom IMEI, ANDROID_ID and OAID values passed through as given.
            options.setCustomController(new WindCustomController() {

                /**
                 * 是否允许SDK主动使用地理位置对象信息
                 **/
                @Override
                public boolean isCanUseLocation() {
                    return sigInitParams.isEnableLocation();
                }

                /**
                 * 是否允许SDK主动使用手机状态信息
                 **/
                @Override
                public boolean isCanUsePhoneState() {
                    return sigInitParams.isEnableIMEI();
                }

                /**
                 * 自定义传入的IMEI
                 **/

                @Override
                public String getDevImei() {
                    return sigInitParams.getCustomIMEI();
                }

                /**
                 * 是否允许SDK主动使用ANDROID_ID
                 **/

                @Override
                public boolean isCanUseAndroidId() {
                    return sigInitParams.isEnableAndroidId();
                }

                /**
                 * 自定义传入的ANDROID_ID
                 **/
                @Override
                public String getAndroidId() {
                    return sigInitParams.getCustomAndroidId();
                }

                /**
                 * 是否允许SDK主动使用OAID
                 **/

                @Override
                public boolean isCanUseOaid() {
                    return sigInitParams.isEnableOAID();
                }

                /**
                 * 自定义传入的OAID
                 **/
                @Override
                public String getDevOaid() {
                    return sigInitParams.getCustomOAID();
                }

                @Override
                public boolean isCanUseAppList() {
                    return sigInitParams.isCanUseInstallAppList();
                }
            });
            // Init receives the app id, the key and the controller; start is called straight after
            // it without waiting for an init callback.
            WindAds.sharedAds().init(context, options, new OnInitializationListener() {
                @Override
                public void onInitializationSuccess() {

                }

                @Override
                public void onInitializationFail(String errorMessage) {

                }
            });
            // Start's listener carries the outcome: success calls callInitSuccess, and failure
            // passes the SDK's message on with code 4358.
            WindAds.sharedAds().start(new OnStartListener() {
                @Override
                public void onStartSuccess() {
                    callInitSuccess();
                }

                @Override
                public void onStartFail(String errorMessage) {
                    callInitFailed(4358, errorMessage);
                }
            });
        } catch (Exception e) {
            // Any exception during configuration, init or start ends here, and no success is
            // reported on this path.
            callInitFailed(4358, "init error:" + e.getMessage());
        }
    }
}
