// Stand-in for the Sigmob ad SDK's native ad: material from the ad server stand-in's entry, events from the app's views.
package com.sigmob.windad.natives;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.sdk.base.models.SigImage;
import com.sigmob.windad.WindAdError;

import java.util.Collections;
import java.util.List;

import adserver.AdServer;

public final class WindNativeAdData {
    private final AdServer.Ad ad;
    private boolean destroyed;

    WindNativeAdData(AdServer.Ad ad) {
        this.ad = ad;
    }

    /** 1: video, 2: one image. */
    public int getAdPatternType() {
        return ad.video() ? 1 : 2;
    }

    /** Neither a download (1) nor a deeplink (2): a landing page. */
    public int getInteractionType() {
        return 0;
    }

    public void destroy() {
        destroyed = true;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public List<SigImage> getImageList() {
        return ad.image().isEmpty() ? Collections.emptyList()
                : Collections.singletonList(new SigImage(ad.image(), ad.entry.optInt("width"), ad.entry.optInt("height")));
    }

    public String getEcpm() {
        return String.valueOf(ad.price());
    }

    public String getDesc() {
        return ad.desc();
    }

    public String getIconUrl() {
        return ad.entry.optString("icon");
    }

    public String getTitle() {
        return ad.title();
    }

    /** Puts the player (the plain creative) into the container; it plays once on screen, closing ends it. */
    public void bindMediaView(ViewGroup container, NativeADMediaListener listener) {
        container.addView(AdServer.creative(container.getContext(), ad, v -> {
        }, listener::onVideoCompleted, listener::onVideoStart));
        listener.onVideoLoad();
    }

    /** Exposed once the container is on screen; a tap on a click or creative view is a click. */
    public void bindViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                       NativeADEventListener listener) {
        AdServer.clicks(clickViews, v -> {
            if (!destroyed) listener.onAdClicked();
        });
        AdServer.clicks(creativeViews, v -> {
            if (!destroyed) listener.onAdClicked();
        });
        AdServer.whenShown(container, () -> {
            if (!destroyed) listener.onAdExposed();
        });
    }

    /** Only app-download ads carry app facts; the ad server stand-in serves none. */
    public AppInfo getAdAppInfo() {
        return null;
    }

    public interface AppInfo {
        String getAppName();

        String getDescriptionUrl();

        String getAuthorName();

        String getPermissionsUrl();

        String getPrivacyAgreementUrl();

        String getVersionName();
    }

    public interface NativeADMediaListener {
        void onVideoCompleted();

        void onVideoError(WindAdError error);

        void onVideoLoad();

        void onVideoPause();

        void onVideoResume();

        void onVideoStart();
    }
}
