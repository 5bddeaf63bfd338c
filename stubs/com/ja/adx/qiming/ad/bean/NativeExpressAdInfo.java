// Stand-in for the QiMing SDK's loaded native express ad: exposed when its view is attached to a window.
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.view.View;

import com.ja.adx.qiming.ad.entity.AdSize;
import com.ja.adx.qiming.ad.listener.NativeExpressAdListener;

import org.json.JSONObject;

import adserver.AdServer;

public class NativeExpressAdInfo extends ServedAdInfo {

    private final AdSize adSize;
    private final NativeExpressAdListener listener;
    private boolean rendered;
    private boolean watched;

    public NativeExpressAdInfo(Context context, JSONObject entry, AdSize adSize, NativeExpressAdListener listener) {
        super(context, entry);
        this.adSize = adSize;
        this.listener = listener;
    }

    public View getNativeExpressAdView() {
        View view = adView(adSize.getWidth(), adSize.getHeight());
        if (view != null && !watched) {
            watched = true;
            AdServer.whenShown(view, () -> {
                if (listener != null) {
                    listener.onAdExpose(this);
                }
            });
        }
        return view;
    }

    public void render() {
        rendered = !isReleased();
    }

    public boolean isAvailable() {
        return rendered && !isReleased();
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
            listener.onAdClose(this);
        }
    }
}
