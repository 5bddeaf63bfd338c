// Stand-in for the Taku (AnyThink) host SDK: a native ad from a custom adapter; its notify methods reach the host's listener.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

public abstract class CustomNativeAd extends BaseAd {

    public interface NativeEventListener {
        void onAdImpressed();

        void onAdClicked();

        void onAdDislikeButtonClick();

        void onAdVideoStart();

        void onAdVideoEnd();

        void onAdVideoPlayFail(String errorCode, String errorMsg);
    }

    private NativeEventListener nativeEventListener;

    /**
     * Set by the host before it renders the ad.
     */
    public void setNativeEventListener(NativeEventListener nativeEventListener) {
        this.nativeEventListener = nativeEventListener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * The ad's own view (an express ad's rendered view, a video); null: the host draws the material.
     */
    public View getAdMediaView(Object... object) {
        return null;
    }

    /**
     * Called by the host with the view it built for the ad, before the ad is seen.
     */
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
    }

    public void destroy() {
        nativeEventListener = null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public double getAppPrice() {
        return 0;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public ATAdAppInfo getAdAppInfo() {
        return null;
    }

    public final void notifyAdImpression() {
        if (nativeEventListener != null) nativeEventListener.onAdImpressed();
    }

    public final void notifyAdClicked() {
        if (nativeEventListener != null) nativeEventListener.onAdClicked();
    }

    public final void notifyAdDislikeClick() {
        if (nativeEventListener != null) nativeEventListener.onAdDislikeButtonClick();
    }

    public final void notifyAdVideoStart() {
        if (nativeEventListener != null) nativeEventListener.onAdVideoStart();
    }

    public final void notifyAdVideoEnd() {
        if (nativeEventListener != null) nativeEventListener.onAdVideoEnd();
    }

    public final void notifyAdVideoVideoPlayFail(String errorCode, String errorMsg) {
        if (nativeEventListener != null) nativeEventListener.onAdVideoPlayFail(errorCode, errorMsg);
    }
}
