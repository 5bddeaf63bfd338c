// Stand-in for the QiMing SDK's loaded ad: one inventory.json entry shown as a plain view (title, description, close control).
package com.ja.adx.qiming.ad.bean;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ja.adx.qiming.AdServer;
import com.ja.adx.qiming.ad.error.Error;

import org.json.JSONObject;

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
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject entry = AdServer.slot(context, slotId);
            if (entry == null) {
                served.onFailed(new Error(NO_FILL, "no ad for slot " + slotId));
            } else if (entry.has("error")) {
                served.onFailed(new Error(entry.optInt("error"), entry.optString("msg")));
            } else {
                served.onServed(entry);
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
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /** The ad's view, built once: a tap on it calls onClicked, its close control onClosed. */
    protected View adView(int width, int height) {
        if (adView == null && !released) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
            layout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            TextView close = text("×", 20);
            close.setOnClickListener(v -> onClosed());
            layout.addView(close);
            layout.addView(text(entry.optString("title"), 18));
            layout.addView(text(entry.optString("desc"), 14));
            layout.setOnClickListener(v -> onClicked());
            adView = layout;
        }
        return adView;
    }

    private TextView text(String text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        return view;
    }

    protected abstract void onClicked();

    protected abstract void onClosed();
}
