// Stand-in for the QiMing SDK's loaded interstitial ad: shown over the activity's content.
package com.ja.adx.qiming.ad.bean;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ja.adx.qiming.ad.listener.InterstitialAdListener;

import org.json.JSONObject;

import adserver.AdServer;

public class InterstitialAdInfo extends ServedAdInfo {

    private final InterstitialAdListener listener;

    public InterstitialAdInfo(Context context, JSONObject entry, InterstitialAdListener listener) {
        super(context, entry);
        this.listener = listener;
    }

    public void showInterstitial(Activity activity) {
        if (isReleased()) {
            return;
        }
        AdServer.overlay(activity, adView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdExpose(this);
            if (entry.optBoolean("video")) {
                listener.onVideoStart(this);
            }
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    @Override
    protected void onClosed() {
        detach();
        if (listener != null) {
            if (entry.optBoolean("video")) {
                listener.onVideoFinish(this);
            }
            listener.onAdClose(this);
        }
    }
}
