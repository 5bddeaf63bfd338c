/*
 * Static helpers that build init, load and failure messages under one fixed tag. Successes go
 * through AdLog as info lines and failures as error lines. setDebugMode writes AdLog's shared
 * logEnabled flag.
 */
package com.seldenix.ssp.multi.bidreport;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.util2.AdLog;

/**
 * The developer's log of init and loads. Lines go out through AdLog, which the init params'
 * debug mode switches on.
 */
public class BidLog {
    public static final String TAG = "YouTui_ADN_Bid";

    /**
     * The flag is a static field of AdLog, so the change reaches all code that logs through AdLog,
     * not only this class.
     */
    public static void setDebugMode(boolean debug) {
        AdLog.logEnabled = debug;
    }

    public static void logInitSuccess(String appId, SAAllianceAdInitParamsV2 initParams) {
        // initParams must not be null because both of its flags are read. For example, appId "a1"
        // gives "init success, appId:a1 debug:true personalized:false".
        AdLog.logInfo(TAG, "init success, appId:" + appId + " debug:" + initParams.isEnableDebugMode()
                + " personalized:" + initParams.isEnablePersonalized());
    }

    public static void logInitFailure(String msg) {
        AdLog.logError(TAG, "init failure: " + msg);
    }

    public static void logLoadStart(String requestId, SASceneMV2 scene, String adTypeName) {
        // scene must not be null because its posId is read here. adTypeName goes into the text
        // exactly as given.
        AdLog.logInfo(TAG, "load " + adTypeName + " start, requestId:" + requestId + " posId:" + scene.getPosId());
    }

    public static void logLoadSuccess(String requestId, String posId, String winnerSdkId) {
        AdLog.logInfo(TAG, "load success, requestId:" + requestId + " posId:" + posId + " winner:" + winnerSdkId);
    }

    /**
     * Takes posId as a plain string rather than reading it from a scene, unlike logLoadStart.
     */
    public static void logLoadFailure(String requestId, String posId, int code, String msg) {
        AdLog.logError(TAG, "load failure, requestId:" + requestId + " posId:" + posId + " code:" + code + " msg:" + msg);
    }

    /**
     * Used for failures that have no requestId or posId. A null msg is printed as "null" by string
     * concatenation.
     */
    public static void logFailure(int code, String msg) {
        AdLog.logError(TAG, "failure, code:" + code + " msg:" + msg);
    }
}
