// Stand-in for the YouTui base SDK's native self-render ad: material from the inventory entry; the app's registered views give clicks and exposure.
package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;

/**
 * The entry's "title", "desc", "image" and "video" fill the material; optional fields of the
 * same entry (apkName, appIntro, appPublisher, iconUrl, imageWidth, imageHeight, permissionUrl,
 * privacyUrl, versionName, ldpType, duration) fill the rest.
 */
public class SAAllianceNativeFeedAdData extends BaseAllianceAd {
    private boolean containerClickable = true;

    public SAAllianceNativeFeedAdData(JSONObject entry) {
        super(entry);
    }

    public String getTitle() { return entry.optString("title"); }
    public String getDesc() { return entry.optString("desc"); }
    public String getApkName() { return entry.optString("apkName"); }
    public String getAppIntro() { return entry.optString("appIntro"); }
    public String getAppPublisher() { return entry.optString("appPublisher"); }
    public String getIconUrl() { return entry.optString("iconUrl"); }
    public String getMainImageWidth() { return entry.optString("imageWidth"); }
    public String getMainImageHeight() { return entry.optString("imageHeight"); }
    public String getPermissionUrl() { return entry.optString("permissionUrl"); }
    public String getPrivacyUrl() { return entry.optString("privacyUrl"); }
    public String getVersionName() { return entry.optString("versionName"); }
    public int getLdpType() { return entry.optInt("ldpType", -1); }

    /** The entry's one material URL is the video's when "video" is true. */
    public String getVideoUrl() {
        return entry.optBoolean("video") ? entry.optString("image") : "";
    }

    public List<String> getImgUrl() {
        String image = entry.optString("image");
        return image.isEmpty() || entry.optBoolean("video") ? Collections.emptyList() : Collections.singletonList(image);
    }

    public Bitmap getLogoBitmap(Context context) {
        return logo(48);
    }

    public Bitmap getLogoBitmapNoText(Context context) {
        return logo(16);
    }

    private static Bitmap logo(int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    public NMPlayerView getNmApAdVideo(Context context) {
        return new NMPlayerView(context, entry);
    }

    public void setAdContainerClickable(boolean clickable) {
        containerClickable = clickable;
    }

    /** Clicks on the click views (and the container, if clickable) fire onAdClicked; exposure comes once the container is on a window. */
    public void registerPACAViews(Activity activity, View container, ArrayList<View> clickViews, NMNativeADEventListener listener) {
        View.OnClickListener click = v -> listener.onAdClicked();
        if (containerClickable) {
            container.setOnClickListener(click);
        }
        AdServer.clicks(clickViews, click);
        AdServer.whenShown(container, listener::onAdExposed);
    }
}
