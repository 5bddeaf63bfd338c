/*
 * Loads and forwards an express feed ad through the adapter mapped under AdType.NATIVE for the
 * partner. loadAd fails fast when there is no adapter or its partner SDK is not initialised.
 * Otherwise it runs one TaskBarrier step limited by rtbTimeout, and an AtomicBoolean lets only the
 * first of load success, load failure or timeout reach the stored LoadListener. Interaction
 * callbacks are wrapped so that click, close, show and both kinds of failure are logged before
 * forwarding. Prices are read lazily from the adapter and cached once positive.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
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

/**
 * Express feed counterpart of DrawAdProxy. It delegates to the platform adapter selected by
 * partner id and logs events under requestId.
 */
public class ExpressFeedAdProxy extends BaseExpressFeedAdapter {

    /**
     * Raw adapter price; stays 0 until read, and a non-positive or NaN reading is retried on the
     * next call.
     */
    public float cachedEcpm;

    /**
     * Discounted price, with the same caching rule; for the YT partner it is never set.
     */
    public float cachedRatedEcpm;
    /**
     * Copied from the detail info and used as the TaskBarrier limit in loadAd.
     */
    public int rtbTimeout;

    /**
     * Must be set before loadAd reaches the TaskBarrier, because the timeout and adapter callbacks
     * call it directly.
     */
    public LoadListener loadListener;

    /**
     * Platform delegate; null when no NATIVE entry is mapped, the platform is disabled, or
     * creation returns null.
     */
    public BaseExpressFeedAdapter adapter;

    public ADNDetailInfo detailInfo;

    public String requestId;

    public ExpressFeedAdProxy(ADNDetailInfo adnDetailInfo, String requestId) {
        cachedEcpm = 0.0f;
        cachedRatedEcpm = 0.0f;
        // The caller's detail info is updated in place with requestId.
        adnDetailInfo.setRequestId(requestId);
        detailInfo = adnDetailInfo;
        setAdnDetailInfo(adnDetailInfo);
        this.requestId = requestId;
        rtbTimeout = adnDetailInfo.getRtbTimeout();
        final String pid = adnDetailInfo.getPartnerId();
        final AdPlatform platform = AdPlatform.fromId(pid);
        Map<AdType, String> platformMap = AdPlatform.platformToAdapters.get(platform);
        // Only the AdType.NATIVE entry of the platform's map is looked up here.
        if (platformMap != null && platformMap.containsKey(AdType.NATIVE) && platform.isEnabled()) {
            adapter = CustomAdapterFactory.createCustom(platformMap.get(AdType.NATIVE));
        }
        if (adapter != null) {
            adapter.setAdnDetailInfo(adnDetailInfo);
        } else {
            AdLog.logMessage("未适配平台ID:" + pid);
        }
    }

    @Override
    public void destroy() {
        // adapter is not cleared here, so later calls still reach the same delegate, and each
        // repeated destroy logs another close.
        if (adapter != null) {
            pushLogAdClose(requestId);
            adapter.destroy();
        }
    }

    @Override
    public View getAdView() {
        return adapter == null ? null : adapter.getAdView();
    }

    public float getCachedEcpm() {
        // !(x > 0f) also holds for NaN, so a zero, negative or NaN price is read again next time.
        if (adapter != null && !(cachedEcpm > 0f)) {
            cachedEcpm = PriceUtils.getPrice(adapter.getEcpm());
        }
        return cachedEcpm;
    }

    @Override
    public String getEcpm() {
        return String.valueOf(getRatedEcpm());
    }

    public float getRatedEcpm() {
        if (adapter != null && detailInfo != null && !(cachedRatedEcpm > 0f)) {
            // YT prices skip the rate and leave cachedRatedEcpm at 0, so this check reruns on each
            // call.
            if (adapter.getPartner().getSdkId().equals(AdPlatform.YT.getSdkId())) {
                return getCachedEcpm(); // YT Bid not use discount logic
            }
            // Other partners get PriceUtils.getDiscountedPrice of the adapter's price string and
            // detailInfo's rate.
            cachedRatedEcpm = PriceUtils.getDiscountedPrice(adapter.getEcpm(), detailInfo.getRate());
        }
        return cachedRatedEcpm;
    }

    @Override
    public AdPlatform getPartner() {
        return adapter == null ? AdPlatform.NONE : adapter.getPartner();
    }

    @Override
    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneMV2) {

        // Reports -1 with the partner id when there is no adapter; nothing is scheduled.
        if (null == adapter) {
            if (loadListener != null) {
                loadListener.onLoadFailure(-1, "平台未适配:" + detailInfo.getPartnerId());
            }
            return;
        }

        // Reports 4353 when the partner is enabled but its SDK adapter has not initialised.
        if (adapter.getPartner().isEnabled() && !adapter.getPartner().getAdapter().isInit()) {
            if (loadListener != null) {
                loadListener.onLoadFailure(4353, "请求失败，Partner异常。");
            }
            return;
        }

        // The first callback to flip this wins. For example, if the timeout fires first the caller
        // gets 4356 and a later adapter success is dropped.
        final AtomicBoolean done = new AtomicBoolean(false);
        List<TaskBarrier.AsyncStep> tasks = buildLoadTasks(sceneMV2, context, done);

        new TaskBarrier(
                tasks,
                () -> {},
                rtbTimeout,
                () -> { // onTimeout
                    // The timeout reports only when no load result has already claimed the flag.
                    if (done.compareAndSet(false, true)) {
                        pushLogTimeOut(requestId);
                        loadListener.onLoadFailure(4356, "请求超时，请检查网络状态。");
                    }
                }
        ).start();
    }

    @Override
    public void notifyBiddingLose(float lossPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> extMap) {
        if (null == adapter) {
            return;
        }
        // Bid outcomes pass through unchanged and write no log.
        adapter.notifyBiddingLose(lossPrice, currency, adnType, loseReason, extMap);
    }

    @Override
    public void notifyBiddingWin(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> extMap) {
        if (null == adapter) {
            return;
        }
        adapter.notifyBiddingWin(winPrice, currency, adnType, extMap);
    }

    @Override
    public void render() {
        if (null != adapter) {
            // Show is logged before render is requested, whatever the render outcome.
            pushLogAdShow(requestId);
            adapter.render();
        }
    }

    @Override
    public void setInteractionListener(InteractionListener interactionListener) {
        // Unless both a listener and an adapter exist, no wrapper is installed.
        if (interactionListener != null && adapter != null) {
            adapter.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClick() {
                    pushLogAdClick(requestId);
                    interactionListener.onAdClick();
                }

                @Override
                public void onAdClose() {
                    // Close is logged here as well as in destroy, so one ad can produce two close
                    // logs.
                    pushLogAdClose(requestId);
                    interactionListener.onAdClose();
                }

                @Override
                public void onAdRenderFailure(int code, String msg) {
                    // The prefix tells render failures apart from show failures, since both go
                    // through pushLogAdShowFailure.
                    pushLogAdShowFailure(requestId, String.valueOf(code), "RenderFailure:" + msg);
                    interactionListener.onAdRenderFailure(code, msg);
                }

                @Override
                public void onAdRenderSuccess() {
                    interactionListener.onAdRenderSuccess();
                }

                @Override
                public void onAdShow() {
                    pushLogAdShowSuccess(requestId);
                    interactionListener.onAdShow();
                }

                @Override
                public void onAdShowFailure(int code, String msg) {
                    pushLogAdShowFailure(requestId, String.valueOf(code), "ShowFailure:" + msg);
                    interactionListener.onAdShowFailure(code, msg);
                }
            });
        }
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Returns one step. Its onDone runs once, from whichever adapter callback wins the done flag.
     */
    public final List<TaskBarrier.AsyncStep> buildLoadTasks(SASceneMV2 sceneMV2, Context context,
                                                           AtomicBoolean done) {
        List<TaskBarrier.AsyncStep> tasks = new ArrayList<>();

        tasks.add(onDone -> {
            // The listener is set before adapter.loadAd so that a result delivered during that
            // call is caught.
            adapter.setLoadListener(new LoadListener() {
                @Override
                public void onLoadFailure(int code, String msg) {
                    if (done.compareAndSet(false, true)) {
                        pushLogLoadFail(requestId, code + "", msg);
                        // The order is: log the failure, release the barrier step, then notify the
                        // caller.
                        onDone.run();
                        loadListener.onLoadFailure(code, msg);
                    }
                }

                @Override
                public void onLoadSuccess() {
                    if (done.compareAndSet(false, true)) {
                        // Logging reads both prices, which fills the caches before the caller
                        // hears of success.
                        pushLogLoadSuccess(requestId, getCachedEcpm(), getRatedEcpm());
                        onDone.run();
                        loadListener.onLoadSuccess();
                    }
                }
            });
            AdLog.logMessage("FeedExpress Ad Start:" + adapter.getPartner().name() + " posId:" + adapter.getAdnInfo().getPartnerPosId());
            pushLogLoadStart(requestId);
            adapter.loadAd(context, sceneMV2);
        });

        return tasks;
    }

}
