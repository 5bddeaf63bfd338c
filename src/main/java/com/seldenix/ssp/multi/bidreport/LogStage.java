/*
 * Defines the log stages as triples of stage, status and ecode, where stage groups the phase: 1
 * for initialization, 6 for ad request and response, 5 for bidding, 7 for display, 8 for click,
 * skip and close, and 10 for SDK errors. Constants are declared by phase, not in numeric stage
 * order. buildStageJson turns a constant into the JSON object that SdkLog fills in and stores
 * under "value".
 */
package com.seldenix.ssp.multi.bidreport;

import org.json.JSONObject;

public enum LogStage {

    MultiSDKInitStage(1, 0, 0),
    MultiSDKInitSuccessStage(1, 0, 1),
    MultiSDKInitFailureStage(1, 0, 2),
    MultiSDKInitPartnerStage(1, 1, 0),
    MultiSDKInitPartnerSuccessStage(1, 1, 1),
    MultiSDKInitPartnerFailureStage(1, 1, 2),

    MultiAdRequestStage(6, 0, 0),
    // 投放广告
    MultiAdResponseHasAdStage(6, 1, 0),
    // 三方广告响应, 三方命中广告投放
    MultiAdResponseNoAdStage(6, 1, 1),
    // 三方广告响应, 三方无广告投放
    MultiAdResponseFailureStage(6, 1, 2),
    // 三方广告请求失败, 三方无广告
    MultiAdResponseTimeoutStage(6, 1, 3),
    // 三方广告请求超时, 三方无广告
    MultiAdBidStartStage(5, 0, 0),
    // 开始竞价
    MultiAdBidSuccessStage(5, 1, 0),
    // 竞价成功
    MultiAdBidFailureStage(5, 1, 1),
    // 竞价失败
    MultiAdShowAdStage(7, 0, 0),
    // 广告投放开始
    MultiAdShowAdSuccessStage(7, 1, 0),
    // 广告投放成功
    MultiAdShowAdFailureStage(7, 3, 2),
    MultiAdClickAdStage(8, 1, 0),
    // 点击投放成功
    MultiAdSkipAdStage(8, 1, 1),
    // 跳过投放成功
    MultiAdCloseAdStage(8, 1, 2),
    // 关闭投放成功

    MultiSDKErrorStage(10, 0, 0);

    public final int stage;
    public final int status;
    public final int ecode;

    LogStage(int stage, int status, int ecode) {
        this.stage = stage;
        this.status = status;
        this.ecode = ecode;
    }

    /**
     * Any exception from JSON construction is swallowed and null returned; SdkLog checks for null
     * and then omits the "value" entry.
     */
    public static JSONObject buildStageJson(LogStage stage) {
        try {
            JSONObject json = new JSONObject();
            json.put("stage", stage.stage);
            json.put("status", stage.status);
            json.put("ecode", stage.ecode);
            return json;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String toString() {
        // The third number is labelled "code" here even though the field is ecode.
        return "{" +
                "stage=" + stage +
                ", status=" + status +
                ", code=" + ecode +
                '}';
    }
}
