/*
 * Adapts a Sigmob native unified ad to the SDK's self-render feed interface. loadAd requests one
 * ad, and the first WindNativeAdData returned is kept in nativeAdData. Most getters read material
 * from that object and return an empty string, null or UNKNOW when it is absent; the app name,
 * intro, publisher, version, permission and privacy links come from its app info.
 * registerInteractionView binds the host's views for click and exposure events. bindVideoView
 * attaches video playback to a container and forwards Sigmob media events to the listener stored
 * by registerVideoListener.
 */
package com.seldenix.ssp.multi.ad.core.custom.sigmob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.seldenix.ssp.multi.ad.event.ReactionTypeV2;
import com.seldenix.ssp.multi.adapter3.BaseNativeFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.sigmob.sdk.base.models.SigImage;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SigmobNativeSelfRenderAdAdapter extends BaseNativeFeedAdapter {
    public LoadListener loadListener;
    /**
     * The media callbacks read this field when each event fires, so a listener registered after
     * bindVideoView still receives later events.
     */
    public SANativeFeedAdDataMV2.VideoListener videoListener;
    public WindNativeUnifiedAd unifiedAd;
    public WindNativeAdData nativeAdData;

    public boolean containerClickable = false;

    @Override
    public void bindVideoView(Context context, ViewGroup container) {
        if (container != null) {
            // pattern type 1: video
            if (nativeAdData.getAdPatternType() == 1) {
                nativeAdData.bindMediaView(container, new WindNativeAdData.NativeADMediaListener() {
                    @Override
                    public void onVideoCompleted() {
                        if (videoListener != null) {
                            videoListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(WindAdError windAdError) {
                        if (videoListener != null && windAdError != null) {
                            videoListener.onVideoError(windAdError.getErrorCode(), windAdError.getMessage());
                        }
                    }

                    @Override
                    public void onVideoLoad() {
                        if (videoListener != null) {
                            videoListener.onVideoReady();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (videoListener != null) {
                            videoListener.onVideoPause();
                        }
                    }

                    // A resume is forwarded as onVideoStart, the same as a first start, so the
                    // video listener cannot tell the two apart.
                    @Override
                    public void onVideoResume() {
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        if (videoListener != null) {
                            videoListener.onVideoStart();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void destroy() {
        // The ad data is destroyed first, then the loader that produced it; each step is skipped
        // if its field is null.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }

        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    @Override
    public String getAdLogoUrl() {
        return "";
    }

    @Override
    public String getEcpm() {
        return this.nativeAdData != null ? nativeAdData.getEcpm() : "";
    }

    @Override
    public Bitmap getLogoBitmapNoText(Context context) {
        return this.nativeAdData != null ? nativeAdData.getAdLogo() : null;
    }

    @Override
    public String getMaterialApkName() {
        // Every app-info getter checks both the ad and its app info, so an ad without app info
        // yields an empty string.
        return this.nativeAdData != null && this.nativeAdData.getAdAppInfo() != null ? nativeAdData.getAdAppInfo().getAppName() : "";
    }

    @Override
    public String getMaterialAppIntro() {
        return this.nativeAdData != null && this.nativeAdData.getAdAppInfo() != null ? nativeAdData.getAdAppInfo().getDescriptionUrl() : "";
    }

    @Override
    public String getMaterialAppPublisher() {
        return this.nativeAdData != null && this.nativeAdData.getAdAppInfo() != null ? nativeAdData.getAdAppInfo().getAuthorName() : "";
    }

    @Override
    public String getMaterialDesc() {
        return this.nativeAdData != null ? nativeAdData.getDesc() : "";
    }

    @Override
    public String getMaterialIconUrl() {
        return this.nativeAdData != null ? nativeAdData.getIconUrl() : "";
    }

    @Override
    public List<String> getMaterialImgUrl() {
        // Collects the image URLs in list order; a null or empty image list gives an empty list
        // rather than null.
        List<String> imgUrl = new ArrayList<>();
        if (nativeAdData.getImageList() != null && !nativeAdData.getImageList().isEmpty()) {
            for (SigImage image : nativeAdData.getImageList()) {
                imgUrl.add(image.getImageUrl());
            }
        }
        return imgUrl;
    }

    @Override
    public int getMaterialMainImageHeight() {
        if (nativeAdData.getImageList() != null && !nativeAdData.getImageList().isEmpty()) {
            // The first image is taken as the main one; with no images the height is 0, and the
            // width getter below follows the same rule.
            return nativeAdData.getImageList().get(0).getHeight();
        }
        return 0;
    }

    @Override
    public int getMaterialMainImageWidth() {
        if (nativeAdData.getImageList() != null && !nativeAdData.getImageList().isEmpty()) {
            return nativeAdData.getImageList().get(0).getWidth();
        }
        return 0;
    }

    @Override
    public String getMaterialPermissionUrl() {
        return this.nativeAdData != null && this.nativeAdData.getAdAppInfo() != null ? nativeAdData.getAdAppInfo().getPermissionsUrl() : "";
    }

    @Override
    public String getMaterialPrivacyUrl() {
        return this.nativeAdData != null && this.nativeAdData.getAdAppInfo() != null ? nativeAdData.getAdAppInfo().getPrivacyAgreementUrl() : "";
    }

    @Override
    public String getMaterialTittle() {
        return this.nativeAdData != null ? nativeAdData.getTitle() : "";
    }

    @Override
    public MaterialTypeV2 getMaterialType() {
        if (this.nativeAdData != null) {
            // Pattern 1 maps to video, 2 to single image and 3 to group image; any other value, or
            // no ad, gives UNKNOW.
            if (this.nativeAdData.getAdPatternType() == 1) {// 视频
                return MaterialTypeV2.VIDEO;
            } else if (this.nativeAdData.getAdPatternType() == 2) { //单图
                return MaterialTypeV2.SINGLE_IMG;
            } else if (this.nativeAdData.getAdPatternType() == 3) {
                return MaterialTypeV2.GROUP_IMG;
            }
        }
        return MaterialTypeV2.UNKNOW;
    }

    @Override
    public String getMaterialVersionName() {
        return this.nativeAdData != null && this.nativeAdData.getAdAppInfo() != null ? nativeAdData.getAdAppInfo().getVersionName() : "";
    }

    @Override
    public String getMaterialVideoUrl() {
        return "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.SIG_MOB;
    }

    @Override
    public ReactionTypeV2 getReactionType() {
        if (this.nativeAdData != null) {
            // Interaction type 1 maps to download and 2 to deep link; every other value, or no ad,
            // gives UNKNOW.
            if (this.nativeAdData.getInteractionType() == 1) {
                return ReactionTypeV2.DOWNLOAD;
            } else if (this.nativeAdData.getInteractionType() == 2) {
                return ReactionTypeV2.DEEPLINK;
            }
        }

        return ReactionTypeV2.UNKNOW;
    }

    @Override
    public Bitmap getSALogoBitmap(Context context) {
        return this.nativeAdData != null ? nativeAdData.getAdLogo() : null;
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public boolean isReady() {
        // Ready as soon as onAdLoad has stored an ad.
        return this.nativeAdData != null;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // Without an initialised Sigmob SDK no request is made, and the load fails at once with
        // code 4353.
        if (!WindAds.sharedAds().isInit()) {
            //Sigmob not ready
            if (this.loadListener != null) {
                this.loadListener.onLoadFailure(4353, "请求失败，Partner异常。");
            }
            return;
        }
        WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(getAdnInfo().getPartnerPosId(), scene.getUserId(), null);
        // The loader is kept in a field so that destroy can release it later.
        unifiedAd = new WindNativeUnifiedAd(windNativeAdRequest);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError windAdError, String placementId) {
                if (loadListener != null) {
                    loadListener.onLoadFailure(windAdError.getErrorCode(), windAdError.getMessage());
                }
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                // A null or empty list sets nothing and calls neither load listener method.
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept, which matches the single ad requested below.
                    nativeAdData = list.get(0);

                    if (loadListener != null) {
                        loadListener.onLoadSuccess();
                    }
                }

            }
        });

        // Requests exactly one ad per load.
        unifiedAd.loadAd(1);

    }

    @Override
    public void notifyBiddingLose(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> adaptersParas) {

    }

    @Override
    public void notifyBiddingWin(float secPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType, HashMap<String, Object> adaptersParas) {

    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void playVideo() {
    }

    @Override
    public void registerInteractionView(Activity activity, View container, ArrayList<View> clickViews, SANativeFeedAdDataMV2.InteractionListener interactionListener) {
        if (nativeAdData != null) {
            // Logs how many views were handed in for clicks.
            AdLog.logAdapter(this, "ClickViews:" + clickViews.size());

            // The same clickViews list is passed as both the second and the third argument, and
            // the fourth as null; nothing is bound when no ad has loaded.
            nativeAdData.bindViewForInteraction(container, clickViews, clickViews, null, new NativeADEventListener() {
                @Override
                public void onAdClicked() {
                    // Inside the anonymous listener, this is the listener object, not the adapter,
                    // so the log entry is tagged with it.
                    AdLog.logAdapter(this, "onAdClicked");
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }

                // Detail-page show and dismiss events are not forwarded to the interaction
                // listener.
                @Override
                public void onAdDetailDismiss() {

                }

                @Override
                public void onAdDetailShow() {

                }

                @Override
                public void onAdError(WindAdError windAdError) {
                    // An error that arrives with a null WindAdError is not forwarded.
                    if (interactionListener != null && windAdError != null) {
                        interactionListener.onAdError(windAdError.getErrorCode(), windAdError.getMessage());
                    }
                }

                @Override
                public void onAdExposed() {
                    // Sigmob's exposure event is what the SDK reports as the ad being shown.
                    AdLog.logAdapter(this, "onAdExposed");
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                }
            });
        }
    }

    @Override
    public void registerVideoListener(SANativeFeedAdDataMV2.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void replayVideo() {
    }

    @Override
    public void setAdContainerClickable(boolean clickable) {
        containerClickable = clickable;
    }

    @Override
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setVideoVolume(float left, float right) {
    }

    @Override
    public void stopVideo() {
    }
}
