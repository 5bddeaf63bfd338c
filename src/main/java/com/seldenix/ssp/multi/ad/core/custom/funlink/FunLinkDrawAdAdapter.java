/*
 * Adapts the FL mix-native SDK to the DrawAdBase contract for draw-style ads. loadAd checks that
 * the context is an Activity, requests an express ad sized from the scene, and keeps the NativeAd
 * it gets back. render() then wraps that ad's media view in a NativeAdView, routes SDK events to
 * the interaction and video listeners, and exposes the view through getAdView(). The methods share
 * state through public fields, so render() does nothing until a load has succeeded, and destroy()
 * releases and clears the ad so that isReady() turns false.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.DrawAdBase;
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

public class FunLinkDrawAdAdapter extends DrawAdBase {

        /**
         * The SDK callbacks read this field when they fire, not when the request starts, so a
         * listener set after loadAd still receives the result.
         */
        public DrawAdBase.LoadListener loadListener;
        public NativeAd nativeAd;
        public NativeAdView adView;
        /**
         * Set only after the Activity check in loadAd. render() casts it back to Activity for
         * prepare(), so no other kind of context can reach this field.
         */
        public Context context;
        /**
         * Both listeners are looked up inside the SDK callbacks at event time, and a null listener
         * simply drops the event.
         */
        public SADrawAdMV2.InteractionListener interactionListener;
        public SADrawAdMV2.VideoListener videoListener;

        @Override
        public AdPlatform getPartner() {
            return AdPlatform.FL;
        }


        @Override
        public void setLoadListener(DrawAdBase.LoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void loadAd(Context context, SASceneMV2 sceneV2) {
            // render() casts the stored context to Activity, so any other context fails here at
            // once with code 4359, and no request is made.
            if (!(context instanceof Activity)) {
                if (loadListener != null) {
                    loadListener.onFailure(4359, "Context not Activity");
                }
                return;
            }
            this.context = context;

            // Width always comes from the scene, and height depends on its sign. A scene height of
            // 300 calls setExpressHeight(300), while 0 or a negative height calls
            // setExpressAutoHeight().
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
                    // This field is the adapter's only loaded state, and both isReady() and
                    // getEcpm() check whether it is set.
                    nativeAd = ad;
                    if (loadListener != null) {
                        loadListener.onSuccess();
                    }
                }

                @Override
                public void onAdFailed(YdError ydError) {
                    AdLog.logAdapter(this, "Load onAdFailed :" + ydError.toString());
                    if (loadListener != null) {
                        loadListener.onFailure(ydError.getCode(), ydError.getMsg());
                    }
                }
            });
        }

        @Override
        public void destroy() {
            // Releasing and nulling the ad turns isReady() false and makes getEcpm() return an
            // empty string. The null check makes a second destroy() call do nothing.
            if (nativeAd != null) {
                nativeAd.release();
                nativeAd = null;
            }
        }

        @Override
        public String getEcpm() {
            // Before a load succeeds, or after destroy(), there is no price, so an empty string is
            // returned instead of a number.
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
                // Returns silently, with no listener callback, in three cases: no ad is loaded,
                // the ad is not an express ad, or loadAd never stored a context.
                if (nativeAd == null || !nativeAd.isNativeExpress() || context == null){
                    return;
                }
                // The event listener is attached before the container is rendered and prepared, so
                // it is in place for any event the SDK raises from then on. Each render() call
                // replaces it.
                nativeAd.setNativeEventListener(new NativeEventListener() {
                    @Override
                    public void onAdClose(NativeAdView adView) {
                        // A close event is only logged and is not passed to the interaction
                        // listener.
                        AdLog.logAdapter(this, "onAdClose");
                    }

                    @Override
                    public void onAdFailed(NativeAdView adView, YdError ydError) {
                        AdLog.logAdapter(this, "onAdFailed :" + ydError.toString());
                        // A render failure from the SDK is forwarded only while the ad is still
                        // held, so it is dropped after destroy().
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
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView adView) {
                        AdLog.logAdapter(this, "onAdVideoStart");
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView adView) {
                        AdLog.logAdapter(this, "onAdVideoEnd");
                        if (videoListener != null) {
                            videoListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onAdVideoProgress(NativeAdView adView, long progress) {
                        if (videoListener != null) {
                            videoListener.onVideoProgressChange(progress, 0);
                        }
                    }
                });

                // Each call builds a new container and fills it with the ad's media view.
                // renderAdContainer lets the SDK render into that container, and prepare() then
                // receives the Activity.
                adView = new NativeAdView(context);
                View adMediaView = nativeAd.getAdMaterial().getAdMediaView();
                adView.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                nativeAd.renderAdContainer(adView, null);//render
                NativePrepareInfo prepareInfo = new NativePrepareInfo();
                prepareInfo.setActivity((Activity) context);
                nativeAd.prepare(prepareInfo);

                // Render success is reported synchronously, so the interaction listener must be
                // set before render() is called if it is to receive it.
                if (interactionListener != null){
                    if (adView != null){
                        interactionListener.onAdRenderSuccess();
                    }
                    else{
                        interactionListener.onAdRenderFailure(-1, "Draw ad view is null");
                    }
                }

            }
            catch (Exception e){
                // An exception during binding or rendering is sent to the log reporter and turned
                // into a render failure with code 8454, so it does not propagate to the caller.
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
        public void setDrawAdInteractionListener(SADrawAdMV2.InteractionListener interactionListener) {
            this.interactionListener = interactionListener;
        }

        @Override
        public void notifyBiddingWin(float ecpm, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 adnTypeEnumV2, HashMap<String, Object> ext) {

        }

        @Override
        public void notifyBiddingLose(float price, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 adnTypeEnumV2, LoseReasonEnumV2 loseReasonEnumV2, HashMap<String, Object> ext) {

        }

        @Override
        public void setDrawAdVideoListener(SADrawAdMV2.VideoListener videoListener) {
            this.videoListener = videoListener;
        }

}
