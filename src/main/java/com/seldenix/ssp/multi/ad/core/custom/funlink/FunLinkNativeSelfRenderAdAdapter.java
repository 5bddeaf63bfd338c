/*
 * Adapts a mix-native ad from the partner SDK to the base native-feed adapter contract for
 * self-rendered ads. loadAd requests the ad and stores both the NativeAd and its material. Only
 * non-express ads report load success; express ads report a render-type failure instead. The
 * material getters read nativeMaterial and fall back to empty strings, empty lists, zero, null or
 * UNKNOW when nothing is loaded. registerInteractionView runs after a successful load. It wraps
 * the caller's container in an SDK NativeAdView, renders into it and forwards click, impression,
 * video and error events to the listeners. It uses the video listener and the adContainerClickable
 * flag stored earlier.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.seldenix.ssp.multi.ad.event.ReactionTypeV2;
import com.seldenix.ssp.multi.adapter3.BaseNativeFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.api.YdSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 程序坞自渲染适配器
 */
public class FunLinkNativeSelfRenderAdAdapter extends BaseNativeFeedAdapter {
    /**
     * Material of the loaded ad; isReady and every material getter read it, and it stays null
     * until a load callback delivers an ad.
     */
    public NativeMaterial nativeMaterial;
    /**
     * Handle of the loaded ad; rendering, event registration, eCPM and destroy all go through it.
     */
    public NativeAd nativeAd;
    /**
     * Set by setAdContainerClickable and read only in registerInteractionView, so it must be set
     * before that call to make the whole container a click view.
     */
    public boolean adContainerClickable;
    /**
     * Stored by registerVideoListener; the event listener installed in registerInteractionView
     * reads this field when a video event fires, not when it is installed.
     */
    public SANativeFeedAdDataMV2.VideoListener videoListener;
    /**
     * Receives the load outcome; it must be set before loadAd, since a null listener means the
     * result is dropped.
     */
    public BaseNativeFeedAdapter.LoadListener loadListener;

    @Override
    public boolean isReady() {
        // Checks only the material, so it is true after any delivered ad, including an express ad
        // whose load was reported as a failure.
        return nativeMaterial != null;
    }

    @Override
    public void setLoadListener(BaseNativeFeedAdapter.LoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 sceneMV2) {
        // The SDK request needs an Activity; any other context fails synchronously and nothing is
        // requested.
        if (!(context instanceof Activity)) {
            if (loadListener != null) {
                loadListener.onLoadFailure(4359, "Context not Activity");
            }
            return;
        }
        final AdParams.Builder builder = new AdParams.Builder(getAdnInfo().getPartnerPosId())//广告代码位id
                .setExpressWidth(sceneMV2.getExpressViewWidth());//设置广告宽度
        // A positive scene height becomes a fixed height; zero or a negative value falls back to
        // SDK auto height, e.g. height 0 leads to setExpressAutoHeight.
        if (sceneMV2.getExpressViewHeight() > 0) {
            builder.setExpressHeight(sceneMV2.getExpressViewHeight());
        } else {
            builder.setExpressAutoHeight();
        }
        YdSDK.loadMixNative(context, builder.build(), new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly to store it.
                FunLinkNativeSelfRenderAdAdapter.this.nativeAd = nativeAd;

                if (FunLinkNativeSelfRenderAdAdapter.this.nativeAd != null) {
                    // The material is stored before the express check, which is why isReady turns
                    // true even when the load is then reported as failed.
                    nativeMaterial = FunLinkNativeSelfRenderAdAdapter.this.nativeAd.getAdMaterial();
                    if (!nativeAd.isNativeExpress()) {//只处理原生
                        if (loadListener != null) {
                            loadListener.onLoadSuccess();
                        }
                    } else {//模板不在此处渲染
                        if (loadListener != null) {
                            loadListener.onLoadFailure(8454, "\u6e32\u67d3\u7c7b\u578b\u4e0d\u5339\u914d");
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(YdError ydError) {
                // Logs the SDK error, then forwards its code and message unchanged to the load
                // listener.
                AdLog.logAdapter(this, "Load onAdFailed :" + ydError.toString());
                if (loadListener != null) {
                    loadListener.onLoadFailure(ydError.getCode(), ydError.getMsg());
                }
            }
        });
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.FL;
    }

    @Override
    public void destroy() {
        // Releases the SDK ad and drops the handle; nativeMaterial is not cleared here, so the
        // material getters keep answering after destroy.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public ReactionTypeV2 getReactionType() {
        if (nativeMaterial != null) {
            // A loaded app-install material maps to DOWNLOAD and every other loaded material to
            // DEEPLINK; UNKNOW appears only when no material is loaded.
            if (nativeMaterial.isNativeAppAd()) {
                return ReactionTypeV2.DOWNLOAD;
            } else {
                return ReactionTypeV2.DEEPLINK;
            }
        }

        return ReactionTypeV2.UNKNOW;
    }

    @Override
    public MaterialTypeV2 getMaterialType() {
        if (nativeMaterial != null) {
            // The SDK ad type codes 1, 2 and 3 map to single image, image group and video; any
            // other code, for example 4, yields UNKNOW.
            int materialType = nativeMaterial.getAdType();
            if (materialType == 1) {
                return MaterialTypeV2.SINGLE_IMG;
            } else if (materialType == 2) {
                return MaterialTypeV2.GROUP_IMG;
            } else if (materialType == 3) {
                return MaterialTypeV2.VIDEO;
            }
        }
        return MaterialTypeV2.UNKNOW;
    }

    @Override
    public String getMaterialTittle() {
        if (nativeMaterial != null) {
            return nativeMaterial.getTitle();
        }
        return "";
    }

    @Override
    public String getMaterialDesc() {
        if (nativeMaterial != null) {
            return nativeMaterial.getDescription();
        }
        return "";
    }

    @Override
    public List<String> getMaterialImgUrl() {
        if (nativeMaterial != null) {
            // Prefers the full image list; if it is null or empty, a non-empty main image URL
            // becomes a one-element list, otherwise the result is an empty list.
            if (nativeMaterial.getImageUrlList() != null && !nativeMaterial.getImageUrlList().isEmpty()) {
                return nativeMaterial.getImageUrlList();
            } else if (!TextUtils.isEmpty(nativeMaterial.getMainImageUrl())) {
                return Collections.singletonList(nativeMaterial.getMainImageUrl());
            }
        }
        return Collections.emptyList();
    }

    @Override
    public int getMaterialMainImageWidth() {
        // Image dimensions are not read from the material; both width and height getters always
        // return 0.
        return 0;
    }

    @Override
    public int getMaterialMainImageHeight() {
        return 0;
    }

    @Override
    public String getMaterialIconUrl() {
        if (nativeMaterial != null) {
            return nativeMaterial.getIconUrl();
        }
        return "";
    }

    @Override
    public String getMaterialVideoUrl() {
        if (nativeMaterial != null) {
            return nativeMaterial.getVideoUrl();
        }
        return "";
    }

    @Override
    public long getVideoDuration() {
        if (nativeMaterial != null) {
            return nativeMaterial.getVideoDuration();
        }
        return 0L;
    }

    @Override
    public void bindVideoView(Context context, ViewGroup videoContainer) {
        // Only video material (type 3) is bound, and only into a non-null container. Other types
        // leave videoContainer untouched.
        if (videoContainer != null) {
            // 素材类型 3 为视频
            if (nativeMaterial != null && nativeMaterial.getAdType() == 3) {
                try {
                    AdLog.logAdapter(this, "bindVideoView");
                    // Android refuses to add a view that already has a parent, so a media view
                    // still attached elsewhere, such as a container from an earlier bind, is
                    // detached first.
                    if (nativeMaterial.getAdMediaView().getParent() != null) {
                        ((ViewGroup) nativeMaterial.getAdMediaView().getParent()).removeView(nativeMaterial.getAdMediaView());
                        videoContainer.addView(nativeMaterial.getAdMediaView());
                    } else {
                        videoContainer.addView(nativeMaterial.getAdMediaView());
                    }
                } catch (Exception e) {
                    // Any failure here, such as a null media view, is reported to the log reporter
                    // under code 301 instead of being thrown to the caller.
                    SdkLog sdkLog = SdkLog.createErrorLog(e, "301", "FunLink bindVideoView: ");
                    LogReporter.getInstance().report(sdkLog);
                }

            }
        }
    }

    @Override
    public void registerVideoListener(SANativeFeedAdDataMV2.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * The playback controls below do nothing; volume and play state are not passed on to the SDK.
     */
    @Override
    public void pauseVideo() {
    }

    @Override
    public void playVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void replayVideo() {

    }

    @Override
    public void setVideoVolume(float volume, float originVolume) {
    }

    @Override
    public Bitmap getLogoBitmapNoText(Context context) {
        // Returns the SDK's ad logo bitmap when one is present, otherwise null.
        if (nativeMaterial != null && nativeMaterial.getAdLogoBitmap() != null) {
            return nativeMaterial.getAdLogoBitmap();
        }
        return null;
    }

    @Override
    public Bitmap getSALogoBitmap(Context context) {
        // No platform logo is supplied for this partner; the result is always null.
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        if (nativeMaterial != null) {
            return nativeMaterial.getAdLogoUrl();
        }
        return "";
    }

    @Override
    public String getMaterialVersionName() {
        // Each app-info getter needs both a material and its app info; if either is missing it
        // returns an empty string.
        if (nativeMaterial != null && nativeMaterial.getAdAppInfo() != null) {
            return nativeMaterial.getAdAppInfo().getAppVersion();//apk版本名
        }
        return "";
    }

    @Override
    public String getMaterialPrivacyUrl() {
        if (nativeMaterial != null && nativeMaterial.getAdAppInfo() != null) {
            return nativeMaterial.getAdAppInfo().getAppPrivacyUrl();
        }
        return "";
    }

    @Override
    public String getMaterialPermissionUrl() {
        if (nativeMaterial != null && nativeMaterial.getAdAppInfo() != null) {
            return nativeMaterial.getAdAppInfo().getAppPermissionUrl();
        }
        return "";
    }

    @Override
    public String getMaterialApkName() {
        if (nativeMaterial != null && nativeMaterial.getAdAppInfo() != null) {
            return nativeMaterial.getAdAppInfo().getAppName();
        }
        return "";
    }

    @Override
    public String getMaterialAppPublisher() {
        if (nativeMaterial != null && nativeMaterial.getAdAppInfo() != null) {
            return nativeMaterial.getAdAppInfo().getPublisher();
        }
        return "";
    }

    @Override
    public String getMaterialAppIntro() {
        if (nativeMaterial != null && nativeMaterial.getAdAppInfo() != null) {
            // The app intro is taken from the app info's function URL.
            return nativeMaterial.getAdAppInfo().getFunctionUrl();
        }
        return "";
    }

    @Override
    public void registerInteractionView(Activity activity, View adContainer, ArrayList<View> clickViews, SANativeFeedAdDataMV2.InteractionListener interactionListener) {
        try {
            // Registration needs a loaded non-express ad, a non-null activity and a container that
            // is a ViewGroup; if any is missing the call does nothing.
            if (nativeAd != null && !nativeAd.isNativeExpress() && activity != null && adContainer instanceof ViewGroup) {
                // The event listener is installed before rendering and prepare, so it is in place
                // before the ad is drawn.
                nativeAd.setNativeEventListener(new NativeEventListener() {
                    @Override
                    public void onAdClicked(NativeAdView nativeAdView) {
                        AdLog.logAdapter(this, "onAdClicked");
                        if (interactionListener != null) {
                            // A click is forwarded without any view information; the SDK's
                            // NativeAdView argument is not used.
                            interactionListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView nativeAdView) {
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {

                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView nativeAdView) {
                        if (videoListener != null) {
                            videoListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onAdClose(NativeAdView nativeAdView) {//本回调只记录日志
                        AdLog.logAdapter(this, "onAdClose");
                    }

                    @Override
                    public void onAdImpressed(NativeAdView nativeAdView) {
                        // Impression is the point where the caller's onAdShow fires.
                        AdLog.logAdapter(this, "onAdImpressed");
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdFailed(NativeAdView nativeAdView, YdError ydError) {
                        if (interactionListener != null) {
                            // Render or display errors go to the interaction listener with the
                            // SDK's code and message.
                            interactionListener.onAdError(ydError.getCode(), ydError.getMsg());
                        }
                    }
                });
                // Builds the tree adContainer, then NativeAdView, then a FrameLayout filling it;
                // the SDK renders into that FrameLayout. Each call adds another NativeAdView to
                // the container.
                NativeAdView nativeAdView = new NativeAdView(activity);
                FrameLayout frameLayout = new FrameLayout(activity);
                ((ViewGroup) adContainer).addView(nativeAdView);
                nativeAdView.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                nativeAd.renderAdContainer(nativeAdView, frameLayout);

                NativePrepareInfo prepareInfo = new NativePrepareInfo();//用于注册需要交互的View
                prepareInfo.setActivity(activity);
                // The whole container becomes clickable only when the flag was set before this
                // call.
                if (adContainerClickable) {
                    prepareInfo.setClickView(adContainer);
                }
                // The caller's click views are registered as call-to-action views; a null or empty
                // list registers none.
                if (clickViews != null && !clickViews.isEmpty()) {
                    prepareInfo.setCtaView(clickViews.toArray(new View[0]));
                }

                // prepare runs last, after the activity and the click and call-to-action views are
                // set on prepareInfo.
                nativeAd.prepare(prepareInfo);
            }
        } catch (Exception e) {
            // Any exception during registration is reported under code 600 and not rethrown.
            SdkLog sdkLog = SdkLog.createErrorLog(e, "600", "NativeAd Exception:");
            LogReporter.getInstance().report(sdkLog);
        }
    }

    @Override
    public void setAdContainerClickable(boolean shouldClick) {
        adContainerClickable = shouldClick;
    }

    @Override
    public void notifyBiddingWin(float price, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 sspLoseAdnTypeV2, HashMap<String, Object> extra) {

    }

    @Override
    public void notifyBiddingLose(float price, CurrencyEnumV2 currencyEnumV2, AdnTypeEnumV2 sspWinAdnTypeV2, LoseReasonEnumV2 sspLoseReasonV2, HashMap<String, Object> extra) {

    }

    @Override
    public String getEcpm() {
        // Returns the SDK eCPM as text, or an empty string before a load or after destroy.
        if (nativeAd != null) {
            return String.valueOf(nativeAd.getECPM());
        }
        return "";
    }
}
