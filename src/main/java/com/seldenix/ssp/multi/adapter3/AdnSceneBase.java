/*
 * Base for per-placement ad adapters that reports each stage of an ad through LogReporter:
 * request, response with ad, load failure, timeout, show, click, skip, close, show failure and
 * show success. Every report carries detailInfo and an extras map built from it, the scene's user
 * id and any recorded prices. pushLogLoadStart must come before the load outcome calls, since they
 * measure duration from loadStartTime, which stays 0 until it runs. pushLogLoadSuccess also stores
 * the prices, so later show or click reports include them.
 */
package com.seldenix.ssp.multi.adapter3;

import android.text.TextUtils;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.LogStage;
import com.seldenix.ssp.multi.bidreport.SdkLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 适配器的基类。
 */
public abstract class AdnSceneBase {
    /**
     * Written by pushLogLoadSuccess only for non-negative values; while null or empty they are
     * left out of the extras.
     */
    public String price;
    public String bidPrice;


    public long loadStartTime;
    public ADNDetailInfo detailInfo;
    public SASceneMV2 scene;

    public ADNDetailInfo getAdnInfo() {
        return detailInfo;
    }

    public void setAdnDetailInfo(ADNDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }


    public abstract AdPlatform getPartner();

    /**
     * Builds a fresh map on each call with only the keys that have values: spostype when
     * detailInfo is set, userId when non-empty, and price and bidprice once recorded.
     */
    public final Map<String, String> buildLogExtras() {
        Map<String, String> extras = new HashMap<>();
        // 广告位的类型
        if (detailInfo != null) {
            extras.put("spostype", detailInfo.getPosType() + "");
        }
        if (scene != null && !TextUtils.isEmpty(scene.getUserId())) {
            extras.put("userId", scene.getUserId());
        }
        // 如果有价格，也要加上
        if (!TextUtils.isEmpty(price)) {
            extras.put("price", price);
        }
        if (!TextUtils.isEmpty(bidPrice)) {
            extras.put("bidprice", bidPrice);
        }
        return extras;
    }

    public void pushLogLoadStart(String requestId) {
        loadStartTime = System.currentTimeMillis();
        SdkLog log = new SdkLog(LogStage.MultiAdRequestStage, requestId, buildLogExtras(), null, null, detailInfo);
        LogReporter.getInstance().report(log);
    }

    /**
     * Negative values are not stored; for example, price 12.5 with bidPrice -1 records "12.5" and
     * leaves bidPrice as it was.
     */
    public void pushLogLoadSuccess(String requestId, float price, float bidPrice) {
        if (price >= 0) {
            this.price = String.valueOf(price);
        }
        if (bidPrice >= 0) {
            this.bidPrice = String.valueOf(bidPrice);
        }

        long duration = System.currentTimeMillis() - loadStartTime;
        Map<String, String> extras = buildLogExtras();
        // The map is copied into an Object-valued map so "price" can hold the raw float,
        // overwriting the string entry. This float is written even when negative, e.g. -1.0.
        Map<String, Object> newExtras = new HashMap<>(extras);
        newExtras.put("price", price);
        SdkLog log = new SdkLog(LogStage.MultiAdResponseHasAdStage, requestId, newExtras, null, null, detailInfo);
        log.setDtime(duration);
        LogReporter.getInstance().report(log);
    }

    public void pushLogLoadFail(String requestId, String errCode, String errMsg) {
        // The duration is taken from loadStartTime, so it is only meaningful after
        // pushLogLoadStart.
        long duration = System.currentTimeMillis() - loadStartTime;
        SdkLog log = new SdkLog(LogStage.MultiAdResponseFailureStage, requestId, buildLogExtras(), null, SdkLog.buildErrorData(new Exception(errMsg), errCode, "loadError:"), detailInfo);
        log.setDtime(duration);
        LogReporter.getInstance().report(log);
    }

    public void pushLogTimeOut(String requestId) {
        long duration = System.currentTimeMillis() - loadStartTime;
        SdkLog log = new SdkLog(LogStage.MultiAdResponseTimeoutStage, requestId, buildLogExtras(), null, null, detailInfo);
        log.setDtime(duration);
        LogReporter.getInstance().report(log);
    }

    /**
     * Show, click, skip, close and show-outcome reports carry no duration.
     */
    public void pushLogAdShow(String requestId) {
        SdkLog log = new SdkLog(LogStage.MultiAdShowAdStage, requestId, buildLogExtras(), null, null, detailInfo);
        LogReporter.getInstance().report(log);
    }

    public void pushLogAdClick(String requestId) {
        SdkLog log = new SdkLog(LogStage.MultiAdClickAdStage, requestId, buildLogExtras(), null, null, detailInfo);
        LogReporter.getInstance().report(log);
    }

    public void pushLogAdSkip(String requestId) {
        SdkLog log = new SdkLog(LogStage.MultiAdSkipAdStage, requestId, buildLogExtras(), null, null, detailInfo);
        LogReporter.getInstance().report(log);
    }

    public void pushLogAdClose(String requestId) {
        SdkLog log = new SdkLog(LogStage.MultiAdCloseAdStage, requestId, buildLogExtras(), null, null, detailInfo);
        LogReporter.getInstance().report(log);
    }

    /**
     * The error data pairs errMsg with errCode under a "ShowError:" prefix, whereas load failures
     * use "loadError:".
     */
    public void pushLogAdShowFailure(String requestId, String errCode, String errMsg) {
        SdkLog log = new SdkLog(LogStage.MultiAdShowAdFailureStage, requestId, buildLogExtras(), null,
                SdkLog.buildErrorData(new Exception(errMsg), errCode, "ShowError:"), detailInfo);
        LogReporter.getInstance().report(log);
    }


    public void pushLogAdShowSuccess(String requestId) {
        SdkLog log = new SdkLog(LogStage.MultiAdShowAdSuccessStage, requestId, buildLogExtras(), null, null, detailInfo);
        LogReporter.getInstance().report(log);
    }

}
