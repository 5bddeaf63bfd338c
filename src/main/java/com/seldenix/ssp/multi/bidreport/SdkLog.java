/*
 * Builds one log record for a stage and flattens it into the allData map that LogReporter sends.
 * The constructors capture the stage, request id, payload maps and a millisecond timestamp,
 * optionally taking partner ids from an ADNDetailInfo. fillCommonData then merges session values
 * from MultiSdkManager, the stage JSON, the request id, the caller's data and the extra params
 * into allData. The static helpers build error payloads for the stage-10 error case.
 */
package com.seldenix.ssp.multi.bidreport;

import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.adapter3.MultiSdkManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkLog {
    public final LogStage stage;
    public final String uuid;
    public final Map<String, ?> data;
    public final Map<String, ?> extra;
    public final Map<String, ?> valueExtra;

    public final long itime;
    public ADNDetailInfo adInfo;
    public String sdkId;
    public String appId;
    public String posId;

    public final Map<String, Object> allData = new HashMap<>();

    public SdkLog(LogStage stage, String uuid, Map<String, ?> data, Map<String, ?> extra, Map<String, ?> valueExtra) {
        this.stage = stage;
        this.uuid = uuid;
        this.data = data;
        // A null extra is replaced with MultiSdkManager's default extra params, so ext is normally
        // present in the output.
        if (extra == null) {
            this.extra = MultiSdkManager.getInstance().buildExtraParams();
        } else {
            this.extra = extra;
        }
        this.valueExtra = valueExtra;
        // Captured at construction, not at report time; fillCommonData writes this same value
        // under both itime and ctime.
        this.itime = System.currentTimeMillis();
    }

    public SdkLog(LogStage stage, String uuid, Map<String, ?> data, Map<String, ?> extra, Map<String, ?> valueExtra, ADNDetailInfo adInfo) {
        this.stage = stage;
        this.uuid = uuid;
        this.data = data;
        if (extra == null) {
            this.extra = MultiSdkManager.getInstance().buildExtraParams();
        } else {
            this.extra = extra;
        }
        this.valueExtra = valueExtra;
        // Without adInfo, sdkId, appId and posId stay null, and fillCommonData still stores those
        // null values under mSdkId, mAppId and mSposId.
        if (adInfo != null) {
            this.adInfo = adInfo;
            this.sdkId = adInfo.getPartnerId();
            this.appId = adInfo.getPartnerAppId();
            this.posId = adInfo.getPartnerPosId();
        }
        this.itime = System.currentTimeMillis();
    }

    /**
     * The payload is passed as valueExtra, not data, so it reaches the log only as the map's
     * toString inside the "value" JSON under errmsg. e must be non-null here, unlike
     * buildErrorData.
     */
    public static SdkLog createErrorLog(Exception e, String code, String explanation) {
        Map<String, Object> data = new HashMap<>();
        data.put("sdkecode", code);
        data.put("errmsg", explanation + ": " + e.getMessage());
        return new SdkLog(LogStage.MultiSDKErrorStage, null, null, null, data);
    }

    public Map<String, Object> getAllData() {
        return allData;
    }

    public void fillCommonData() {
        if (stage == null) {
            return;
        }
        // Nothing is cleared first, so calling this again overwrites the same keys, and a dtime
        // set earlier is kept.
        allData.put("ltime", MultiSdkManager.getInstance().getStartTimeString());
        allData.put("lgid", MultiSdkManager.getInstance().getLogId());
        allData.put("appid", MultiSdkManager.getInstance().getAppId());
        allData.put("itime", itime);
        allData.put("ctime", itime);
        allData.put("isMore", "1");
        allData.put("mSdkId", sdkId);
        allData.put("mAppId", appId);
        allData.put("mSposId", posId);
        if (adInfo != null) {
            allData.put("spostype", ""+adInfo.getPosType());
            allData.put("sposid",""+adInfo.getMediaPosId());
        }

        // For MultiSDKInitFailureStage with valueExtra {a=1} the value becomes the JSON of stage
        // 1, status 0, ecode 2, errmsg "{a=1}" and sdkecode "10001".
        JSONObject stageJson = LogStage.buildStageJson(stage);
        if (stageJson != null) {
            try {
                if (valueExtra != null) {
                    // err msg
                    stageJson.put("errmsg", valueExtra.toString());
                }
                if (stage == LogStage.MultiSDKInitFailureStage) {
                    // set sdkecode if init failed
                    stageJson.put("sdkecode", "10001");
                }
                allData.put("value", stageJson.toString());
            } catch (Exception e) {
            }
        }
        if (uuid != null) {
            allData.put("crequestid", uuid);
        }
        // Caller data is merged after the common keys, so a data entry named, say, "itime"
        // replaces the timestamp written above.
        if (data != null) {
            allData.putAll(data);
        }

        // Serialized last as a JSON string, so a data entry named "ext" is overwritten here
        // whenever extra is non-null.
        if (this.extra != null) {
            allData.put("ext", (new JSONObject(this.extra)).toString());
        }
    }

    @Override
    public String toString() {
        return "SDKLog{" +
                "stage=" + stage +
                ", uuid='" + uuid + '\'' +
                ", data=" + data +
                ", extra=" + extra +
                ", valueExtra=" + valueExtra +
                ", itime=" + itime +
                ", allData=" + allData +
                '}';
    }

    /**
     * Stored directly in allData, so it survives a later fillCommonData call.
     */
    public void setDtime(long time) {
        allData.put("dtime", time);
    }

    /**
     * Returns a map with sdkecode and errmsg; with a null exception errmsg is just explain,
     * otherwise "explain: message".
     */
    public static Map<String, Object> buildErrorData(Exception e, String code, String explain) {
        Map<String, Object> data = new HashMap<>();
        data.put("sdkecode", code);
        if (e != null) {
            data.put("errmsg", explain + ": " + e.getMessage());
        } else {
            data.put("errmsg", explain);
        }
        return data;
    }
}
