// Stand-in for the YFan ad SDK's ad of every format: asks the ad server stand-in, shows its plain creative.
package com.yfanads.android.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.yfanads.android.YFAdsManager;
import com.yfanads.android.model.YFAdError;

import adserver.AdServer;

public abstract class YFAdBase {
    private final Context context;
    private final YFAdListener listener;
    private AdServer.Ad ad;
    private boolean destroyed;

    protected YFAdBase(Context context, YFAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadOnly(String posId) {
        AdServer.Ad answer = YFAdsManager.getInstance().request(context, posId);
        AdServer.answer(() -> {
            if (answer.isError()) {
                listener.onAdFailed(new YFAdError(String.valueOf(answer.error), answer.msg));
            } else {
                ad = answer;
                listener.onAdSuccess();
            }
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public int getEcpm() {
        return ad != null ? ad.price() : 0;
    }

    /** Into the container, or over the activity's content when there is none. */
    protected void show(Activity activity, ViewGroup container, Runnable onClose) {
        if (!isReady() || activity == null) {
            listener.onAdRenderFailed();
            return;
        }
        android.view.View creative = AdServer.creative(activity, ad, v -> listener.onAdClicked(), onClose, listener::onAdExposure);
        if (container != null) {
            container.addView(creative);
        } else {
            AdServer.overlay(activity, creative);
        }
    }
}
