/*
 * Adapts the FL mix-native SDK to BaseExpressFeedAdapter for express feed ads. loadAd accepts only
 * an Activity, requests an express ad with a fixed or automatic height depending on the scene, and
 * keeps the NativeAd it gets back. render() wraps that ad's media view in a NativeAdView and
 * routes close, click, impression and render-failure events to the interaction listener. The view
 * is then exposed through getAdView(). The impressed flag is set by the first impression and makes
 * every later render() call return without rebuilding the view. destroy() destroys and clears the
 * ad, so isReady() turns false.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.BaseExpressFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.api.YdSDK;

import java.util.HashMap;

public class FunLinkNativeExpressAdAdapter extends BaseExpressFeedAdapter {
    /**
     * Stored only after the Activity check in loadAd, because render() casts it back to Activity
     * for prepare().
     */
    public Context context;
    public LoadListener loadListener;
    public NativeAdView adView;
    public NativeAd nativeAd;
    public SAExpressFeedAdMV2.InteractionListener interactionListener;
    /**
     * Written by the SDK's impression callback and read by render(). loadAd does not change it.
     */
    public boolean impressed = false;

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FL;
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneV2) {
        // A non-Activity context fails at once with code 4359, and no request is made.
        if (!(context instanceof Activity)) {
            if (this.loadListener != null) {
                this.loadListener.onLoadFailure(4359, "Context not Activity");
            }
            return;
        }
        this.context = context;
        // A scene height of 250 fixes the express height at 250, while 0 or a negative height asks
        // the SDK for automatic height. Width is always taken from the scene.
        AdParams.Builder builder = new AdParams.Builder(this.getAdnInfo().getPartnerPosId())
                .setExpressWidth(sceneV2.getExpressViewWidth());
        if (sceneV2.getExpressViewHeight() > 0){
            builder.setExpressHeight(sceneV2.getExpressViewHeight());
        }
        else{
            builder.setExpressAutoHeight();
        }

        YdSDK.loadMixNative(context, builder.build(), new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // The SDK's ad becomes the adapter's only loaded state, and both isReady() and
                // getEcpm() read it.
                nativeAd = ad;
                if (loadListener != null) {
                    loadListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(YdError ydError) {
                AdLog.logAdapter(this, "Load onAdFailed :" + ydError.toString());
                if (loadListener != null) {
                    loadListener.onLoadFailure(ydError.getCode(), ydError.getMsg());
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Nulling the ad after destroy() makes render() return early, isReady() return false and
        // getEcpm() return an empty string. The null check makes a repeated call do nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public String getEcpm() {
        if (nativeAd != null) {
            return String.valueOf(nativeAd.getECPM());
        }
        return "";
    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    @Override
    public void render() {
        try {
            // an ad that has already been shown is not rendered again
            if (nativeAd == null || !nativeAd.isNativeExpress() || context == null || impressed){
                return;
            }

            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdClose(NativeAdView adView) {
                    AdLog.logAdapter(this, "onAdClose");
                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(NativeAdView adView, YdError ydError) {
                    AdLog.logAdapter(this, "onAdFailed :" + ydError.toString());
                    // A render failure that arrives after destroy() has cleared the ad is dropped.
                    if (nativeAd != null && interactionListener != null) {
                        interactionListener.onAdRenderFailure(ydError.getCode(), ydError.getMsg());
                    }
                }

                @Override
                public void onAdClicked(NativeAdView adView) {
                    AdLog.logAdapter(this, "onAdClicked");
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }

                @Override
                public void onAdImpressed(NativeAdView adView) {
                    AdLog.logAdapter(this, "onAdImpressed");
                    // The flag is set before the listener is told, so a render() started from
                    // onAdShow already sees the ad as shown and returns.
                    impressed = true;
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                }

                // Video start, end and progress events are not forwarded to any listener.
                @Override
                public void onAdVideoStart(NativeAdView adView) {

                }

                @Override
                public void onAdVideoEnd(NativeAdView adView) {

                }

                @Override
                public void onAdVideoProgress(NativeAdView adView, long progress) {

                }
            });

            // If getAdMediaView() returns the same view as last time, that view is still a child
            // of the old container. Android allows a view only one parent, so removing the old
            // children first keeps addView from throwing IllegalStateException.
            if (adView != null){
                adView.removeAllViews();
            }
            adView = new NativeAdView(context);
            View adMediaView = nativeAd.getAdMaterial().getAdMediaView();
            adView.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            nativeAd.renderAdContainer(adView, null);//render
            NativePrepareInfo prepareInfo = new NativePrepareInfo();
            prepareInfo.setActivity((Activity) context);
            nativeAd.prepare(prepareInfo);

            // Success is reported synchronously, so the interaction listener must be set before
            // render() is called if it is to receive it.
            if (interactionListener != null){
                if (adView != null){
                    interactionListener.onAdRenderSuccess();
                }
                else{
                    interactionListener.onAdRenderFailure(-1, "Native ad view is null");
                }
            }
        }
        catch (Exception e){
            // An exception here is sent to the log reporter and becomes a render failure with code
            // 8454 instead of propagating to the caller.
            SdkLog sdkLog = SdkLog.createErrorLog(e, "600", "Render Exception:");
            LogReporter.getInstance().report(sdkLog);

            if (interactionListener != null){
                interactionListener.onAdRenderFailure(8454, "渲染失败。");
            }
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void setInteractionListener(SAExpressFeedAdMV2.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void notifyBiddingWin(float ecpm, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 adnTypeEnumV2, HashMap<String, Object> ext) {

    }

    @Override
    public void notifyBiddingLose(float price, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 adnTypeEnumV2, LoseReasonEnumV2 loseReasonEnumV2, HashMap<String, Object> ext) {

    }
}
