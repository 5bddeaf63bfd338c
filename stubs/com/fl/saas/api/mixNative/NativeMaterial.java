// Stand-in for the FunLink ad SDK's native ad material, read from the ad server stand-in's entry.
package com.fl.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.List;

import adserver.AdServer;

public final class NativeMaterial {
    private final NativeAd nativeAd;
    private final AdServer.Ad ad;
    private View mediaView;

    NativeMaterial(NativeAd nativeAd, AdServer.Ad ad) {
        this.nativeAd = nativeAd;
        this.ad = ad;
    }

    /** The ad's own view: the whole ad for an express ad, the player of a video material. */
    public View getAdMediaView() {
        if (mediaView == null) {
            mediaView = AdServer.creative(nativeAd.context, ad, v -> nativeAd.fire(NativeEventListener::onAdClicked),
                    () -> nativeAd.fire(NativeEventListener::onAdClose), () -> {
                        if (ad.video()) nativeAd.fire(NativeEventListener::onAdVideoStart);
                    });
        }
        return mediaView;
    }

    public boolean isNativeAppAd() {
        return getAdAppInfo() != null;
    }

    /** 1: one image, 3: video. */
    public int getAdType() {
        return ad.video() ? 3 : 1;
    }

    public String getTitle() {
        return ad.title();
    }

    public String getDescription() {
        return ad.desc();
    }

    public String getIconUrl() {
        return ad.entry.optString("icon");
    }

    public String getMainImageUrl() {
        return ad.image();
    }

    public String getVideoUrl() {
        return "";
    }

    public String getAdLogoUrl() {
        return "";
    }

    public List<String> getImageUrlList() {
        return ad.image().isEmpty() ? Collections.emptyList() : Collections.singletonList(ad.image());
    }

    public long getVideoDuration() {
        return 0;
    }

    public Bitmap getAdLogoBitmap() {
        return null;
    }

    /** Only app-download ads carry app facts; the ad server stand-in serves none. */
    public AppInfo getAdAppInfo() {
        return null;
    }

    public interface AppInfo {
        String getAppVersion();

        String getAppPrivacyUrl();

        String getAppPermissionUrl();

        String getAppName();

        String getPublisher();

        String getFunctionUrl();
    }
}
