/*
 * Wraps one platform-specific draw ad adapter, chosen from the partner id in ADNDetailInfo, and
 * logs its events under requestId. The constructor resolves and creates the delegate, and most ad
 * methods then forward to it, falling back to null, AdPlatform.NONE, false or a no-op when there
 * is none. loadAd checks the delegate and then runs the single step from buildLoadTasks in a
 * TaskBarrier limited by rtbTimeout. A shared AtomicBoolean lets only the first of success,
 * failure or timeout reach the caller's LoadListener. Price reads go through getCachedEcpm and
 * getRatedEcpm, which keep only positive results.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;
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

public class DrawAdProxy extends DrawAdBase {

    /**
     * Platform delegate; null when the partner has no draw entry, the platform is disabled,
     * creation returns null, or after destroy.
     */
    public DrawAdBase adapter;

    /**
     * Raw delegate price; 0 until read, and any reading not above 0 is fetched again on the next
     * call.
     */
    public float cachedEcpm;

    /**
     * Price after applying detailInfo's rate, with the same caching rule as cachedEcpm.
     */
    public float cachedRatedEcpm;
    /**
     * Copied from the detail info at construction and handed to the TaskBarrier in loadAd as its
     * limit.
     */
    public int rtbTimeout;

    /**
     * Must be set before loadAd reaches the TaskBarrier, because the timeout and delegate
     * callbacks call it directly.
     */
    public LoadListener loadListener;

    public ADNDetailInfo detailInfo;

    /**
     * Stored in the detail info and passed to every pushLog call in this class.
     */
    public String requestId;

    public DrawAdProxy(ADNDetailInfo adnDetailInfo, String requestId) {
        cachedEcpm = 0.0f;
        cachedRatedEcpm = 0.0f;
        // The caller's ADNDetailInfo is changed in place to carry requestId before the proxy and
        // the delegate share it.
        adnDetailInfo.setRequestId(requestId);
        detailInfo = adnDetailInfo;
        setAdnDetailInfo(adnDetailInfo);
        this.requestId = requestId;
        rtbTimeout = adnDetailInfo.getRtbTimeout();

        final String partnerId = adnDetailInfo.getPartnerId();
        // Resolution goes from partner id to AdPlatform, then to that platform's map from AdType
        // to a string, which CustomAdapterFactory turns into the delegate.
        final AdPlatform platform = AdPlatform.fromId(partnerId);
        Map<AdType, String> platformMap = AdPlatform.platformToAdapters.get(platform);
        // A delegate is created only when the platform is enabled and maps an entry for
        // AdType.DRAW. Otherwise adapter stays null.
        if (platformMap != null && platformMap.containsKey(AdType.DRAW) && platform.isEnabled()) {
            adapter = CustomAdapterFactory.createCustom(platformMap.get(AdType.DRAW));
        }
        if (adapter != null) {
            // The delegate receives the same detail info object the proxy holds.
            adapter.setAdnDetailInfo(adnDetailInfo);
        } else {
            AdLog.logMessage("未适配平台ID:" + partnerId);
        }
    }

    @Override
    public void destroy() {
        if (null == adapter) {
            return;
        }
        // Close is logged only when a delegate exists. Clearing adapter afterwards makes a second
        // destroy, render and the getters take their no-delegate paths.
        pushLogAdClose(requestId);
        adapter.destroy();
        adapter = null;
    }

    @Override
    public View getAdView() {
        return adapter != null ? adapter.getAdView() : null;
    }

    public float getCachedEcpm() {
        // !(x > 0f) also holds for NaN, so a zero, negative or NaN price is requested again on
        // each call rather than cached.
        if (adapter != null && !(cachedEcpm > 0f)) {
            cachedEcpm = PriceUtils.getPrice(adapter.getEcpm());
        }
        return cachedEcpm;
    }

    @Override
    public String getEcpm() {
        // Reports the discounted price as text; for example, a rated price of 3.5f gives "3.5".
        return String.valueOf(getRatedEcpm());
    }

    public float getRatedEcpm() {
        if (adapter != null && detailInfo != null && !(cachedRatedEcpm > 0f)) {
            // For the YT partner the raw price is returned and cachedRatedEcpm stays 0, so this
            // branch runs again on every call.
            if (adapter.getPartner().getSdkId().equals(AdPlatform.YT.getSdkId())) {
                return getCachedEcpm(); // YT Bid not use discount logic
            }
            // Other partners are discounted by detailInfo's rate. A non-positive result is not
            // kept and is recomputed next time.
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

        // Without a delegate the failure is reported at once with code -1 and the partner id. No
        // timeout is started.
        if (null == adapter) {
            if (null != loadListener) {
                loadListener.onFailure(-1, "平台未适配:" + detailInfo.getPartnerId());
            }
            return;
        }

        // If the partner is enabled but its SDK adapter has not initialised, the load fails fast
        // with 4353 and nothing is scheduled.
        if (adapter.getPartner().isEnabled() && !adapter.getPartner().getAdapter().isInit()) {
            if (null != loadListener) {
                loadListener.onFailure(4353, "请求失败，Partner异常。");
            }
            return;
        }

        // Shared by the delegate callbacks and the timeout. For example, if the timeout flips it
        // first, the caller gets 4356 and a later success from the delegate is dropped.
        final AtomicBoolean done = new AtomicBoolean(false);
        List<TaskBarrier.AsyncStep> tasks = buildLoadTasks(sceneMV2, context, done);

        new TaskBarrier(
                tasks,
                () -> {},
                rtbTimeout,
                () -> { // onTimeout
                    // Reports 4356 only if no load result has already claimed the flag.
                    if (done.compareAndSet(false, true)) {
                        pushLogTimeOut(requestId);
                        loadListener.onFailure(4356, "请求超时，请检查网络状态。");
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
        if (null == adapter) {
            return;
        }
        // Show is logged before the delegate renders, so it is recorded whatever the render
        // outcome.
        pushLogAdShow(requestId);
        adapter.render();
    }

    @Override
    public void setDrawAdInteractionListener(SADrawAdMV2.InteractionListener interactionListener) {

        // With no listener or no delegate, nothing is registered and no interaction callbacks will
        // arrive.
        if (null == interactionListener || null == adapter) {
            return;
        }

        // The wrapper logs click, render failure and show under requestId before forwarding.
        // Render success is forwarded without a log.
        adapter.setDrawAdInteractionListener(new SADrawAdMV2.InteractionListener() {

            @Override
            public void onAdClick() {
                pushLogAdClick(requestId);
                interactionListener.onAdClick();
            }

            @Override
            public void onAdRenderFailure(int code, String message) {
                pushLogAdShowFailure(requestId, String.valueOf(code), message);
                interactionListener.onAdRenderFailure(code, message);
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
        });

    }

    @Override
    public void setDrawAdVideoListener(SADrawAdMV2.VideoListener videoListener) {

        if (null == videoListener || null == adapter) {
            return;
        }

        // Video events are forwarded one to one with no logging.
        adapter.setDrawAdVideoListener(new SADrawAdMV2.VideoListener() {
            @Override
            public void onVideoEnd() {
                videoListener.onVideoEnd();
            }

            @Override
            public void onVideoError(int code, String message) {
                videoListener.onVideoError(code, message);
            }

            @Override
            public void onVideoLoad() {
                videoListener.onVideoLoad();
            }

            @Override
            public void onVideoPause() {
                videoListener.onVideoPause();
            }

            @Override
            public void onVideoProgressChange(long currentPosition, long totalDuration) {
                videoListener.onVideoProgressChange(currentPosition, totalDuration);
            }

            @Override
            public void onVideoStart() {
                videoListener.onVideoStart();
            }
        });
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Returns a single step. Its onDone is run once, by whichever delegate callback wins the done
     * flag.
     */
    public final List<TaskBarrier.AsyncStep> buildLoadTasks(SASceneMV2 sceneMV2, Context context,
                                                           AtomicBoolean done) {
        List<TaskBarrier.AsyncStep> tasks = new ArrayList<>();

        tasks.add(onDone -> {
            // The wrapping listener is installed before delegate.loadAd so that a result delivered
            // during that call is still caught.
            adapter.setLoadListener(new LoadListener() {

                @Override
                public void onSuccess() {
                    if (done.compareAndSet(false, true)) {
                        // Logging reads getCachedEcpm and getRatedEcpm, which fills both price
                        // caches before the caller is told of success.
                        pushLogLoadSuccess(requestId, getCachedEcpm(), getRatedEcpm());
                        onDone.run();
                        loadListener.onSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Failure follows the same order: log it, release the barrier step, then
                    // notify the caller.
                    if (done.compareAndSet(false, true)) {
                        pushLogLoadFail(requestId, code + "", msg);
                        onDone.run();
                        loadListener.onFailure(code, msg);
                    }
                }
            });
            AdLog.logMessage("Draw Ad Start:" + adapter.getPartner().name() + " posId:" + adapter.getAdnInfo().getPartnerPosId());
            pushLogLoadStart(requestId);
            adapter.loadAd(context, sceneMV2);
        });

        return tasks;
    }

}
