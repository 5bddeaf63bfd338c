/*
 * Shared base for ad-network partner adapters: it keeps one cached instance per subclass, holds
 * the app id, init parameters and network config, and reports partner init start, success and
 * failure as SdkLog entries. initConfig has to run before init(Context, PartnerInitListener),
 * because init checks appId and buildLogParams reads the partner app id from the config. init
 * records the start time and logs the start. It then either fails with code -1 or -2, or passes
 * control to the one-argument init(Context). callInitSuccess and callInitFailed set the
 * initialized flag, log the time elapsed since the start and notify the listener.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;
import android.text.TextUtils;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.bean.MultiADNConfigInfo;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.LogStage;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.ContextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdnPartnerBase implements PartnerAdapter {
    /**
     * Keyed by concrete class, so getInstance hands out one shared adapter per class.
     */
    public static final ConcurrentHashMap<Class<?>, AdnPartnerBase> INSTANCES = new ConcurrentHashMap<>();


    public Context context;
    public String appId;
    //  合作方  appid
    public String partnerAppId;
    //    扩展信息
    public String extInfo;

    public MultiADNConfigInfo configInfo;
    public SAAllianceAdInitParamsV2 initParams;
    /**
     * Only callInitSuccess sets this true and callInitFailed resets it to false; isInit reads it.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public PartnerInitListener listener;
    /**
     * Set in init; the durations in callInitSuccess and callInitFailed are measured from it.
     */
    public long initStartTime;


    /**
     * Uses double-checked creation: a lock-free lookup first, then a second lookup under the class
     * lock so two racing threads cannot both create an instance. If the no-arg constructor throws,
     * the trace is printed, nothing is cached and null is returned, so the next call tries again.
     */
    public static <T extends AdnPartnerBase> T getInstance(Class<T> clz) {
        AdnPartnerBase inst = INSTANCES.get(clz);
        if (inst == null) {
            synchronized (AdnPartnerBase.class) {
                inst = INSTANCES.get(clz);
                if (inst == null) {
                    try {
                        inst = clz.newInstance();
                        INSTANCES.put(clz, inst);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The cast holds because each entry is created from, and stored under, its own class key.
        return (T) inst;
    }


    public final void callInitSuccess() {
        AdLog.logDebug(this, "initSuccess");
        initialized.set(true);

        // For example, a start at 1000 ms and success at 1350 ms gives a dtime of 350.
        long duration = System.currentTimeMillis() - initStartTime;
        SdkLog log = new SdkLog(LogStage.MultiSDKInitPartnerSuccessStage, null, buildLogParams(), null, null);
        log.setDtime(duration);

        LogReporter.getInstance().report(log);
        if (listener != null) listener.onSuccess();
    }

    /**
     * getPartnerAppId can fill partnerAppId and extInfo from the config as a side effect of
     * building these params.
     */
    public final Map<String, Object> buildLogParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mSdkId", getPartner().getSdkId());
        map.put("mAppId", getPartnerAppId());
        return map;
    }

    public final void callInitFailed(int errCode, String errMsg) {
        AdLog.logDebug(this, "callInitFailed");
        initialized.set(false);

        long duration = System.currentTimeMillis() - initStartTime;
        SdkLog log = new SdkLog(LogStage.MultiSDKInitPartnerFailureStage, null, buildLogParams(), null,
                SdkLog.buildErrorData(new Exception(errMsg), errCode + "", "initError:"));
        log.setDtime(duration);

        LogReporter.getInstance().report(log);
        if (listener != null) listener.onFailure(errCode, errMsg);
    }

    @Override
    public Context getContext() {
        if (context == null) {
            context = ContextHolder.getInstance().getContext();
        }
        return context;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public SAAllianceAdInitParamsV2 getParamsV2() {
        return this.initParams;
    }

    @Override
    public MultiADNConfigInfo getConfigInfo() {
        return this.configInfo;
    }

    /**
     * Once partnerAppId is non-empty it is returned as cached. With no config it falls back to
     * appId, e.g. "a1". With a config, the first detail entry supplies both partnerAppId and
     * extInfo. If the list is empty, the stored value is returned unchanged.
     */
    @Override
    public String getPartnerAppId() {
        if (!TextUtils.isEmpty(partnerAppId)) {
            return partnerAppId;
        }
        // 没有配置时使用自身的 appId
        if (this.configInfo == null) {
            partnerAppId = appId;
        }
        if (this.configInfo != null && !this.configInfo.getDetailList().isEmpty()) {
            ADNDetailInfo detailBean = this.configInfo.getDetailList().get(0);
            partnerAppId = detailBean.getPartnerAppId();
            extInfo = detailBean.getExtInfo();
        }
        return partnerAppId;
    }

    /**
     * Uses the same first-entry lookup as getPartnerAppId and also refreshes partnerAppId; with no
     * config, the stored extInfo (possibly null) is returned.
     */
    @Override
    public String getExtInfo() {
        if (!TextUtils.isEmpty(extInfo)) {
            return extInfo;
        }
        if (this.configInfo != null && !this.configInfo.getDetailList().isEmpty()) {
            ADNDetailInfo detailBean = this.configInfo.getDetailList().get(0);
            partnerAppId = detailBean.getPartnerAppId();
            extInfo = detailBean.getExtInfo();
        }
        return extInfo;
    }


    @Override
    public void init(Context context, PartnerInitListener listener) {
        // The listener is stored first so an early callInitFailed can still notify it.
        this.listener = listener;

        // The start time is set before logging, so failure durations count from this point.
        initStartTime = System.currentTimeMillis();
        SdkLog log = new SdkLog(LogStage.MultiSDKInitPartnerStage, null, buildLogParams(), null, null);
        LogReporter.getInstance().report(log);

        // A null context is stored as is, and getContext later resolves it through ContextHolder;
        // the fallback below changes only the local passed to init(context).
        this.context = context;
        if (context == null) {
            context = ContextHolder.getInstance().getContext();
        }

        // Checks run in order: an empty appId fails with -1, a partner that is not enabled fails
        // with -2, and otherwise the subclass init runs.
        if (TextUtils.isEmpty(appId)) {
            callInitFailed(-1, "appId is null");
        } else if (!getPartner().isEnabled()) {
            callInitFailed(-2, "平台未接入");
        } else {
            init(context);
        }
    }

    /**
     * Only stores the values; a partnerAppId or extInfo cached from an earlier config is kept.
     */
    @Override
    public void initConfig(String appId, SAAllianceAdInitParamsV2 initParams, MultiADNConfigInfo configInfo) {
        this.appId = appId;
        this.configInfo = configInfo;
        this.initParams = initParams;
    }

    @Override
    public boolean isInit() {
        return initialized.get();
    }


    /**
     * Called once per callInitSuccess or callInitFailed, and only if a listener was given to init.
     */
    public interface PartnerInitListener {
        void onSuccess();

        void onFailure(int errCode, String errMsg);
    }
}
