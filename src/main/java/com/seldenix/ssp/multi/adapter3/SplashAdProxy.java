/*
 * Fronts one platform-specific splash adapter, chosen from the partner id in an ADNDetailInfo, and
 * delegates load, show, bidding and destroy calls to it while logging each event under the request
 * id. If no adapter can be built, queries return neutral values and loads report -1. A load is one
 * TaskBarrier step bounded by rtbTimeout. Success, failure and timeout race on a shared
 * AtomicBoolean, and only the winner reaches the caller's LoadListener. Raw and rate-adjusted
 * prices are cached lazily, and getEcpm reports the adjusted price.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.adtype.AdType;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.CustomAdapterFactory;
import com.seldenix.ssp.multi.util2.PriceUtils;
import com.seldenix.ssp.multi.util2.TaskBarrier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdProxy extends SplashAdapter {

    /**
     * Stays null when the platform lacks a SPLASH mapping, is disabled or cannot be created; each
     * public method checks it first.
     */
    public SplashAdapter adapter;

    public String requestId;

    /**
     * Required by loadAd: when it is null, loadAd does nothing at all, not even the -1 report.
     */
    public LoadListener loadListener;

    public int rtbTimeout;

    public ADNDetailInfo adnDetailInfo;

    /**
     * Raw price cache in which any non-positive value counts as unknown and triggers a new read.
     */
    public float cachedEcpm = 0;

    /**
     * Rate-adjusted price cache; it stays 0 for the YT SDK, which returns the raw price instead.
     */
    public float cachedRateEcpm = 0;

    public SplashAdProxy(ADNDetailInfo detailInfo, String requestId) {
        this.adnDetailInfo = detailInfo;
        // adnDetailInfo refers to the same object as detailInfo, so the request id is set before
        // setAdnDetailInfo and the adapter receive it.
        adnDetailInfo.setRequestId(requestId);
        setAdnDetailInfo(detailInfo);
        this.requestId = requestId;
        this.rtbTimeout = detailInfo.getRtbTimeout();
        AdPlatform pt = AdPlatform.fromId(detailInfo.getPartnerId());
        Map<AdType, String> adapters = AdPlatform.platformToAdapters.get(pt);
        // All three conditions must hold for an adapter to exist; an enabled platform without a
        // SPLASH entry still leaves adapter null.
        if (adapters != null && adapters.containsKey(AdType.SPLASH) && pt.isEnabled()) {
            adapter = CustomAdapterFactory.createCustom(adapters.get(AdType.SPLASH));
        }
        if (adapter != null) {
            adapter.setAdnDetailInfo(detailInfo);
        } else {
            AdLog.logMessage("未适配平台ID:" + detailInfo.getPartnerId());
        }
    }

    public float computeEcpm() {
        if (adapter != null) {
            // Once a positive price is cached, the adapter is no longer asked; a 0 price is read
            // again on every call.
            if (!(cachedEcpm > 0)) {
                cachedEcpm = PriceUtils.getPrice(adapter.getEcpm());
                return cachedEcpm;
            } else {
                return cachedEcpm;
            }
        } else {
            return cachedEcpm;
        }
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public String getEcpm() {
        // Bid comparisons see the rate-adjusted price as a string.
        return String.valueOf(computeRateEcpm());
    }

    @Override
    public AdPlatform getPartner() {
        if (adapter == null) {
            return AdPlatform.NONE;
        } else{
            return adapter.getPartner();
        }
    }

    @Override
    public boolean isReady() {
        if (adapter == null) {
            return false;
        }
        return adapter.isReady();
    }

    @Override
    public void loadAd(SASceneMV2 scene, Context context) {
        // A missing listener is grouped with a missing adapter; for example, with an adapter
        // present but no listener, nothing is reported and no load starts.
        if (adapter == null || loadListener == null) {
            if (loadListener != null) {
                loadListener.onLoadFailure(-1, "平台未适配:" + adnDetailInfo.getPartnerId());
            }
        } else {
            // 平台已启用但其 SDK 未初始化成功时直接返回失败
            if(adapter.getPartner().isEnabled() && !adapter.getPartner().getAdapter().isInit()){
                // No null check is needed here because the condition above has already ruled out a
                // null listener.
                loadListener.onLoadFailure(4353, "请求失败，Partner异常。");
                return;
            }
            // 成功、失败与超时只回调最先发生的一次
            AtomicBoolean finished = new AtomicBoolean(false);
            List<TaskBarrier.AsyncStep> tasks = createLoadTasks(scene, context, finished);
            // The middle argument is an empty action; the last one reports 4356 only if neither
            // adapter callback has claimed finished, so a late onLoadSuccess after a timeout is
            // dropped.
            TaskBarrier barrier = new TaskBarrier(tasks, () -> {
            }, rtbTimeout, () -> {
                if (finished.compareAndSet(false, true)) {
                    pushLogTimeOut(requestId);
                    loadListener.onLoadFailure(4356, "请求超时，请检查网络状态。");
                }
            });
            barrier.start();
        }
    }

    @Override
    public void notifyBiddingLose(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 winAdn, LoseReasonEnumV2 loseReason, HashMap<String, Object> extraInfo) {
        // Without an adapter, bidding results are discarded.
        if (adapter == null) {
            return;
        }
        adapter.notifyBiddingLose(winEcpm, currency, winAdn, loseReason, extraInfo);
    }

    @Override
    public void notifyBiddingWin(float myEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> extraInfo) {
        if (adapter == null) {
            return;
        }
        adapter.notifyBiddingWin(myEcpm, currency, adnType, extraInfo);
    }


    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setSplashAdInteractionListener(SASplashAdMV2.InteractionListener listener) {
        if (listener == null || adapter == null) {
            return;
        }
        // Every event is logged under requestId before being forwarded; a null listener or adapter
        // installs nothing.
        adapter.setSplashAdInteractionListener(new SASplashAdMV2.InteractionListener() {
            @Override
            public void onAdClick() {
                pushLogAdClick(requestId);
                listener.onAdClick();
            }

            @Override
            public void onAdShow() {
                pushLogAdShowSuccess(requestId);
                listener.onAdShow();
            }

            @Override
            public void onAdSkip() {
                // A skip is logged as both a skip and a close, while onAdTimeOver below logs only
                // the close.
                pushLogAdSkip(requestId);
                pushLogAdClose(requestId);
                listener.onAdSkip();
            }

            @Override
            public void onAdTimeOver() {
                pushLogAdClose(requestId);
                listener.onAdTimeOver();
            }

            @Override
            public void onShowFailure(int code, String message) {
                pushLogAdShowFailure(requestId, String.valueOf(code), message);
                listener.onShowFailure(code, message);
            }
        });
    }

    @Override
    public void showSplashAdInContainer(ViewGroup adContainer, Context context) {
        if (adapter == null) {
            return;
        }
        // Logs the attempt to show; success or failure is logged later through the wrapped
        // interaction listener.
        pushLogAdShow(requestId);
        adapter.showSplashAdInContainer(adContainer, context);
    }

    /**
     * Price after adnDetailInfo's rate is applied. For the YT SDK the raw price from computeEcpm is
     * returned and cachedRateEcpm stays 0. Otherwise only a positive discounted price is cached.
     */
    public float computeRateEcpm() {
        if (adapter != null) {
            if (adnDetailInfo != null) {
                if (!(cachedRateEcpm > 0)) {
                        // A YT partner takes the raw price path, which never caches a rate price,
                        // so this check repeats on every call.
                        if(adapter.getPartner().getSdkId().equals(AdPlatform.YT.getSdkId())){
                            return computeEcpm();
                        }else{
                            // The rate is applied to the adapter's price string, not to
                            // cachedEcpm; a non-positive result is recomputed on the next call.
                            cachedRateEcpm = PriceUtils.getDiscountedPrice(adapter.getEcpm(), adnDetailInfo.getRate());
                            return cachedRateEcpm;
                        }
                } else {
                    return cachedRateEcpm;
                }
            }
        }
        return cachedRateEcpm;
    }

    public final List<TaskBarrier.AsyncStep> createLoadTasks(SASceneMV2 scene, Context context, AtomicBoolean finished) {
        List<TaskBarrier.AsyncStep> tasks = new ArrayList<>();
        tasks.add(done -> {
            // The wrapping listener is installed before adapter.loadAd, so results the adapter
            // reports during that call are still caught.
            adapter.setLoadListener(new LoadListener() {
                @Override
                public void onLoadSuccess() {
                    // The compareAndSet lets only the first outcome through, and done runs before
                    // the caller is notified.
                    if (finished.compareAndSet(false, true)) {
                        // Filling both price caches at load time means later getEcpm calls reuse
                        // them.
                        pushLogLoadSuccess(requestId, computeEcpm(), computeRateEcpm());
                        done.run();
                        loadListener.onLoadSuccess();
                    }
                }

                @Override
                public void onLoadFailure(int code, String message) {
                    if (finished.compareAndSet(false, true)) {
                        pushLogLoadFail(requestId, code + "", message);
                        done.run();
                        loadListener.onLoadFailure(code, message);
                    }
                }
            });
            AdLog.logMessage("Splash Ad Start:" + adapter.getPartner().name() + " posId:" + adapter.getAdnInfo().getPartnerPosId());
            pushLogLoadStart(requestId);
            adapter.loadAd(scene, context);
        });
        return tasks;
    }
}
