/*
 * Wraps a native self-render feed ad from the SAAlliance SDK so it fits the BaseNativeFeedAdapter
 * contract. loadAd turns the scene into request parameters and asks the SDK for one ad. A
 * successful callback stores the ad data and, for video material, a player view, then signals the
 * load listener. The material getters, the video controls and the interaction registration all
 * read those two fields and fall back to empty strings, empty lists, zero, null or UNKNOW when
 * nothing is loaded. setLoadListener must be called before loadAd, and registerVideoListener
 * before playback events are expected; bidding outcomes go through a notifier built around the SDK
 * ad object.
 */
package com.seldenix.ssp.multi.ad.core.custom.youtui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.NMNativeADEventListener;
import com.seldenix.ssp.ad.api.NMPlayerView;
import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.SAAllianceNativeFeedAdData;
import com.seldenix.ssp.ad.api.nativead.SANativeFeedAdLoadListener;
import com.seldenix.ssp.ad.core.base.type.ReactionType;
import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.seldenix.ssp.multi.ad.event.ReactionTypeV2;
import com.seldenix.ssp.multi.adapter3.BaseNativeFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class YouTuiNativeSelfRenderAdAdapter extends BaseNativeFeedAdapter {

    /**
     * Set by setLoadListener; loadAd returns without making any request while this is null, so it
     * has to be set first.
     */
    public BaseNativeFeedAdapter.LoadListener loadListener;
    /**
     * Replaced by a fresh SDK ad object on every loadAd call.
     */
    public SAAllianceAd ad;
    /**
     * Created on the first win or lose notification and kept after that, so it keeps wrapping
     * whichever ad object existed at that moment.
     */
    public BiddingNotifier biddingNotifier;
    /**
     * The loaded material. It is null before a successful load and after destroy, and every getter
     * checks it, as does isReady.
     */
    public SAAllianceNativeFeedAdData nativeFeedAdData;
    /**
     * Kept from loadAd so the asynchronous load callback can use it to create the video player.
     */
    public Context context;
    /**
     * Non-null only when the loaded ad has a video URL and a context was available at load time;
     * each video control method does nothing while it is null.
     */
    public NMPlayerView playerView;
    /**
     * Looked up each time a player event fires, so a listener registered after bindVideoView still
     * gets later events.
     */
    public SANativeFeedAdDataMV2.VideoListener videoListener;

    @Override
    public void bindVideoView(Context context, ViewGroup adContainer) {
        try {
            // Image-only ads have no player, so this also ends quietly for them.
            if (context == null || adContainer == null || playerView == null) {
                return;
            }
            // The listener setup and showVideo run later on the container's UI thread, so the
            // catch below only covers failures in scheduling them, not failures inside run.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Player events are mapped onto the adapter's smaller listener: resume and
                    // start both become onVideoStart, stop and pause both become onVideoPause, and
                    // loading is only logged.
                    playerView.setNMApAdNativeVideoviewListener(new NMPlayerView.NMAPAdNativeVideoViewListener() {
                        @Override
                        public void onVideoCompleted() {
                            if (videoListener != null) {
                                videoListener.onVideoEnd();
                            }
                        }

                        @Override
                        public void onVideoError(int code) {
                            if (videoListener != null) {
                                // The player supplies only a numeric code, so the message is
                                // passed as an empty string.
                                videoListener.onVideoError(code, "");
                            }
                        }

                        @Override
                        public void onVideoLoading() {
                            AdLog.logDebug("YouTuiNativeAdAdapter", "Fission SelfRender :onVideoLoading");
                        }

                        @Override
                        public void onVideoPause() {
                            if (videoListener != null) {
                                videoListener.onVideoPause();
                            }
                        }

                        @Override
                        public void onVideoReady() {
                            if (videoListener != null) {
                                videoListener.onVideoReady();
                            }
                        }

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

                        @Override
                        public void onVideoStop() {
                            if (videoListener != null) {
                                videoListener.onVideoPause();
                            }
                        }
                    });
                    playerView.showVideo(adContainer);
                }
            });
        } catch (Exception e) {
            // Failures are reported to LogReporter under code "301" rather than thrown to the
            // caller.
            SdkLog errorLog = SdkLog.createErrorLog(e, "301", "YouTui bindVideoView: ");
            LogReporter.getInstance().report(errorLog);
        }
    }

    @Override
    public void destroy() {
        if (nativeFeedAdData != null) {
            nativeFeedAdData.destroy();
            // Clearing the reference makes isReady return false and sends every getter back to its
            // default value.
            nativeFeedAdData = null;
        }
    }

    @Override
    public String getEcpm() {
        // Passed through as the SDK's string; an empty string means no ad is loaded.
        return nativeFeedAdData != null ? nativeFeedAdData.getECPM() : "";
    }

    @Override
    public Bitmap getLogoBitmapNoText(Context context) {
        if (nativeFeedAdData != null && context != null) {
            return nativeFeedAdData.getLogoBitmapNoText(context);
        }
        return null;
    }

    @Override
    public String getMaterialApkName() {
        return nativeFeedAdData != null ? nativeFeedAdData.getApkName() : "";
    }

    @Override
    public String getMaterialAppIntro() {
        return nativeFeedAdData != null ? nativeFeedAdData.getAppIntro() : "";
    }

    @Override
    public String getMaterialAppPublisher() {
        return nativeFeedAdData != null ? nativeFeedAdData.getAppPublisher() : "";
    }

    @Override
    public String getMaterialDesc() {
        return nativeFeedAdData != null ? nativeFeedAdData.getDesc() : "";
    }

    @Override
    public String getMaterialIconUrl() {
        return nativeFeedAdData != null ? nativeFeedAdData.getIconUrl() : "";
    }

    @Override
    public List<String> getMaterialImgUrl() {
        // Returns an empty list rather than null when nothing is loaded, so callers can iterate
        // over it without a check.
        return nativeFeedAdData != null ? nativeFeedAdData.getImgUrl() : Collections.emptyList();
    }

    @Override
    public int getMaterialMainImageHeight() {
        if (nativeFeedAdData != null) {
            // The SDK reports the size as a string. A value such as "720" parses to 720, while a
            // null, empty or non-numeric value throws, and the method then falls through to 0.
            try {
                return Integer.parseInt(nativeFeedAdData.getMainImageHeight());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int getMaterialMainImageWidth() {
        if (nativeFeedAdData != null) {
            // Same parsing as the height: a string that cannot be parsed, or missing ad data,
            // gives 0.
            try {
                return Integer.parseInt(nativeFeedAdData.getMainImageWidth());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public String getMaterialPermissionUrl() {
        return nativeFeedAdData != null ? nativeFeedAdData.getPermissionUrl() : "";
    }

    @Override
    public String getMaterialPrivacyUrl() {
        return nativeFeedAdData != null ? nativeFeedAdData.getPrivacyUrl() : "";
    }

    @Override
    public String getMaterialTittle() {
        return nativeFeedAdData != null ? nativeFeedAdData.getTitle() : "";
    }

    @Override
    public MaterialTypeV2 getMaterialType() {
        // Checks run in order, so a video URL wins even when images are present. Without one, a
        // null or empty image list gives UNKNOW, more than one image gives GROUP_IMG and exactly
        // one gives SINGLE_IMG; for example, no video and three image URLs gives GROUP_IMG.
        if (nativeFeedAdData != null) {
            if (!TextUtils.isEmpty(nativeFeedAdData.getVideoUrl())) {
                return MaterialTypeV2.VIDEO;
            } else if (nativeFeedAdData.getImgUrl() == null || nativeFeedAdData.getImgUrl().isEmpty()) {
                return MaterialTypeV2.UNKNOW;
            } else if (nativeFeedAdData.getImgUrl().size() > 1) {
                return MaterialTypeV2.GROUP_IMG;
            } else {
                return MaterialTypeV2.SINGLE_IMG;
            }
        }
        return MaterialTypeV2.UNKNOW;
    }

    @Override
    public String getMaterialVersionName() {
        return nativeFeedAdData != null ? nativeFeedAdData.getVersionName() : "";
    }

    @Override
    public String getMaterialVideoUrl() {
        return nativeFeedAdData != null ? nativeFeedAdData.getVideoUrl() : "";
    }

    @Override
    public AdPlatform getPartner() {
        return AdPlatform.YT;
    }

    @Override
    public ReactionTypeV2 getReactionType() {
        if (nativeFeedAdData != null) {
            // The SDK reports the landing type as an int, which is compared with the ordinal
            // positions of the ReactionType constants. Any other value falls through to UNKNOW.
            if (nativeFeedAdData.getLdpType() == ReactionType.DOWNLOAD.ordinal()) {
                return ReactionTypeV2.DOWNLOAD;
            } else if (nativeFeedAdData.getLdpType() == ReactionType.H5.ordinal()) {
                return ReactionTypeV2.H5;
            } else if (nativeFeedAdData.getLdpType() == ReactionType.DEEPLINK.ordinal()) {
                return ReactionTypeV2.DEEPLINK;
            }
        }
        return ReactionTypeV2.UNKNOW;
    }

    @Override
    public Bitmap getSALogoBitmap(Context context) {
        if (nativeFeedAdData != null && context != null) {
            return nativeFeedAdData.getLogoBitmap(context);
        }
        return null;
    }

    @Override
    public long getVideoDuration() {
        // Returns 0 when there is no player, which is the case for image ads or before a load.
        return playerView != null ? playerView.getVideoDuration() : 0;
    }

    @Override
    public boolean isReady() {
        return nativeFeedAdData != null;
    }

    @Override
    public void loadAd(Context context, SASceneMV2 scene) {
        // Without a listener there would be no way to report the result, so no request is made at
        // all.
        if (loadListener == null) {
            return;
        }
        this.context = context;
        SAAllianceAdParams adSlot = new SAAllianceAdParams();
        // The scene's single width and height are used both as the accepted image size and as the
        // accepted express view size.
        adSlot.setImageAcceptedWidth(scene.getExpressViewWidth());
        adSlot.setImageAcceptedHeight(scene.getExpressViewHeight());
        adSlot.setExpressViewAcceptedWidth(scene.getExpressViewWidth());
        adSlot.setExpressViewAcceptedHeight(scene.getExpressViewHeight());
        // Only one ad is requested per load, matching the single nativeFeedAdData slot.
        adSlot.setAdCount(1);
        adSlot.setPosId(scene.getPosId());
        adSlot.setMute(scene.isVideoMuted());
        adSlot.setEnableShake(scene.isEnableShake());
        // A new ad object is created for each load; the bidding notifier, once created, does not
        // pick it up.
        ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(null);
        ad.loadSANativeFeedAd(adSlot, new SANativeFeedAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.logDebug("YouTuiNativeAdAdapter", "YouTui SelfRender onLoad onError code:" + code + " msg:" + message);
                // The SDK's error code and message reach the listener unchanged.
                loadListener.onLoadFailure(code, message);
            }

            @Override
            public void onNativeFeedAdLoad(final SAAllianceNativeFeedAdData adData) {
                if (adData == null) {
                    // A success callback with no data is reported as a failure with code -1.
                    loadListener.onLoadFailure(-1, "YouTui SelfRender ad is null");
                    return;
                }
                nativeFeedAdData = adData;
                // Reset so that a player from an earlier video ad is not kept after loading an ad
                // without a video.
                playerView = null;
                // Uses the context stored by loadAd. If it was null, a video ad loads without a
                // player, and bindVideoView and the video controls then do nothing.
                if (YouTuiNativeSelfRenderAdAdapter.this.context != null
                        && !TextUtils.isEmpty(nativeFeedAdData.getVideoUrl())) {
                    playerView = nativeFeedAdData.getNmApAdVideo(YouTuiNativeSelfRenderAdAdapter.this.context);
                }
                AdLog.logDebug("YouTuiNativeAdAdapter", "YouTui SelfRender onLoaded");
                // Success is signalled once the ad data arrives, without waiting for
                // onResourceLoad, which is ignored.
                loadListener.onLoadSuccess();
            }

            @Override
            public void onResourceLoad() {

            }
        });
    }

    @Override
    public void notifyBiddingLose(float biddingPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 winnerAdnType, LoseReasonEnumV2 loseReason, HashMap<String, Object> debugData) {
        if (biddingNotifier == null) {
            // Built on first use from the ad field as it stands; if no load has happened yet, that
            // field is null.
            biddingNotifier = new BiddingNotifier(ad);
        }
        biddingNotifier.reportBidLose(biddingPrice, currency, winnerAdnType, loseReason, debugData);
    }

    @Override
    public void notifyBiddingWin(float biddingPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 loserBidAdnType, HashMap<String, Object> debugData) {
        if (biddingNotifier == null) {
            // Shares the notifier with notifyBiddingLose, so whichever result comes first decides
            // which ad object it wraps.
            biddingNotifier = new BiddingNotifier(ad);
        }
        biddingNotifier.reportBidWin(biddingPrice, currency, loserBidAdnType, debugData);
    }

    @Override
    public void pauseVideo() {
        if (playerView != null) {
            playerView.pauseVideo();
        }
    }

    @Override
    public void playVideo() {
        if (playerView != null) {
            playerView.startVideo();
        }
    }

    @Override
    public void registerInteractionView(Activity activity, View clickView, ArrayList<View> iconTitleClickViews, final SANativeFeedAdDataMV2.InteractionListener interactionListener) {
        // If no ad is loaded, no views are registered and the listener never fires.
        if (nativeFeedAdData != null ) {
            // The SDK's click and exposure events are logged and forwarded to the caller's
            // listener as onAdClick and onAdShow.
            nativeFeedAdData.registerPACAViews(activity, clickView, iconTitleClickViews, new NMNativeADEventListener() {
                @Override
                public void onAdClicked() {
                    AdLog.logDebug("YouTuiNativeAdAdapter", "YouTui SelfRender :onAdClicked");
                    interactionListener.onAdClick();
                }

                @Override
                public void onAdExposed() {
                    AdLog.logDebug("YouTuiNativeAdAdapter", "YouTui SelfRender :onAdShow");
                    interactionListener.onAdShow();
                }
            });
        }
    }

    @Override
    public void registerVideoListener(SANativeFeedAdDataMV2.VideoListener videoListener) {
        // Only stored here; the player events bound in bindVideoView read this field when they
        // fire.
        this.videoListener = videoListener;
    }

    @Override
    public void replayVideo() {
        if (playerView != null) {
            playerView.replayVideo();
        }
    }

    @Override
    public void setAdContainerClickable(boolean clickable) {
        if (nativeFeedAdData != null) {
            nativeFeedAdData.setAdContainerClickable(clickable);
        }
    }

    @Override
    public void setLoadListener(BaseNativeFeedAdapter.LoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void setVideoVolume(float left, float right) {
        if (playerView != null) {
            playerView.setVolume(left);
        }
    }

    @Override
    public void stopVideo() {
        if (playerView != null) {
            playerView.stopVideo();
        }
    }

    @Override
    public String getAdLogoUrl() {
        return "";
    }
}
