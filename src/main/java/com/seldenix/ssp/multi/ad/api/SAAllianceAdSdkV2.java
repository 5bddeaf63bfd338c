/*
 * Static entry point of the SDK. It starts initialization through MultiSdkManager, hands out ad
 * managers and reports the SDK version. Both init overloads reject a null Android component by
 * logging an error and returning, and catch any Exception from initialization, wrapping it in an
 * SdkLog that LogReporter sends. On those paths this class does not call the init listener itself.
 */
package com.seldenix.ssp.multi.ad.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.seldenix.ssp.multi.adapter.AllianceAdManagerImpl;
import com.seldenix.ssp.multi.adapter3.MultiSdkManager;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class SAAllianceAdSdkV2 {

    private static AtomicBoolean isInit = new AtomicBoolean(false);

    /**
     * Looks up a drawable by name in the caller's package; returns -1 for a null context, and
     * Resources.getIdentifier returns 0 when no such drawable exists.
     */
    public static int getAdLogoResourceId(Context context) {
        if (context == null) {
            return -1;
        }

        Resources resources = context.getResources();

        return resources.getIdentifier("nmadssp_logo_ad", "drawable", context.getPackageName());
    }

    /**
     * Builds a new manager on every call, so no manager instance is shared between callers.
     */
    public static ISAAllianceAdManagerV2 getSAAllianceAdManager() {
        return  new AllianceAdManagerImpl();
    }

    public static String getYouTuiADNMSDKVersion() {
        return MultiSdkManager.getSdkVersion();
    }

    /**
     * The Application overload passes the application straight through; on a null application it
     * logs and returns before the listener is reached.
     */
    public static void init(String appId, Application application, SAAllianceAdInitParamsV2 params,
                            YTAdInitSdkListenerV2 ytAdInitSdkListener) {

        if (application == null) {

            AdLog.logError("YouTui_ADN", "优推初始化失败，请检查传入Application是否为空！");
            return;
        }
        // A failure inside initialization is reported with code "100" rather than thrown, so the
        // caller sees no exception.
        try {
            MultiSdkManager.getInstance().init(appId,application,params,ytAdInitSdkListener);
        }catch (Exception e){
            SdkLog logData = SdkLog.createErrorLog(e, "100", "MultiSDK Init: ");
            LogReporter.getInstance().report(logData);
        }
    }

    /**
     * Same flow as the Application overload, but it passes context.getApplicationContext(), so an
     * Activity context is not held by the SDK manager.
     */
    public static void init(String appId, Context context, SAAllianceAdInitParamsV2 params,
                            YTAdInitSdkListenerV2 ytAdInitSdkListener) {

        if (context == null) {

            AdLog.logError("YouTui_ADN", "优推初始化失败，请检查传入context是否为空！");
            return;
        }
        try {
            MultiSdkManager.getInstance().init(appId,context.getApplicationContext(),params,ytAdInitSdkListener);
        }catch (Exception e){
            SdkLog logData = SdkLog.createErrorLog(e, "100", "MultiSDK Init: ");
            LogReporter.getInstance().report(logData);
        }
    }
}
