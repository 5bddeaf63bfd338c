// Stand-in for the FunLink ad SDK's native ad (express or self-render, as the slot's entry says).
package com.fl.saas.api.mixNative;

import android.content.Context;
import android.view.View;

import java.util.function.BiConsumer;

import adserver.AdServer;

public final class NativeAd {
    final Context context;
    private final AdServer.Ad ad;
    private final NativeMaterial material;
    private NativeEventListener listener;
    private NativeAdView container;
    private boolean released;

    public NativeAd(Context context, AdServer.Ad ad) {
        this.context = context;
        this.ad = ad;
        this.material = new NativeMaterial(this, ad);
    }

    public int getECPM() {
        return ad.price();
    }

    /** An express slot is marked {@code "express": true} in the inventory. */
    public boolean isNativeExpress() {
        return ad.entry.optBoolean("express");
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public NativeMaterial getAdMaterial() {
        return material;
    }

    /** Impressed once the container is on screen. */
    public void renderAdContainer(NativeAdView container, View renderView) {
        this.container = container;
        AdServer.whenShown(container, () -> fire(NativeEventListener::onAdImpressed));
    }

    public void prepare(NativePrepareInfo info) {
        AdServer.clicks(info.clickViews, v -> fire(NativeEventListener::onAdClicked));
    }

    public void destroy() {
        released = true;
    }

    public void release() {
        released = true;
    }

    void fire(BiConsumer<NativeEventListener, NativeAdView> event) {
        if (listener != null && !released) {
            event.accept(listener, container);
        }
    }
}
