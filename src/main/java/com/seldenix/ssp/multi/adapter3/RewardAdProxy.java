/*
 * Wraps one platform-specific reward-video adapter, chosen from the partner id in an
 * ADNDetailInfo, and passes load, show, bidding and destroy calls on to it while logging each
 * stage under the request id. When no adapter can be built, each method returns a neutral result
 * instead. A load runs as a single TaskBarrier step limited by rtbTimeout. A shared AtomicBoolean
 * lets only the first of success, failure or timeout reach the caller's listener. Prices are read
 * lazily from the adapter and cached once positive, and getEcpm reports the rate-adjusted price.
 */
package com.seldenix.ssp.multi.adapter3;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;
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

public class RewardAdProxy extends RewardAdBase {

    /**
     * Null when the platform has no REWARD mapping, is disabled, or the factory returns nothing;
     * every public method tests it before delegating.
     */
    public RewardAdBase adapter;

    public String requestId;

    /**
     * Must be set before loadAd on a working adapter, because the timeout action and the wrapped
     * adapter callbacks call it without a null check.
     */
    public RewardLoadListener loadListener;

    /**
     * Read once from detailInfo in the constructor and handed to TaskBarrier as the load step's
     * time limit.
     */
    public int rtbTimeout;

    public ADNDetailInfo adnDetailInfo;

    /**
     * Raw price cache where 0 means not yet known, so any non-positive value causes a fresh read
     * from the adapter.
     */
    public float cachedEcpm = 0;

    /**
     * Rate-adjusted price cache with the same rule; it stays 0 for the YT SDK, whose path bypasses
     * it.
     */
    public float cachedRateEcpm = 0;

    public RewardAdProxy(ADNDetailInfo detailInfo ,String requestId) {
        // The request id goes into detailInfo before detailInfo is passed to setAdnDetailInfo here
        // and to the adapter below, so both receive it with the id already set.
        detailInfo.setRequestId(requestId);
        this.adnDetailInfo = detailInfo;
        setAdnDetailInfo(detailInfo);
        this.requestId = requestId;
        this.rtbTimeout = detailInfo.getRtbTimeout();
        AdPlatform pt = AdPlatform.fromId(detailInfo.getPartnerId());
        Map<AdType, String> adapters = AdPlatform.platformToAdapters.get(pt);
        // An adapter is built only when the platform is in the mapping, has a REWARD entry and is
        // enabled; for example, a disabled platform leaves adapter null, and loadAd then fails
        // with -1.
        if (adapters != null && adapters.containsKey(AdType.REWARD) && pt.isEnabled()) {
            adapter = CustomAdapterFactory.createCustom(adapters.get(AdType.REWARD));
        }
        if (adapter != null) {
            adapter.setAdnDetailInfo(detailInfo);
        } else {
            AdLog.logMessage("未适配平台ID:" + detailInfo.getPartnerId());
        }
    }

    public float computeEcpm() {
        if (adapter != null) {
            // A non-positive or NaN cache counts as empty, so a 0 price is read again on each
            // call; once a positive price is cached, later price changes in the adapter are
            // ignored.
            if (!(cachedEcpm > 0)) {
                cachedEcpm = PriceUtils.getPrice(adapter.getEcpm());
                return cachedEcpm;
            } else {
                return cachedEcpm;
            }
        } else {
            // Without an adapter the cache is returned untouched, which is 0 unless the public
            // field was assigned elsewhere.
            return cachedEcpm;
        }
    }

    @Override
    public void destroy() {
        if (adapter == null) {
            return;
        }
        adapter.destroy();
    }

    @Override
    public String getEcpm(){
        // Callers comparing bids get the rate-adjusted price as text, not the raw price from
        // computeEcpm.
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
    public void loadAd(Context context, SASceneMV2 scene) {
        if (adapter == null) {
            if (loadListener != null) {
                // -1 marks a platform with no reward adapter, and it is reported only if a
                // listener was set beforehand.
                loadListener.onLoadFail(-1, "平台未适配:" + adnDetailInfo.getPartnerId());
            }
        } else {
            // 平台已启用但其 SDK 未初始化成功时直接返回失败
            if(adapter.getPartner().isEnabled() && !adapter.getPartner().getAdapter().isInit()){
                if (loadListener != null) {
                    loadListener.onLoadFail(4353, "请求失败，Partner异常。");
                }
                return;
            }
            // 成功、失败与超时只回调最先发生的一次
            AtomicBoolean finished = new AtomicBoolean(false);
            // The second argument is an empty action and the last one handles the timeout;
            // whichever outcome flips finished first wins, so a success arriving after the timeout
            // is dropped.
            List<TaskBarrier.AsyncStep> tasks = createLoadTasks(scene, context, finished);
            TaskBarrier barrier = new TaskBarrier(tasks, () -> {
            }, rtbTimeout, () -> {
                if (finished.compareAndSet(false, true)) {
                    pushLogTimeOut(requestId);
                    loadListener.onLoadFail(4356, "请求超时，请检查网络状态。");
                }
            });
            barrier.start();
        }
    }

    @Override
    public void notifyBiddingLose(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 winAdn, LoseReasonEnumV2 loseReason, HashMap<String, Object> extraInfo) {
        // Bidding results are passed straight through, and without an adapter they are discarded.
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
    public void setLoadListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setRewardAdInteractionListener(SARewardAdMV2.InteractionListener listener) {
        if (listener == null || adapter == null) {
            return;
        }

        // Each event except reward verification is logged under requestId before the caller's
        // listener hears of it; with a null listener or adapter nothing is installed, so the
        // adapter's events are not forwarded.
        adapter.setRewardAdInteractionListener(new SARewardAdMV2.InteractionListener() {
            @Override
            public void onAdClick() {
                pushLogAdClick(requestId);
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                pushLogAdClose(requestId);
                listener.onAdClose();
            }

            @Override
            public void onAdError(int code, String message) {
                pushLogAdShowFailure(requestId, String.valueOf(code), message);
                listener.onAdError(code, message);
            }

            @Override
            public void onAdRewardVerify(RewardInfoV2 rewardInfoV2) {
                listener.onAdRewardVerify(rewardInfoV2);
            }

            @Override
            public void onAdShow() {
                pushLogAdShowSuccess(requestId);
                listener.onAdShow();
            }

        });
    }

    @Override
    public void showRewardAdInActivity(Activity activity) {
        if (adapter == null) {
            return;
        }
        // Logs the show request itself; whether the display succeeds or fails is logged later by
        // the wrapped interaction listener.
        pushLogAdShow(requestId);
        adapter.showRewardAdInActivity(activity);
    }

    /**
     * Price after adnDetailInfo's rate is applied. For the YT SDK the raw price from computeEcpm is
     * returned and cachedRateEcpm stays 0. Otherwise only a positive discounted price is cached.
     */
    public float computeRateEcpm() {
        if (adapter != null) {
            if (adnDetailInfo != null) {
                if (!(cachedRateEcpm > 0)) {
                    // A YT partner returns the raw price without caching a rate price, so this
                    // branch runs again on every call.
                    if(adapter.getPartner().getSdkId().equals(AdPlatform.YT.getSdkId())){
                        return computeEcpm();
                    }else{
                        // The discount reads the adapter's price string directly rather than
                        // cachedEcpm, and a non-positive result is recomputed on the next call.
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
        // The single step installs the wrapping listener before calling adapter.loadAd, so
        // callbacks that the adapter fires during loadAd are still caught.
        tasks.add(done -> {
            adapter.setLoadListener(new RewardLoadListener() {
                @Override
                public void onLoadFail(int code, String message) {
                    // Only the first outcome goes on, and done runs before the caller's listener
                    // so that the barrier learns of completion first.
                    if (finished.compareAndSet(false, true)) {
                        pushLogLoadFail(requestId, code + "", message);
                        done.run();
                        loadListener.onLoadFail(code, message);
                    }
                }

                @Override
                public void onLoadSuccess() {
                    if (finished.compareAndSet(false, true)) {
                        // Computing both prices here fills both caches at load time, so later
                        // getEcpm calls reuse them.
                        pushLogLoadSuccess(requestId, computeEcpm(), computeRateEcpm());
                        done.run();
                        loadListener.onLoadSuccess();
                    }
                }
            });
            AdLog.logMessage("Reward Ad Start:" + adapter.getPartner().name() + " posId:" + adapter.getAdnInfo().getPartnerPosId());
            pushLogLoadStart(requestId);
            adapter.loadAd(context, scene);
        });
        return tasks;
    }
}
