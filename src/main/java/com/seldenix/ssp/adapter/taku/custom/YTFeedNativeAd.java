/*
 * Presents a self-rendered feed ad from the ad SDK as a native ad for the mediation framework,
 * which lays out the title, text, images and app details itself. The getters read the SDK's ad
 * data lazily and fall back to empty values once destroy has cleared it. prepare registers the
 * app's views for exposure and click tracking. getAdMediaView builds a video container only for
 * video material. Impression, click and video events from the SDK are forwarded to the framework's
 * notify methods.
 */
package com.seldenix.ssp.adapter.taku.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.NMNativeADEventListenerV2;
import com.seldenix.ssp.multi.ad.api.NMNativeADVideoListenerV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceNativeFeedAdDataV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.anythink.core.api.ATAdAppInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;

public class YTFeedNativeAd extends CustomNativeAd {

    private static final String TAG = "YtFeedNativeAd";

    private SAAllianceNativeFeedAdDataV2 allianceNativeFeedAdData;

    /**
     * Used to register the views, load the logo and build the video container; prepare needs it to
     * be an Activity.
     */
    private Context context;

    public YTFeedNativeAd(Context context, SAAllianceNativeFeedAdDataV2 nativeAdData) {
        this.context = context;
        this.allianceNativeFeedAdData = nativeAdData;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        // The framework's own preparation runs even when the ad data is gone.
        super.prepare(view, nativePrepareInfo);
        // The click-view list must be an ArrayList for this cast to succeed.
        ArrayList<View> clickList = (ArrayList<View>) nativePrepareInfo.getClickViewList();
        if (allianceNativeFeedAdData == null) {
            Log.e(TAG, "prepare: native ad data is null");
            return;
        }
          // Exposure and click tracking come from the SDK once the views are registered, so
          // impressions are counted only through this path.
          allianceNativeFeedAdData.registerPACAViews((Activity) context,view, clickList, new NMNativeADEventListenerV2() {
            @Override
            public void onAdExposed() {
                Log.i(TAG, "onAdExposed: ");
                YTFeedNativeAd.this.notifyAdImpression();
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "onAdClicked: ");
                YTFeedNativeAd.this.notifyAdClicked();
            }
        });
    }



    @Override
    public boolean isNativeExpress() {
        return false;
    }
    @Override
    public Bitmap getAdLogo() {
        if (allianceNativeFeedAdData != null) {
            return allianceNativeFeedAdData.getLogoBitmap(context);
        }
        return null;
    }
    @Override
    public View getAdMediaView(Object... object) {
        // Image ads get no media view, so null here means there is no video to show.
        if (allianceNativeFeedAdData != null) {
            MaterialTypeV2 materialType = allianceNativeFeedAdData.getMediaType();
            if (materialType == MaterialTypeV2.VIDEO) {
                if (context == null) {
                    return null;
                }
                // Each call registers a new video listener and returns a new container, so the
                // framework should call this only once per ad.
                allianceNativeFeedAdData.registerVideoListener(new NMNativeADVideoListenerV2() {
                    @Override
                    public void onVideoReady() {
                        Log.i(TAG, "onVideoReady");
                    }

                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "onVideoStart");
                        YTFeedNativeAd.this.notifyAdVideoStart();
                    }

                    @Override
                    public void onVideoPause() {
                        Log.i(TAG, "onVideoPause");
                    }

                    @Override
                    public void onVideoEnd() {
                        Log.i(TAG, "onVideoEnd");
                        YTFeedNativeAd.this.notifyAdVideoEnd();
                    }

                    @Override
                    public void onVideoError(int code, String msg) {
                        Log.i(TAG, "onVideoReady");
                        Log.e(TAG, "onVideoError, code = " + code);
                        YTFeedNativeAd.this.notifyAdVideoVideoPlayFail(String.valueOf(code), "onVideoError:" + msg);
                    }
                });
                // The container fills its parent, and the SDK draws the video into it.
                FrameLayout container = new FrameLayout(context);
                // MATCH_PARENT in both directions.
                container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                allianceNativeFeedAdData.bindVideoView(context, container);
                return container;
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getTitle() : "";
    }

    @Override
    public String getDescriptionText() {
        return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getDesc() : "";
    }

    @Override
    public double getAppPrice(){
        if (allianceNativeFeedAdData != null) {
            // An empty eCPM gives 0 without parsing. Example: "88" gives 88.0, and text that
            // cannot be parsed logs the error and also gives 0.
            String ecpm = allianceNativeFeedAdData.getECPM();
            if (!ecpm.isEmpty()) {
                try {
                    return  Double.parseDouble(ecpm);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return 0D;
    }

    @Override
    public String getMainImageUrl() {
        if (allianceNativeFeedAdData != null) {
            // Only the first image URL is used, and an empty list gives "".
            if (allianceNativeFeedAdData.getImgUrl().isEmpty()) {
                return "";
            }
            return allianceNativeFeedAdData.getImgUrl().get(0);
        }
        return "";
    }

    @Override
    public String getIconImageUrl() {
        return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getIconUrl() : "";
    }

    @Override
    public ATAdAppInfo getAdAppInfo() {
        // Each field is read when called, not when this object is built, so after destroy() the
        // getters return "". The SDK gives no package name, so it is always ""; size is always 0
        // and download count is always null.
        return new ATAdAppInfo() {
            @Override
            public String getPublisher() {
                return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getAppPublisher() : "";
            }

            @Override
            public String getAppVersion() {
                return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getVersionName() : "";
            }

            @Override
            public String getAppPrivacyUrl() {
                return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getPrivacyUrl() : "";
            }

            @Override
            public String getAppPermissonUrl() {
                return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getPermissionUrl() : "";
            }

            @Override
            public String getAppName() {
                return allianceNativeFeedAdData != null ? allianceNativeFeedAdData.getApkName() : "";
            }

            @Override
            public String getAppPackageName() {
                return "";
            }

            @Override
            public long getAppSize() {
                return 0;
            }

            @Override
            public String getDownloadCount() {
                return null;
            }
        };
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK data is released and cleared, so the getters above then return their empty
        // defaults.
        if(allianceNativeFeedAdData!=null){
            allianceNativeFeedAdData.destroy();
            allianceNativeFeedAdData = null;
        }
    }
}
