/*
 * Initializes a multi-network ad SDK and keeps its shared settings in one instance. init stores
 * the caller's parameters, gives the session a fresh log id and start time, and asks the MSDK
 * manager for a remote config. The callback parses that JSON into adnConfigMap, and buildAdnCache
 * indexes its entries by media position id and takes the timeouts from it. It then collects the
 * YouTui adapter and the adapters of enabled platforms found in the config. startAdnInit runs each
 * adapter's init as a TaskBarrier step, reports success if at least one passed, and then reports
 * any stored crash log. The getters and buildExtraParams depend on init having run first.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;
import android.text.TextUtils;

import com.seldenix.ssp.ad.api.IMSDKManager;
import com.seldenix.ssp.ad.utils.m.MSDKUtil;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.api.YTAdInitSdkListenerV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.bean.MultiADNConfigInfo;
import com.seldenix.ssp.multi.ad.core.custom.youtui.YouTuiSDKManager;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.BidLog;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.LogStage;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.ContextHolder;
import com.seldenix.ssp.multi.util2.CrashReporter;
import com.seldenix.ssp.multi.util2.PrefsStore;
import com.seldenix.ssp.multi.util2.TaskBarrier;
import com.seldenix.ssp.multi.util2.ThreadPools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiSdkManager {

    /**
     * Gson target type for the config JSON: a map from platform sdk id to that platform's config.
     */
    public final static Type configType = new TypeToken<HashMap<String, MultiADNConfigInfo>>(){}.getType();

    /**
     * Shared instance used by getInstance; every field below lives on it except adnDetailMap.
     */
    public final static MultiSdkManager instance = new MultiSdkManager();
    /**
     * Static cache from media position id to the detail entries for that position. buildAdnCache
     * clears and refills it.
     */
    public static Map<String, List<ADNDetailInfo>> adnDetailMap = new HashMap<>();
    /**
     * Stays null until a non-empty config string has been parsed.
     */
    public Map<String, MultiADNConfigInfo> adnConfigMap;
    public SAAllianceAdInitParamsV2 initParams;
    /**
     * Default in milliseconds until buildAdnCache overwrites it from the config; startAdnInit uses
     * it as the init timeout.
     */
    public int confTimeout = 3000;
    public int rtbTimeout = 3000;
    /**
     * Set by init; finalRun subtracts it from the current time to get the init duration.
     */
    public long startTime;
    public String logId;
    public String appId;

    public static MultiSdkManager getInstance() {
        return instance;
    }

    /**
     * Each call returns a new BiddingLoader.
     */
    public static SceneLoader createSceneLoader() {
        return new BiddingLoader();
    }

    public int getConfTimeout() { return this.confTimeout; }
    public int getRtbTimeout() { return this.rtbTimeout; }
    public String getAppId() { return appId; }
    public String getStartTimeString() { return String.valueOf(this.startTime); }
    public String getLogId() { return logId; }
    public static String getSdkVersion() { return "1.1.1"; }
    public SAAllianceAdInitParamsV2 getInitParams() { return this.initParams; }
    /**
     * Never returns null: an unknown or null id gives a new empty list. A known id returns the
     * cached list itself, so adding to it changes the cache.
     */
    public List<ADNDetailInfo> getAdnDetails(String mediaPosId) {
        if (adnDetailMap != null && adnDetailMap.get(mediaPosId) != null) {
            return adnDetailMap.get(mediaPosId);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns an empty map if init has not stored params yet. Each non-empty custom device value
     * goes in under two keys, for example the OAID under both "oaid" and "custom_oaid". The three
     * flag keys are always written as "0" or "1". Any exception is printed and swallowed, so the
     * map holds whatever was put in before the failure.
     */
    public Map<String, Object> buildExtraParams() {
        Map<String, Object> extraParams = new HashMap<>();
        if (null == this.initParams) {
            return extraParams;
        }

        try {
            extraParams.put("mSdkver", MultiSdkManager.getSdkVersion());
            if (!TextUtils.isEmpty(initParams.getCustomOAID())) {
                extraParams.put("oaid", initParams.getCustomOAID());
                extraParams.put("custom_oaid", initParams.getCustomOAID());
            }
            if (!TextUtils.isEmpty(initParams.getCustomIMEI())) {
                extraParams.put("imei", initParams.getCustomIMEI());
                extraParams.put("custom_imei", initParams.getCustomIMEI());
            }
            if (!TextUtils.isEmpty(initParams.getCustomAndroidId())) {
                extraParams.put("androidid", initParams.getCustomAndroidId());
                extraParams.put("custom_android_id", initParams.getCustomAndroidId());
            }
            if (!TextUtils.isEmpty(initParams.getCustomMac())) {
                extraParams.put("mac", initParams.getCustomMac());
                extraParams.put("custom_mac", initParams.getCustomMac());
            }
            if (!TextUtils.isEmpty(initParams.getCustomCarrierType())) {
                extraParams.put("carrier", initParams.getCustomCarrierType());
                extraParams.put("custom_carrier", initParams.getCustomCarrierType());
            }
            if (!TextUtils.isEmpty(initParams.getUserId())) {
                extraParams.put("userId", initParams.getUserId());
            }
            // Both location values must be non-empty. Then "geo" is set from them, e.g.
            // [1.5, 2.5] gives "1.5,2.5".
            if (initParams.getCustomLocation() != null && initParams.getCustomLocation().length >= 2) {
                String valueOne = "";
                String valueTwo = "";
                if (!TextUtils.isEmpty("" + initParams.getCustomLocation()[0])) {
                    valueOne = "" + initParams.getCustomLocation()[0];
                }
                if (!TextUtils.isEmpty("" + initParams.getCustomLocation()[1])) {
                    valueTwo = "" + initParams.getCustomLocation()[1];
                }
                if (!TextUtils.isEmpty(valueOne) && !TextUtils.isEmpty(valueTwo)) {
                    extraParams.put("geo", valueOne + "," +valueTwo);
                    extraParams.put("connectiontype", valueOne + "," +valueTwo);
                }
            }
            extraParams.put("enablePersonalized", initParams.isEnablePersonalized() ? "0":"1");
            extraParams.put("enableUnderage", initParams.isEnableUnderageMode() ? "1":"0");
            extraParams.put("supportWechat", initParams.isEnableWeChatMiniProgram() ? "1":"0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return extraParams;
    }

    /**
     * Fields that identify the app and this SDK in every report; appId comes from the caller, not
     * the field.
     */
    public Map<String, Object> buildReportParams(String appId) {
        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("mAppId", appId);
        reportParams.put("mSdkId", AdPlatform.YT.getSdkId());
        return reportParams;
    }

    /**
     * The context holder and prefs store are set up before anything else, since later steps and
     * reportCrashLog read from them. Each call replaces the log id, start time and app id. The
     * crash reporter is installed on the main thread, and the remaining work runs in the config
     * callback.
     */
    public void init(String appId, Context context, SAAllianceAdInitParamsV2 initParams, YTAdInitSdkListenerV2 initListener) {
        ContextHolder.getInstance().setContext(context);
        PrefsStore.getInstance().init(context);
        this.initParams = initParams;
        this.logId = UUID.randomUUID().toString();
        this.startTime = System.currentTimeMillis();
        this.appId = appId;
        Map<String, String> configParams = new HashMap<>();
        BidLog.setDebugMode(initParams.isEnableDebugMode());
        configParams.put("appid", appId);
        configParams.put("lgid", this.logId);
        configParams.put("ltime", this.getStartTimeString());
        configParams.put("b", appId);
        configParams.put("mSdkver", MultiSdkManager.getSdkVersion());

        ThreadPools.getInstance().runOnMainThread(() -> CrashReporter.getInstance().install());

        // The callback reports the init stage, then builds the list of adapters to start. The
        // YouTui adapter is always initialized with a null config and added first, so the list is
        // never empty even when the config is empty or fails to parse.
        MSDKUtil.getMSDKManager().getConfig(context, configParams, new IMSDKManager.ConfigCallBack() {
            @Override
            public void configStr(String configJson) {
                SdkLog sdkLog = new SdkLog(LogStage.MultiSDKInitStage,
                        null, buildReportParams(appId), buildExtraParams(), null);
                LogReporter.getInstance().report(sdkLog);
                AdLog.logMessage("MultiAdnConfig:" + configJson);
                List<AdnPartnerBase> adnAdapterList = new ArrayList<>();
                AdnPartnerBase.getInstance(YouTuiSDKManager.class).initConfig(appId, initParams, null);
                adnAdapterList.add(AdnPartnerBase.getInstance(YouTuiSDKManager.class));
                if (!TextUtils.isEmpty(configJson)) {
                    try {
                        // A parse failure, or any exception from the steps below, is reported as
                        // error code "100". Execution then falls through to startAdnInit with the
                        // adapters gathered so far.
                        adnConfigMap = new Gson().fromJson(configJson, MultiSdkManager.configType);
                        if (!adnConfigMap.isEmpty()) {
                            // Runs before the adapters are collected so startAdnInit reads the
                            // timeout taken from the config, not the 3000 default.
                            MultiSdkManager.this.buildAdnCache();

                            // Adapters are added in enum order; a platform is used only if it is
                            // enabled, its sdk id is a key in the config, and it supplies an
                            // adapter.
                            for (AdPlatform pf : AdPlatform.values()) {
                                if (pf.isEnabled() && adnConfigMap.containsKey(pf.getSdkId())) {
                                    MultiADNConfigInfo adnConfigInfo = adnConfigMap.get(pf.getSdkId());
                                    AdnPartnerBase adnAdapter = pf.getAdapter();
                                    if (adnAdapter != null) {
                                        adnAdapter.initConfig(appId, initParams, adnConfigInfo);
                                        adnAdapterList.add(adnAdapter);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        SdkLog logReport = SdkLog.createErrorLog(e, "100", "MultiSDK Config: ");
                        LogReporter.getInstance().report(logReport);
                    }
                }
                // Called on every path, including an empty or unparseable config.
                startAdnInit(context, adnAdapterList, initParams, initListener);
            }
        });
    }

    /**
     * Rebuilds the static cache from scratch. Both timeouts are overwritten by every config that
     * has a detail list, so the last such entry in HashMap iteration order decides them. Details
     * are grouped by media position id across platforms: two platforms each listing position "p1"
     * give "p1" a list of two entries. Null details are skipped.
     */
    public final void buildAdnCache() {
        if (adnConfigMap == null || adnConfigMap.isEmpty()) {
            return;
        }

        adnDetailMap.clear();
        for (MultiADNConfigInfo adnConfigInfo : adnConfigMap.values()) {
            if (adnConfigInfo != null && adnConfigInfo.getDetailList() != null) {
                this.confTimeout = adnConfigInfo.getConfTimeout();
                this.rtbTimeout = adnConfigInfo.getRtbTimeout();
                for (ADNDetailInfo detail : adnConfigInfo.getDetailList()) {
                    if (detail == null) { continue; }
                    String mediaPosId = detail.getMediaPosId();
                    // Guards against the public static field having been set to null from outside,
                    // since the clear above would already have failed.
                    if (adnDetailMap == null) {
                        adnDetailMap = new HashMap<>();
                    }
                    if (!adnDetailMap.containsKey(mediaPosId)) {
                        adnDetailMap.put(mediaPosId, new ArrayList<>());
                    }
                    adnDetailMap.get(mediaPosId).add(detail);
                }
            }
        }
    }

    /**
     * Reads a crash text kept in prefs under a fixed key. If one is found it is logged, sent as an
     * error-stage report with the text under "errmsg", then removed so it is sent only once.
     */
    public final void reportCrashLog() {
        String crashLog = PrefsStore.getInstance().getString("yt.ad.multi.sdk.crash");
        if (!TextUtils.isEmpty(crashLog)) {
            AdLog.logError("ADallianceMultiLog", "multi crash log detected! \n" + crashLog);
            Map<String, Object> ext = new HashMap<>();
            ext.put("errmsg", crashLog);
            LogReporter.getInstance().report(new SdkLog(LogStage.MultiSDKErrorStage, "", buildReportParams(this.appId), buildExtraParams(), ext));
            PrefsStore.getInstance().remove("yt.ad.multi.sdk.crash");
        }
    }

    /**
     * passCount is shared with every step and counts only successes. For example, three adapters
     * where one succeeds and two fail report success with an empty message. If none succeed, the
     * listener gets false and the fixed failure message. Both branches record the time since init
     * started.
     */
    public final void startAdnInit(Context context, List<AdnPartnerBase> adnAdapterList, SAAllianceAdInitParamsV2 initParams, YTAdInitSdkListenerV2 initListener) {
        AtomicInteger passCount = new AtomicInteger(0);
        AdLog.logMessage("========Multi ADN Init Start========");
        List<TaskBarrier.AsyncStep> initTaskList = createInitTasks(context, adnAdapterList, passCount);
        Runnable finalRun = () -> {
            AdLog.logMessage("========Multi ADN Init End========");
            long diffTime = System.currentTimeMillis() - startTime;
            if (passCount.get() > 0) {
                BidLog.logInitSuccess(appId, initParams);
                SdkLog logReport = new SdkLog(LogStage.MultiSDKInitSuccessStage,
                        null, buildReportParams(appId), buildExtraParams(), null);
                logReport.setDtime(diffTime);
                LogReporter.getInstance().report(logReport);
                initListener.initResult(true, "");
            } else {
                BidLog.logInitFailure("初始化失败，请检查联系开发者检查配置");
                SdkLog logReport = new SdkLog(LogStage.MultiSDKInitFailureStage,
                        null, buildReportParams(appId), buildExtraParams(), null);
                logReport.setDtime(diffTime);
                LogReporter.getInstance().report(logReport);
                initListener.initResult(false, "初始化失败，请检查联系开发者检查配置");
            }
            // Runs after the listener has been told the result.
            this.reportCrashLog();
        };
        // finalRun is passed both as the completion and the timeout callback
        new TaskBarrier(initTaskList, finalRun, this.getConfTimeout(), finalRun).start();
    }

    /**
     * Builds one step per adapter. Each step starts the adapter's init and calls onDone on either
     * outcome, so the barrier completes even when every adapter fails; failures are only logged.
     */
    public static List<TaskBarrier.AsyncStep> createInitTasks(Context context, List<AdnPartnerBase> adnAdapterList, AtomicInteger initPassCount) {
        List<TaskBarrier.AsyncStep> initTaskList = new ArrayList<>();
        for (AdnPartnerBase adnAdapter : adnAdapterList) {
            TaskBarrier.AsyncStep asyncStep = onDone -> {
                AdLog.logMessage("Multi ADN Init Start:" + adnAdapter.getPartner().name() + " appId:" + adnAdapter.getPartnerAppId());
                adnAdapter.init(context,
                        new AdnPartnerBase.PartnerInitListener() {
                            @Override
                            public void onSuccess() {
                                // Counted before onDone.run() so the count is already final when the
                                // last step lets finalRun fire.
                                initPassCount.addAndGet(1);
                                AdLog.logMessage("MultiAdn init end success:" + adnAdapter.getPartner().name());
                                onDone.run();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                AdLog.logMessage("MultiAdn init end fail:" + adnAdapter.getPartner().name() + " code:" + code + " msg:" + msg);
                                onDone.run();
                            }
                        });
            };
            initTaskList.add(asyncStep);
        }
        return initTaskList;
    }
}
