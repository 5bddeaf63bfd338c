/*
 * Initializes the ad SDK. setYTInitConfig stores static options, and initYouTuiADN later reads
 * them to build the init parameters, so options must be set before the init they should affect. An
 * AtomicBoolean records whether init succeeded: calls made after a success skip init and answer at
 * once, while after a failure the next call tries again. The init and its result callback are
 * posted through YTThreadUtils.runOnUIThread.
 */
package com.seldenix.ssp.adapter.taku.common;

import android.content.Context;
import android.util.Log;

import com.seldenix.ssp.adapter.taku.utils.YTStringUtils;
import com.seldenix.ssp.adapter.taku.utils.YTThreadUtils;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.YTAdInitSdkListenerV2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 初始化优推SDK入口
 */
public class YTSDKManager {

    public static final String YT_TAG = "YTAdapter";
    /**
     * Holds the last init result. It stays false after a failed init, so the next initYouTuiADN
     * call runs the SDK init again.
     */
    private final static AtomicBoolean hasInitSdk = new AtomicBoolean(false);
    /**
     * Defaults used when setYTInitConfig never supplies a key: debug, app list and shake are all
     * on, and no custom IDs are set.
     */
    private static boolean isDebug = true;
    private static String customIMEI = "";
    private static String customOAID = "";
    private static Boolean isEnableAppList = true;
    private static Boolean isEnableShake = true;

    public static String YTSDKInitParamsIsDebug = "YTSDKInitParamsIsDebug";
    public static String YTSDKInitParamsInstallAppList = "YTSDKInitParamsInstallAppList";
    public static String YTSDKInitParamsCustomIMEI = "YTSDKInitParamsCustomIMEI";
    public static String YTSDKInitParamsCustomOAID = "YTSDKInitParamsCustomOAID";
    public static String YTSDKInitParamsEnableShake = "YTSDKInitParamsEnableShake";

    /**
     * Only keys present in the map change a value; all others keep their default or their earlier
     * setting. Boolean entries are cast straight to boolean, so a null or non-Boolean value
     * throws. IMEI and OAID go through String.valueOf, so a null entry becomes the text "null".
     */
    public static void setYTInitConfig(Map<String, Object> config) {
        if (config == null) return;
        if (config.containsKey(YTSDKInitParamsIsDebug))
            isDebug = (boolean) config.get(YTSDKInitParamsIsDebug);
        if (config.containsKey(YTSDKInitParamsInstallAppList))
            isEnableAppList = (boolean) config.get(YTSDKInitParamsInstallAppList);
        if (config.containsKey(YTSDKInitParamsCustomIMEI))
            customIMEI = String.valueOf(config.get(YTSDKInitParamsCustomIMEI));
        if (config.containsKey(YTSDKInitParamsCustomOAID))
            customOAID = String.valueOf(config.get(YTSDKInitParamsCustomOAID));
        if (config.containsKey(YTSDKInitParamsEnableShake))
            isEnableShake = (boolean) config.get(YTSDKInitParamsEnableShake);
    }

    public static void initYouTuiADN(Context context, String appId, YtAdInitCallBack ytAdInitCallBack) {
        // Fast path: an earlier successful init means the callback gets true at once, on the
        // calling thread, without a thread switch.
        if (hasInitSdk.get()) {
            if (ytAdInitCallBack != null) {
                Log.i(YT_TAG, "----优推V2，初始化成功 = " + appId + "----");
                ytAdInitCallBack.callBack(hasInitSdk.get());
            }
            return;
        }
        YTThreadUtils.runOnUIThread(() -> {
            final SAAllianceAdInitParamsV2 params = new SAAllianceAdInitParamsV2.Builder()
                    .setDebug(isDebug)   //开启开发者模式
                    .setCustomImei(YTStringUtils.isNotEmpty(customIMEI) ? customIMEI : "") //设置自定义IMEI
                    .setCustomOaid(YTStringUtils.isNotEmpty(customOAID) ? customOAID : "") //设置自定义设置OAID
                    .setCanUseInstallAppList(isEnableAppList) //设置是否允许sdk上传安装App列表 true
                    .setGlobalEnableShake(isEnableShake) //设置是否允许摇一摇功能 true
                    .build();
            // Options are read inside the posted task, when it runs, not when initYouTuiADN is
            // called.
            Log.i(YT_TAG, "----优推V2，inits = " + appId + "----");
            SAAllianceAdSdkV2.init(appId, context, params, new YTAdInitSdkListenerV2() {
                @Override
                public void initResult(boolean isSuccess, String msg) {
                    Log.i(YT_TAG, "----优推V2初始化，isSuccess = " + isSuccess + "---- msg " + msg);
                    // The flag is set before the callback is posted, so the callback reads this
                    // result. The callback runs on both success and failure.
                    hasInitSdk.set(isSuccess);
                    if (ytAdInitCallBack != null)
                        YTThreadUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                ytAdInitCallBack.callBack(hasInitSdk.get());
                            }
                        }); //回调返回主线程
                }
            });
        });
    }

    public static String getYouTuiSdkVersion() {
        return SAAllianceAdSdkV2.getYouTuiADNMSDKVersion();
    }

    public static String getYouTuiName() {
        return "YouTui";
    }

    /**
     * Receives the init outcome, true or false. It is invoked in both cases.
     */
    public interface YtAdInitCallBack {
        void callBack(boolean isInitSuccess);
    }
}
