/*
 * Wraps a partner-specific interstitial adapter selected from the configured partner id and
 * forwards loading, showing, pricing and bidding calls to it. A load runs as one TaskBarrier step
 * limited by rtbTimeout. The inner adapter's success or failure and the timeout all claim one
 * AtomicBoolean, so the caller's InterstitialLoadListener receives at most one outcome. Showing
 * logs the show event before delegating, and the wrapped interaction listener logs click, dismiss
 * as close, show failure and show success under the request id.
 */
package com.seldenix.ssp.multi.adapter3;

import android.app.Activity;
import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SAInterstitialAdMV2;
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

public class InterstitialAdImpl extends InterstitialAdBase {

    public ADNDetailInfo adnDetailInfo;
    /**
     * Null when the partner is disabled or has no INTERSTITIAL adapter registered; loadAd then
     * fails with -1, and other calls do nothing or return defaults.
     */
    public InterstitialAdBase interstitialAd;
    /**
     * Price caches where 0 means unknown; they are recomputed on each call until a positive value
     * appears.
     */
    public float cachedEcpm = 0f;
    public float cachedRateEcpm = 0f;
    public int rtbTimeout;
    public InterstitialAdBase.InterstitialLoadListener loadListener;
    public String requestId;

    public InterstitialAdImpl(ADNDetailInfo adnDetailInfo, String requestId) {
        adnDetailInfo.setRequestId(requestId);
        this.adnDetailInfo = adnDetailInfo;
        this.setAdnDetailInfo(adnDetailInfo);
        this.requestId = requestId;
        rtbTimeout = adnDetailInfo.getRtbTimeout();
        AdPlatform partner = AdPlatform.fromId(adnDetailInfo.getPartnerId());
        Map<AdType, String> platformAdTypeMap =
                AdPlatform.platformToAdapters.get(partner);
        // The factory is called only for an enabled partner whose adapter map has an INTERSTITIAL
        // entry.
        if (platformAdTypeMap != null && platformAdTypeMap.containsKey(AdType.INTERSTITIAL) && partner.isEnabled()) {
            interstitialAd = CustomAdapterFactory.createCustom(platformAdTypeMap.get(AdType.INTERSTITIAL));
        }
        if (interstitialAd != null) {
            interstitialAd.setAdnDetailInfo(adnDetailInfo);
        } else {
            AdLog.logMessage("未适配平台ID:" + adnDetailInfo.getPartnerId());
        }
    }

    /**
     * These static accessors let the anonymous listeners read the fields at callback time.
     */
    public static String getRequestId(InterstitialAdImpl ad) {
        return ad.requestId;
    }

    public static InterstitialAdBase.InterstitialLoadListener getLoadListener(InterstitialAdImpl ad) {
        return ad.loadListener;
    }

    /**
     * A 0 or NaN price is not treated as cached, so a call made before loading does not freeze the
     * price at 0.
     */
    public float getAdEcpm() {
        if (interstitialAd != null && !(cachedEcpm > 0f)) {
            cachedEcpm = PriceUtils.getPrice(interstitialAd.getEcpm());
        }
        return cachedEcpm;
    }

    @Override
    public void setInterstitialAdInteractionListener(SAInterstitialAdMV2.InteractionListener listener) {
        // Nothing is registered when either the listener or the inner adapter is missing.
        if (listener != null && interstitialAd != null) {
            interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdMV2.InteractionListener() {
                @Override
                public void onAdClick() {
                    pushLogAdClick(getRequestId(InterstitialAdImpl.this));
                    listener.onAdClick();
                }

                @Override
                public void onAdDismiss() {
                    // Closing is logged on dismiss here; destroy logs nothing.
                    pushLogAdClose(getRequestId(InterstitialAdImpl.this));
                    listener.onAdDismiss();
                }

                @Override
                public void onAdError(int code, String error) {
                    pushLogAdShowFailure(getRequestId(InterstitialAdImpl.this), String.valueOf(code), error);
                    listener.onAdError(code, error);
                }

                @Override
                public void onAdShow() {
                    pushLogAdShowSuccess(getRequestId(InterstitialAdImpl.this));
                    listener.onAdShow();
                }

                @Override
                public void onSkippedVideo() {
                    // Skips are forwarded without a log event.
                    listener.onSkippedVideo();
                }
            });
        }
    }

    @Override
    public void setLoadListener(InterstitialAdBase.InterstitialLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void showInterstitialAdInActivity(Activity activity) {
        if (interstitialAd == null) {
            return;
        }
        // The show event is logged before delegating; the matching success or failure is logged
        // later by the interaction wrapper.
        this.pushLogAdShow(requestId);
        interstitialAd.showInterstitialAdInActivity(activity);
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public String getEcpm() {
        // Reports the discounted price as text, "0.0" when there is no adapter or no price yet.
        return String.valueOf(getRateEcpm());
    }

    public float getRateEcpm() {
        if (interstitialAd != null && adnDetailInfo != null && (!(cachedRateEcpm > 0f))) {
            // For YT the raw price is returned and cachedRateEcpm stays 0, so this check repeats
            // on every call.
            if (interstitialAd.getPartner().getSdkId().equals(AdPlatform.YT.getSdkId())) {
                return getAdEcpm();
            }
            cachedRateEcpm = PriceUtils.getDiscountedPrice(interstitialAd.getEcpm(), adnDetailInfo.getRate());
        }
        return cachedRateEcpm;
    }

    @Override
    public AdPlatform getPartner() {
        if (interstitialAd == null) {
            return AdPlatform.NONE;
        }
        return interstitialAd.getPartner();
    }

    @Override
    public boolean isReady() {
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // Fails with -1 when there is no adapter, and with 4353 when the enabled partner's SDK
        // adapter is not initialised; neither path starts the barrier.
        if (interstitialAd == null) {
            if (loadListener != null) {
                loadListener.onLoadFail(-1, "平台未适配:" + adnDetailInfo.getPartnerId());
            }
            return;
        }
        if (interstitialAd.getPartner().isEnabled() && !interstitialAd.getPartner().getAdapter().isInit()) {
            if (loadListener != null) {
                loadListener.onLoadFail(4353, "请求失败，Partner异常。");
            }
            return;
        }

        // Only the first of success, failure or timeout to flip this flag is delivered, and later
        // ones are ignored.
        AtomicBoolean complete = new AtomicBoolean(false);
        List<TaskBarrier.AsyncStep> loaders = buildLoaders(scene, context, complete);

        // 创建并启动门禁
        TaskBarrier taskBarrier = new TaskBarrier(
                loaders,
                () -> {
                },
                rtbTimeout,
                () -> {
                    if (complete.compareAndSet(false, true)) {
                        pushLogTimeOut(requestId);
                        loadListener.onLoadFail(4356, "请求超时，请检查网络状态。");
                    }
                });
        taskBarrier.start();
    }

    @Override
    public void notifyBiddingLose(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> opExt) {
        // Bidding notices are dropped when no inner adapter exists.
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.notifyBiddingLose(winEcpm, currency, adnType, loseReason, opExt);
    }

    @Override
    public void notifyBiddingWin(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> opExt) {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.notifyBiddingWin(winEcpm, currency, adnType, opExt);
    }

    public final List<TaskBarrier.AsyncStep> buildLoaders(SASceneMV2 scene, Context context, AtomicBoolean complete) {
        List<TaskBarrier.AsyncStep> loaders = new ArrayList<>();
        loaders.add(onDone -> {
            // 设置加载监听器（回调时调用 onDone.run() 表示结束）
            interstitialAd.setLoadListener(new InterstitialLoadListener() {
                @Override
                public void onLoadSuccess() {
                    // Prices are read after the inner load has finished. onDone runs before the
                    // caller's listener, so the barrier is released whatever that callback does.
                    if (complete.compareAndSet(false, true)) {
                        pushLogLoadSuccess(getRequestId(InterstitialAdImpl.this), getAdEcpm(), getRateEcpm());
                        onDone.run();
                        getLoadListener(InterstitialAdImpl.this).onLoadSuccess();
                    }
                }

                @Override
                public void onLoadFail(int errorCode, String errorMsg) {
                    if (complete.compareAndSet(false, true)) {
                        pushLogLoadFail(getRequestId(InterstitialAdImpl.this), "" + errorCode, errorMsg);
                        onDone.run();
                        getLoadListener(InterstitialAdImpl.this).onLoadFail(errorCode, errorMsg);
                    }
                }
            });
            AdLog.logMessage("Interstitial Ad Start:" + interstitialAd.getPartner().name() + " posId:" + interstitialAd.getAdnInfo().getPartnerPosId());
            pushLogLoadStart(requestId);
            // The listener set above is already installed when the inner load starts.
            interstitialAd.loadAd(context, scene);
        });
        return loaders;
    }
}
