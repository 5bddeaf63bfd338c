/*
 * Public wrapper around a native feed ad record, SANativeFeedAdDataMV2, that forwards every call
 * to it. Getters expose the ad's material fields, mostly unchanged, while a few convert them: the
 * landing-page type becomes an ordinal int and the image sizes become strings. Registration
 * methods adapt the wrapped object's interaction and video callbacks to this package's listener
 * interfaces.
 */
package com.seldenix.ssp.multi.ad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;

import java.util.ArrayList;
import java.util.List;

public class SAAllianceNativeFeedAdDataV2 {

    /**
     * Set once in the constructor and used by every method; only destroy checks it for null.
     */
    private  final SANativeFeedAdDataMV2 feedAdData;

    public SAAllianceNativeFeedAdDataV2(SANativeFeedAdDataMV2 feedAdData) {
        this.feedAdData = feedAdData;
    }

    /**
     * Delegates video view binding to the wrapped ad, which places the video in the given
     * container.
     */
    public void bindVideoView(Context context,ViewGroup videoContainer){
        feedAdData.bindVideoView(context,videoContainer);
    }


    /**
     * Skips the call when the wrapped ad is null, so calling it more than once only repeats the
     * wrapped destroy.
     */
    public void destroy() {
        if (feedAdData != null) {
            feedAdData.destroy();
        }
    }

    public String  getApkName() {

        return feedAdData.getMaterialApkName();
    }

    public String getAppIntro() {

        return feedAdData.getMaterialAppIntro();
    }

    public String  getAppPublisher() {

        return feedAdData.getMaterialAppPublisher();
    }

    public String  getDesc() {

        return feedAdData.getMaterialDesc();
    }

    public String getECPM() {
        return feedAdData.getEcpm();
    }

    public String getIconUrl() {

        return feedAdData.getMaterialIconUrl();
    }

    public List<String> getImgUrl() {

        return feedAdData.getMaterialImgUrl();
    }

    /**
     * Returns the enum's ordinal, so the number depends on the declaration order of the
     * reaction-type constants; reordering them changes what callers receive.
     */
    public int getLdpType() {

        return feedAdData.getReactionType().ordinal();
    }

    public Bitmap getLogoBitmap(Context context) {
        return feedAdData.getSALogoBitmap(context);
    }

    public Bitmap getLogoBitmapNoText(Context context) {
        return feedAdData.getLogoBitmapNoText(context);
    }

    /**
     * Converts by string concatenation, so a height of 720 becomes "720".
     */
    public String getMainImageHeight() {

        return feedAdData.getMaterialMainImageHeight()+"";
    }

    public String getMainImageWidth() {

        return feedAdData.getMaterialMainImageWidth()+"";
    }

    public MaterialTypeV2 getMediaType() {

        return feedAdData.getMaterialType();
    }

    public String getPermissionUrl() {

        return feedAdData.getMaterialPermissionUrl();
    }

    public String getPrivacyUrl() {

        return feedAdData.getMaterialPrivacyUrl();
    }
    public String  getTitle() {

        return feedAdData.getMaterialTittle();
    }

    public String getVersionName() {

        return feedAdData.getMaterialVersionName();
    }

    /**
     * Wraps the caller's listener: clicks become onAdClicked and exposures become onAdExposed,
     * both skipped when the listener is null; error reports are dropped.
     */
    public void registerPACAViews(Activity activity, View container, ArrayList<View> clickViews, final NMNativeADEventListenerV2 listener) {

        feedAdData.registerInteractionView(activity, container, clickViews, new SANativeFeedAdDataMV2.InteractionListener() {
            @Override
            public void onAdClick() {
                if (listener != null){
                    listener.onAdClicked();
                }

            }

            @Override
            public void onAdShow() {
                if (listener != null){
                    listener.onAdExposed();
                }
            }

            @Override
            public void onAdError(int code, String msg) {

            }
        });
    }

    /**
     * videoListener must be non-null, because each forwarded event calls it directly without
     * checking.
     */
    public void registerVideoListener(final NMNativeADVideoListenerV2 videoListener) {
        feedAdData.registerVideoListener(new SANativeFeedAdDataMV2.VideoListener() {
            @Override
            public void onVideoEnd() {
                videoListener.onVideoEnd();
            }

            @Override
            public void onVideoError(int code, String msg) {
                videoListener.onVideoError(code, msg);
            }

            @Override
            public void onVideoPause() {
                videoListener.onVideoPause();
            }

            @Override
            public void onVideoReady() {
                videoListener.onVideoReady();
            }

            @Override
            public void onVideoStart() {
                videoListener.onVideoStart();
            }
        });
    }

    /**
     * Passed straight to the wrapped ad, which decides whether the container itself reacts to
     * clicks.
     */
    public void setAdContainerClickable(boolean clickEnable) {
        feedAdData.setAdContainerClickable(clickEnable);
    }
}
