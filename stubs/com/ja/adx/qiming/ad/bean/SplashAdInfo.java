// Stand-in for the QiMing SDK's loaded splash ad.
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.qiming.ad.listener.SplashAdListener;

import org.json.JSONObject;

public class SplashAdInfo extends ServedAdInfo {

    /** A splash ad stays valid this long after it was received. */
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final SplashAdListener listener;
    private final long receivedAt = SystemClock.elapsedRealtime();

    public SplashAdInfo(Context context, JSONObject entry, SplashAdListener listener) {
        super(context, entry);
        this.listener = listener;
    }

    public boolean isOvertime() {
        return SystemClock.elapsedRealtime() - receivedAt > VALID_MILLIS;
    }

    public View getSplashAdView() {
        return adView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void render() {
        if (!isReleased() && listener != null) {
            listener.onAdExpose(this);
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
            listener.onAdSkip(this);
            listener.onAdClose(this);
        }
    }
}
