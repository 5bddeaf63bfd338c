// Stand-in for the Fission ad SDK's loaded ad of every format: shows the ad server stand-in's plain creative.
package com.zm.fissionsdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionDraw;
import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionNative;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;
import com.zm.fissionsdk.api.interfaces.IFissionSplash;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import adserver.AdServer;

final class FissionAd implements IFissionSplash, IFissionDraw, IFissionInterstitial, IFissionRewardVideo, IFissionNative {
    private final AdServer.Ad ad;
    private boolean destroyed;
    private boolean videoMute;
    private View feedView;
    private SplashInteractionListener splashListener;
    private DrawInteractionListener drawListener;
    private InterstitialInteractionListener interstitialListener;
    private RewardVideoInteractionListener rewardListener;
    private NativeExpressInteractionListener nativeListener;
    private IFission.VideoListener videoListener;
    private final HashMap<String, Object> extraInfo = new HashMap<>();

    FissionAd(AdServer.Ad ad) {
        this.ad = ad;
    }

    @Override
    public int getECpm() {
        return ad.price();
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public boolean isReady() {
        return !destroyed;
    }

    @Override
    public void setSplashInteractionListener(SplashInteractionListener listener) {
        splashListener = listener;
    }

    @Override
    public void showSplash(ViewGroup container) {
        container.addView(AdServer.creative(container.getContext(), ad, v -> {
            if (splashListener != null) splashListener.onClick(v);
        }, () -> {
            if (splashListener != null) splashListener.onClose();
        }, () -> {
            if (splashListener != null) splashListener.onShow();
        }));
    }

    @Override
    public void setDrawInteractionListener(DrawInteractionListener listener) {
        drawListener = listener;
    }

    @Override
    public void setVideoMute(boolean mute) {
        // The stub only stores this flag, so muting has no effect on what the plain creative
        // shows.
        videoMute = mute;
    }

    @Override
    public void setVideoListener(IFission.VideoListener listener) {
        videoListener = listener;
    }

    @Override
    public View getDrawView(Context context) {
        if (feedView == null) {
            feedView = AdServer.creative(context, ad, v -> {
                if (drawListener != null) drawListener.onClick(v);
            }, () -> AdServer.log("fission", "draw closed " + ad.slotId), () -> {
                if (drawListener != null) drawListener.onShow();
                if (videoListener != null && ad.video()) videoListener.onVideoPlay();
            });
        }
        return feedView;
    }

    @Override
    public void setInterstitialInteractionListener(InterstitialInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitial(Activity activity) {
        AdServer.overlay(activity, AdServer.creative(activity, ad, v -> {
            if (interstitialListener != null) interstitialListener.onClick(v);
        }, () -> {
            if (interstitialListener != null) interstitialListener.onClose();
        }, () -> {
            if (interstitialListener != null) interstitialListener.onShow();
        }));
    }

    @Override
    public void setRewardInteractionListener(RewardVideoInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void addExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo.putAll(extraInfo);
    }

    /** Closing counts as played to the end: complete, reward verify, then close. */
    @Override
    public void showReward(Activity activity) {
        AdServer.overlay(activity, AdServer.creative(activity, ad, v -> {
            if (rewardListener != null) rewardListener.onClick(v);
        }, () -> {
            if (rewardListener != null) {
                rewardListener.onVideoComplete();
                rewardListener.onRewardVerify(true, ad.entry.optInt("reward", 1), new Bundle());
                rewardListener.onClose();
            }
        }, () -> {
            if (rewardListener != null) rewardListener.onShow();
        }));
    }

    @Override
    public View getExpressView(Context context) {
        if (feedView == null) {
            feedView = AdServer.creative(context, ad, v -> {
                if (nativeListener != null) nativeListener.onClick(v);
            }, () -> {
                if (nativeListener != null) nativeListener.onClose();
            }, () -> {
                if (nativeListener != null) nativeListener.onShow();
            });
        }
        return feedView;
    }

    @Override
    public void setNativeExpressListener(NativeExpressInteractionListener listener) {
        nativeListener = listener;
    }

    /** The player is the plain creative; it starts when it is on screen. */
    @Override
    public View getVideoView(Context context, FissionVideoOption option) {
        videoMute = option.videoMute;
        return AdServer.creative(context, ad, v -> {
            if (nativeListener != null) nativeListener.onCreativeClick(v);
        }, () -> {
            if (videoListener != null) videoListener.onVideoComplete();
        }, () -> {
            if (videoListener != null) videoListener.onVideoPlay();
        });
    }

    @Override
    public void setNativeInteractionListener(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                             List<View> directDownloadViews, View dislikeView,
                                             NativeExpressInteractionListener listener) {
        nativeListener = listener;
        AdServer.clicks(clickViews, v -> listener.onClick(v));
        AdServer.clicks(creativeViews, v -> listener.onCreativeClick(v));
        AdServer.whenShown(container, listener::onShow);
    }

    /** 7: video, 2: one large image. */
    @Override
    public int getMaterialType() {
        return ad.video() ? 7 : 2;
    }

    @Override
    public int getAdLogo() {
        // A platform dialog icon is returned here in place of the SDK's own ad logo resource.
        return android.R.drawable.ic_dialog_info;
    }

    /** 3: opens a landing page. */
    @Override
    public int getInteractionType() {
        return 3;
    }

    @Override
    public int getMaterialHeight() {
        return ad.entry.optInt("height");
    }

    @Override
    public int getMaterialWidth() {
        return ad.entry.optInt("width");
    }

    @Override
    public String getAppName() {
        // The stub fills in no app details, so this and the other app, developer, permission and
        // privacy getters always return empty text.
        return "";
    }

    @Override
    public String getFunctionDescUrl() {
        return "";
    }

    @Override
    public String getDeveloperName() {
        return "";
    }

    @Override
    public String getDesc() {
        return ad.desc();
    }

    @Override
    public String getAppIcon() {
        return "";
    }

    @Override
    public String getPermissionUrl() {
        return "";
    }

    @Override
    public String getPrivacyUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return ad.title();
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public List<String> getImageList() {
        return ad.image().isEmpty() ? Collections.emptyList() : Collections.singletonList(ad.image());
    }
}
