// Stand-in for the QiMing SDK's loaded ad: one inventory.json entry shown as a plain view (title, description, close control).
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.qiming.ad.error.Error;

import org.json.JSONObject;

import adserver.AdServer;

public abstract class ServedAdInfo {

    /** The code of a load for an unlisted slot. */
    public static final int NO_FILL = 40004;

    protected final Context context;
    protected final JSONObject entry;
    private View adView;
    private boolean released;

    protected ServedAdInfo(Context context, JSONObject entry) {
        this.context = context;
        this.entry = entry;
    }

    public interface Served {
        void onServed(JSONObject entry);

        void onFailed(Error error);
    }

    /** Looks the slot up in inventory.json and answers on the main thread, after the call returns. */
    public static void serve(Context context, String slotId, Served served) {
        AdServer.answer(() -> {
            AdServer.Ad ad = AdServer.request(context, "qiming", slotId);
            if (ad.entry == null) {
                served.onFailed(new Error(NO_FILL, "no ad for slot " + slotId));
            } else if (ad.entry.has("error")) {
                served.onFailed(new Error(ad.error, ad.msg));
            } else {
                served.onServed(ad.entry);
            }
        });
    }

    /** The entry's price, in cents. */
    public int getBidPrice() {
        return entry.optInt("price");
    }

    public void sendWinNotice(int price) {
        Log.i("QiMing", "win notice: " + price + " for " + entry.optString("title"));
    }

    public void release() {
        released = true;
        detach();
        adView = null;
    }

    protected boolean isReleased() {
        return released;
    }

    /** Removes the ad's view from its parent. */
    protected void detach() {
        AdServer.remove(adView);
    }

    /** The ad's view, built once: a tap on it calls onClicked, its close control onClosed. */
    protected View adView(int width, int height) {
        if (adView == null && !released) {
            adView = AdServer.creative(context, entry, v -> onClicked(), this::onClosed, null);
            adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        return adView;
    }

    protected abstract void onClicked();

    protected abstract void onClosed();
}
