/*
 * Wraps a partner-specific native self-render feed adapter, chosen at construction from the
 * configured partner id, and forwards every material, video and bidding call to it. When no
 * adapter could be created, each call returns an empty default instead. Loading runs one step
 * through a TaskBarrier bounded by the configured RTB timeout. The inner adapter's success or
 * failure and the timeout race on a shared AtomicBoolean, so the caller's listener hears at most
 * one outcome. Clicks, shows, show errors, load events and destroy are logged through the base
 * class's pushLog calls under the request id, and getEcpm reports the rate-discounted price except
 * for one partner.
 */
package com.seldenix.ssp.multi.adapter3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.seldenix.ssp.multi.ad.event.ReactionTypeV2;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.adtype.AdType;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.CustomAdapterFactory;
import com.seldenix.ssp.multi.util2.PriceUtils;
import com.seldenix.ssp.multi.util2.TaskBarrier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedSelfRenderAdImpl extends BaseNativeFeedAdapter {

    /**
     * Configuration for this placement; the constructor stamps the request id into it and hands
     * the same object to the inner adapter.
     */
    public ADNDetailInfo adnDetailInfo;
    /**
     * Partner adapter that does the real work; it stays null when the partner has no self-render
     * adapter registered or is disabled, and every method checks for that.
     */
    public BaseNativeFeedAdapter nativeAd;
    /**
     * Raw price cache where 0 means not yet known, so getAdEcpm keeps asking the inner adapter
     * until it reports a positive price.
     */
    public float cachedEcpm = 0f;
    /**
     * Discounted price cache with the same zero-means-unknown rule; it is never filled for the
     * partner whose raw price is returned instead.
     */
    public float cachedRateEcpm = 0f;
    /**
     * Upper bound handed to TaskBarrier for each load, read once from the configuration.
     */
    public int rtbTimeout;
    /**
     * Caller's listener; the load callbacks read it when they fire, not when loading starts, so
     * replacing it mid-load redirects the outcome.
     */
    public LoadListener loadListener;
    /**
     * Key passed to every pushLog call and copied into adnDetailInfo.
     */
    public String requestId;

    public FeedSelfRenderAdImpl(ADNDetailInfo adnDetailInfo, String requestId) {
        // The request id is stamped before the object is shared, so the inner adapter sees the
        // same id.
        adnDetailInfo.setRequestId(requestId);
        this.adnDetailInfo = adnDetailInfo;
        this.setAdnDetailInfo(adnDetailInfo);
        this.requestId = requestId;
        rtbTimeout = adnDetailInfo.getRtbTimeout();
        AdPlatform partner = AdPlatform.fromId(adnDetailInfo.getPartnerId());
        Map<AdType, String> platformAdTypeMap =
                AdPlatform.platformToAdapters.get(partner);
        // The adapter is built only when the partner maps NATIVE_SELF_RENDER to an adapter name
        // and the partner is enabled; isEnabled is reached only after the map lookup succeeds.
        if (platformAdTypeMap != null && platformAdTypeMap.containsKey(AdType.NATIVE_SELF_RENDER) && partner.isEnabled()) {
            nativeAd = CustomAdapterFactory.createCustom(platformAdTypeMap.get(AdType.NATIVE_SELF_RENDER));
        }
        if (nativeAd != null) {
            nativeAd.setAdnDetailInfo(adnDetailInfo);
        } else {
            // Without an adapter the object stays usable but inert: getters return empty defaults
            // and loadAd fails with code -1.
            AdLog.logMessage("未适配平台ID:" + adnDetailInfo.getPartnerId());
        }
    }

    /**
     * These static accessors let the anonymous listeners below read the current field values
     * through FeedSelfRenderAdImpl.this.
     */
    public static String getRequestId(FeedSelfRenderAdImpl ad) {
        return ad.requestId;
    }

    public static LoadListener getLoadListener(FeedSelfRenderAdImpl ad) {
        return ad.loadListener;
    }

    @Override
    public void bindVideoView(Context context, ViewGroup container) {
        if (nativeAd != null) {
            nativeAd.bindVideoView(context, container);
        }
    }

    /**
     * Converts the inner adapter's string price with PriceUtils.getPrice and caches it. Because
     * the test is !(x > 0f), a 0 or NaN result counts as not cached, so a call made before loading
     * is retried later instead of freezing the price at 0; with no inner adapter the result is 0.
     */
    public float getAdEcpm() {
        if (nativeAd != null && !(cachedEcpm > 0f)) {
            cachedEcpm = PriceUtils.getPrice(nativeAd.getEcpm());
        }
        return cachedEcpm;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            // The close event is logged before the inner adapter is torn down, and only when an
            // inner adapter exists.
            this.pushLogAdClose(requestId);
            nativeAd.destroy();
        }
    }

    @Override
    public String getAdLogoUrl() {
        // This and the following getters share one pattern: with no inner adapter they return an
        // empty string, empty list, 0, null, UNKNOW, NONE or false; otherwise they return the
        // inner value unchanged.
        String adLogoUrl = "";
        if (nativeAd != null) {
            adLogoUrl = nativeAd.getAdLogoUrl();
        }
        return adLogoUrl;
    }

    @Override
    public String getEcpm() {
        // Reports the discounted price as text, for example "0.0" when there is no adapter or no
        // price is known yet.
        return String.valueOf(getRateEcpm());
    }

    @Override
    public Bitmap getLogoBitmapNoText(Context context) {
        Bitmap logoBitmap = null;
        if (nativeAd != null) {
            logoBitmap = nativeAd.getLogoBitmapNoText(context);
        }
        return logoBitmap;
    }

    @Override
    public String getMaterialApkName() {
        String materialApkName = "";
        if (nativeAd != null) {
            materialApkName = nativeAd.getMaterialApkName();
        }
        return materialApkName;
    }

    @Override
    public String getMaterialAppIntro() {
        String materialAppIntro = "";
        if (nativeAd != null) {
            materialAppIntro = nativeAd.getMaterialAppIntro();
        }
        return materialAppIntro;
    }

    @Override
    public String getMaterialAppPublisher() {
        String materialAppPublisher = "";
        if (nativeAd != null) {
            materialAppPublisher = nativeAd.getMaterialAppPublisher();
        }
        return materialAppPublisher;
    }

    @Override
    public String getMaterialDesc() {
        String materialDesc = "";
        if (nativeAd != null) {
            materialDesc = nativeAd.getMaterialDesc();
        }
        return materialDesc;
    }

    @Override
    public String getMaterialIconUrl() {
        String materialIconUrl = "";
        if (nativeAd != null) {
            materialIconUrl = nativeAd.getMaterialIconUrl();
        }
        return materialIconUrl;
    }

    @Override
    public List<String> getMaterialImgUrl() {
        // Collections.emptyList is immutable, so callers must not add to the list returned when
        // there is no adapter.
        List<String> materialImgUrl = Collections.emptyList();
        if (nativeAd != null) {
            materialImgUrl = nativeAd.getMaterialImgUrl();
        }
        return materialImgUrl;
    }

    @Override
    public int getMaterialMainImageHeight() {
        int materialMainImageHeight = 0;
        if (nativeAd != null) {
            materialMainImageHeight = nativeAd.getMaterialMainImageHeight();
        }
        return materialMainImageHeight;
    }

    @Override
    public int getMaterialMainImageWidth() {
        int materialMainImageWidth = 0;
        if (nativeAd != null) {
            materialMainImageWidth = nativeAd.getMaterialMainImageWidth();
        }
        return materialMainImageWidth;
    }

    @Override
    public String getMaterialPermissionUrl() {
        String materialPermissionUrl = "";
        if (nativeAd != null) {
            materialPermissionUrl = nativeAd.getMaterialPermissionUrl();
        }
        return materialPermissionUrl;
    }

    @Override
    public String getMaterialPrivacyUrl() {
        String materialPrivacyUrl = "";
        if (nativeAd != null) {
            materialPrivacyUrl = nativeAd.getMaterialPrivacyUrl();
        }
        return materialPrivacyUrl;
    }

    @Override
    public String getMaterialTittle() {
        String materialTittle = "";
        if (nativeAd != null) {
            materialTittle = nativeAd.getMaterialTittle();
        }
        return materialTittle;
    }

    @Override
    public MaterialTypeV2 getMaterialType() {
        MaterialTypeV2 materialType = MaterialTypeV2.UNKNOW;
        if (nativeAd != null) {
            materialType = nativeAd.getMaterialType();
        }
        return materialType;
    }

    @Override
    public String getMaterialVersionName() {
        String materialVersionName = "";
        if (nativeAd != null) {
            materialVersionName = nativeAd.getMaterialVersionName();
        }
        return materialVersionName;
    }

    @Override
    public String getMaterialVideoUrl() {
        String materialVideoUrl = "";
        if (nativeAd != null) {
            materialVideoUrl = nativeAd.getMaterialVideoUrl();
        }
        return materialVideoUrl;
    }

    @Override
    public AdPlatform getPartner() {
        AdPlatform partner = AdPlatform.NONE;
        if (nativeAd != null) {
            partner = nativeAd.getPartner();
        }
        return partner;
    }

    @Override
    public ReactionTypeV2 getReactionType() {
        ReactionTypeV2 reactionType = ReactionTypeV2.UNKNOW;
        if (nativeAd != null) {
            reactionType = nativeAd.getReactionType();
        }
        return reactionType;
    }

    @Override
    public Bitmap getSALogoBitmap(Context context) {
        Bitmap sALogoBitmap = null;
        if (nativeAd != null) {
            sALogoBitmap = nativeAd.getSALogoBitmap(context);
        }
        return sALogoBitmap;
    }

    @Override
    public long getVideoDuration() {
        long videoDuration = 0;
        if (nativeAd != null) {
            videoDuration = nativeAd.getVideoDuration();
        }
        return videoDuration;
    }

    @Override
    public boolean isReady() {
        boolean ready = false;
        if (nativeAd != null) {
            ready = nativeAd.isReady();
        }
        return ready;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // Early failures give -1 when no adapter was created and 4353 when the partner is enabled
        // but its SDK adapter reports not initialised. Both return without starting the barrier,
        // and both are skipped silently when no listener is set.
        if (nativeAd == null) {
            if (loadListener != null) {
                loadListener.onLoadFailure(-1, "平台未适配:" + adnDetailInfo.getPartnerId());
            }
            return;
        }
        if (nativeAd.getPartner().isEnabled() && !nativeAd.getPartner().getAdapter().isInit()) {
            if (loadListener != null) {
                loadListener.onLoadFailure(4353, "请求失败，Partner异常。");
            }
            return;
        }

        // Shared by the load step's callbacks and the timeout callback; only the first
        // compareAndSet to succeed delivers an outcome, so a success arriving after the timeout is
        // dropped.
        AtomicBoolean complete = new AtomicBoolean(false);
        List<TaskBarrier.AsyncStep> loaders = buildLoaders(scene, context, complete);

        // 创建并启动门禁
        TaskBarrier taskBarrier = new TaskBarrier(
                loaders,
                () -> {
                },
                rtbTimeout,
                () -> {
                    // Logs the timeout and fails with 4356 only if neither load callback has
                    // already claimed the flag.
                    if (complete.compareAndSet(false, true)) {
                        pushLogTimeOut(requestId);
                        loadListener.onLoadFailure(4356, "请求超时，请检查网络状态。");
                    }
                });
        // The barrier's second callback is empty, so outcomes reach the caller only through the
        // load step's listener and the timeout action.
        taskBarrier.start();
    }

    @Override
    public void notifyBiddingLose(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> opExt) {
        // Bidding results pass straight through; without an inner adapter they are dropped, here
        // and in notifyBiddingWin.
        if (nativeAd == null) {
            return;
        }
        nativeAd.notifyBiddingLose(winEcpm, currency, adnType, loseReason, opExt);
    }

    @Override
    public void notifyBiddingWin(float winEcpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> opExt) {
        if (nativeAd == null) {
            return;
        }
        nativeAd.notifyBiddingWin(winEcpm, currency, adnType, opExt);
    }

    @Override
    public void pauseVideo() {
        if (nativeAd != null) {
            nativeAd.pauseVideo();
        }
    }

    @Override
    public void playVideo() {
        if (nativeAd != null) {
            nativeAd.playVideo();
        }
    }

    @Override
    public void registerInteractionView(Activity activity, View container, ArrayList<View> clickViews, SANativeFeedAdDataMV2.InteractionListener listener) {
        if (nativeAd != null) {
            // The caller's listener is wrapped so each event is logged under the request id before
            // being forwarded; a show logs both the show and show-success events.
            nativeAd.registerInteractionView(activity, container, clickViews, new SANativeFeedAdDataMV2.InteractionListener() {
                @Override
                public void onAdClick() {
                    pushLogAdClick(getRequestId(FeedSelfRenderAdImpl.this));
                    listener.onAdClick();
                }

                @Override
                public void onAdError(int code, String error) {
                    pushLogAdShowFailure(getRequestId(FeedSelfRenderAdImpl.this), String.valueOf(code), error);
                    listener.onAdError(code, error);
                }

                @Override
                public void onAdShow() {
                    pushLogAdShow(getRequestId(FeedSelfRenderAdImpl.this));
                    pushLogAdShowSuccess(getRequestId(FeedSelfRenderAdImpl.this));
                    listener.onAdShow();
                }
            });
        }
    }

    @Override
    public void registerVideoListener(SANativeFeedAdDataMV2.VideoListener listener) {
        // The wrapper only forwards the five video events and logs nothing; a null listener
        // registers nothing on the inner adapter.
        if (nativeAd != null && listener != null) {
            nativeAd.registerVideoListener(new SANativeFeedAdDataMV2.VideoListener() {
                @Override
                public void onVideoEnd() {
                    listener.onVideoEnd();
                }

                @Override
                public void onVideoError(int code, String error) {
                    listener.onVideoError(code, error);
                }

                @Override
                public void onVideoPause() {
                    listener.onVideoPause();
                }

                @Override
                public void onVideoReady() {
                    listener.onVideoReady();
                }

                @Override
                public void onVideoStart() {
                    listener.onVideoStart();
                }
            });
        }
    }

    @Override
    public void replayVideo() {
        if (nativeAd != null) {
            nativeAd.replayVideo();
        }
    }

    @Override
    public void setAdContainerClickable(boolean clickable) {
        if (nativeAd != null) {
            nativeAd.setAdContainerClickable(clickable);
        }
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        // Only stores the listener; the inner adapter instead receives the wrapper built in
        // buildLoaders.
        loadListener = listener;
    }

    @Override
    public void setVideoVolume(float leftVolume, float rightVolume) {
        if (nativeAd != null) {
            nativeAd.setVideoVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void stopVideo() {
        if (nativeAd != null) {
            nativeAd.stopVideo();
        }
    }

    public float getRateEcpm() {
        // The cache is recomputed until it holds a positive value. After a successful load the
        // first call stores the inner price discounted by adnDetailInfo.getRate(), and later calls
        // return that stored value without calling the inner adapter.
        if (nativeAd != null && adnDetailInfo != null && (!(cachedRateEcpm > 0f))) {
            // Partners are matched by sdkId. For YT the undiscounted price from getAdEcpm is
            // returned and cachedRateEcpm stays 0, so this branch is taken on every call.
            if (nativeAd.getPartner().getSdkId().equals(AdPlatform.YT.getSdkId())) {
                return getAdEcpm();
            }
            cachedRateEcpm = PriceUtils.getDiscountedPrice(nativeAd.getEcpm(), adnDetailInfo.getRate());
        }
        return cachedRateEcpm;
    }

    // 所有 Loader 的统一定义
    public final List<TaskBarrier.AsyncStep> buildLoaders(SASceneMV2 scene, Context context, AtomicBoolean complete) {
        List<TaskBarrier.AsyncStep> loaders = new ArrayList<>();
        // The barrier receives a list holding this single step.
        loaders.add(onDone -> {
            // 设置加载监听器（回调时调用 onDone.run() 表示结束）
            nativeAd.setLoadListener(new LoadListener() {
                @Override
                public void onLoadSuccess() {
                    // The flag makes success and failure exclusive with each other and with the
                    // timeout. Prices are read here, after the inner load has finished, so the
                    // caches pick up the real price rather than 0.
                    if (complete.compareAndSet(false, true)) {
                        pushLogLoadSuccess(getRequestId(FeedSelfRenderAdImpl.this), getAdEcpm(), getRateEcpm());
                        // onDone runs before the caller is told, so the barrier is released even
                        // if the caller's callback throws.
                        onDone.run();
                        getLoadListener(FeedSelfRenderAdImpl.this).onLoadSuccess();
                    }
                }

                @Override
                public void onLoadFailure(int code, String msg) {
                    if (complete.compareAndSet(false, true)) {
                        // The error code is logged as text, while the caller gets the original int
                        // code and message.
                        pushLogLoadFail(getRequestId(FeedSelfRenderAdImpl.this), "" + code, msg);
                        onDone.run();
                        getLoadListener(FeedSelfRenderAdImpl.this).onLoadFailure(code, msg);
                    }
                }
            });
            AdLog.logMessage("FeedSelfRender Ad Start:" + nativeAd.getPartner().name() + " posId:" + nativeAd.getAdnInfo().getPartnerPosId());
            pushLogLoadStart(requestId);
            // The listener installed above is already in place when the inner load starts, so a
            // callback fired during loadAd itself is not missed.
            nativeAd.loadAd(context, scene);
        });
        return loaders;
    }

}
