// Stand-in for the YouTui base SDK's ad server: answers from the data folder that the person running the program supplies.
package com.seldenix.ssp.ad.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.ssp.ad.api.BaseAdLoadListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The data folder is the system property adserver.dir, else &lt;app files dir&gt;/adserver. It holds
 * config.json (the mediation config), inventory.json (this SDK's ads under "youtui", by slot id) and
 * reports.log (one JSON line per report).
 */
public final class AdServer {
    public static final String TAG = "YouTuiSDK";
    public static final String NETWORK = "youtui";
    public static final int NO_FILL = 8449;

    private static volatile Context context;

    public interface Answer {
        void onAd(JSONObject entry);
    }

    public static void remember(Context c) {
        if (c != null) {
            context = c.getApplicationContext();
        }
    }

    public static Context context() {
        return context;
    }

    public static File dir() {
        String path = System.getProperty("adserver.dir");
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return context == null ? null : new File(context.getFilesDir(), "adserver");
    }

    /** The file's text, or "" when it (or the folder) is missing. */
    public static String read(String name) {
        File dir = dir();
        if (dir == null || !new File(dir, name).isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(new File(dir, name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "read " + name + " failed", e);
            return "";
        }
    }

    public static synchronized void append(String name, String line) {
        File dir = dir();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, name), true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.e(TAG, "append " + name + " failed", e);
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Answers on the main thread, after the call returns: the slot's entry, the error it lists, or
     * no fill for an unlisted slot.
     */
    public static void load(String slot, BaseAdLoadListener listener, Answer answer) {
        post(() -> {
            JSONObject entry = null;
            try {
                JSONObject ads = new JSONObject(read("inventory.json")).optJSONObject(NETWORK);
                entry = ads == null || slot == null ? null : ads.optJSONObject(slot);
            } catch (Exception e) {
                Log.w(TAG, "no readable inventory.json: " + e.getMessage());
            }
            if (entry == null) {
                listener.onError(NO_FILL, "no fill for slot " + slot);
            } else if (entry.has("error")) {
                listener.onError(entry.optInt("error"), entry.optString("msg"));
            } else {
                answer.onAd(entry);
                listener.onResourceLoad();
            }
        });
    }

    /**
     * The entry's title and description on a solid background. A tap fires onClick; the close
     * control (tag "close", present when onClose is given) removes the view and fires onClose.
     */
    public static View plainView(Context c, JSONObject entry, Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(c);
        root.setBackgroundColor(Color.rgb(46, 125, 50));
        LinearLayout text = new LinearLayout(c);
        text.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(c);
        title.setText(entry.optString("title"));
        title.setTextColor(Color.WHITE);
        TextView desc = new TextView(c);
        desc.setText(entry.optString("desc"));
        desc.setTextColor(Color.LTGRAY);
        text.addView(title);
        text.addView(desc);
        root.addView(text);
        root.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            TextView close = new TextView(c);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTag("close");
            close.setOnClickListener(v -> {
                remove(root);
                onClose.run();
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    public static void overContent(Activity activity, View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Runs onShow once the view is on a window (at once if it already is). */
    public static void onShown(View view, Runnable onShow) {
        if (view.isAttachedToWindow()) {
            onShow.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
