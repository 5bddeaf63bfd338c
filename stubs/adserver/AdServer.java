// Stand-in for the ad server that the network SDK stand-ins ask: it answers from the data folder of whoever runs the program.
package adserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

/**
 * Reads {@code inventory.json} (and the SDKs' own files) from the folder named by the system property
 * {@code adserver.dir}, else {@code <files dir>/adserver}, appends to its {@code reports.log}, and
 * draws the plain creative every stand-in shows.
 */
public final class AdServer {
    /** Error code of an unlisted slot. */
    public static final int NO_FILL = 204;
    /** Error code of a request made before the SDK's init succeeded. */
    public static final int NOT_INITIALISED = 40002;
    /** Tag of the close control inside a creative. */
    public static final String CLOSE = "close";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile Context remembered;

    private AdServer() {
    }

    /** One answer of the server: an ad (error 0) or an error with its message. */
    public static final class Ad {
        public final String slotId;
        public final JSONObject entry;
        public final int error;
        public final String msg;

        Ad(String slotId, JSONObject entry, int error, String msg) {
            this.slotId = slotId;
            this.entry = entry;
            this.error = error;
            this.msg = msg;
        }

        public boolean isError() {
            return error != 0;
        }

        public int price() {
            return entry.optInt("price");
        }

        public String title() {
            return entry.optString("title");
        }

        public String desc() {
            return entry.optString("desc");
        }

        public String image() {
            return entry.optString("image");
        }

        public boolean video() {
            return entry.optBoolean("video");
        }
    }

    /** Remembers the application context, for an SDK whose ads are made without one. */
    public static void remember(Context context) {
        if (context != null) {
            remembered = context.getApplicationContext();
        }
    }

    /** The context remembered last, null before. */
    public static Context context() {
        return remembered;
    }

    /** The folder; null without the property and a context. */
    public static File dir(Context context) {
        String dir = System.getProperty("adserver.dir");
        return dir != null ? new File(dir) : context == null ? null : new File(context.getFilesDir(), "adserver");
    }

    /** The text of a file of the folder; "" when it (or the folder) is missing or unreadable. */
    public static String read(Context context, String name) {
        File dir = dir(context);
        File file = dir == null ? null : new File(dir, name);
        try {
            return file == null || !file.isFile() ? "" : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("adserver", "read " + name + " failed", e);
            return "";
        }
    }

    /** A JSON file of the folder; an empty object when it is missing or unreadable. */
    public static JSONObject json(Context context, String name) {
        try {
            return new JSONObject(read(context, name));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Appends one line to the folder's reports.log. */
    public static synchronized void report(Context context, String line) {
        File dir = dir(context);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try {
            Files.write(new File(dir, "reports.log").toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            Log.e("adserver", "report failed", e);
        }
    }

    /** Looks the slot up under the network's name; an unlisted slot answers no fill. */
    public static Ad request(Context context, String network, String slotId) {
        try {
            String inventory = read(context, "inventory.json");
            JSONObject slots = inventory.isEmpty() ? null : new JSONObject(inventory).optJSONObject(network);
            JSONObject entry = slots == null || slotId == null ? null : slots.optJSONObject(slotId);
            if (entry == null) {
                return new Ad(slotId, null, NO_FILL, "no fill");
            }
            if (entry.has("error")) {
                return new Ad(slotId, entry, entry.optInt("error"), entry.optString("msg"));
            }
            return new Ad(slotId, entry, 0, "");
        } catch (Exception e) {
            return new Ad(slotId, null, NO_FILL, "inventory unreadable: " + e.getMessage());
        }
    }

    /** The answer to a request made before the SDK's init succeeded. */
    public static Ad notInitialised(String slotId) {
        return new Ad(slotId, null, NOT_INITIALISED, "sdk not initialised");
    }

    /** Answers on the main thread, after the caller's call has returned. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    public static void log(String network, String line) {
        Log.i("adserver", network + ": " + line);
    }

    public static View creative(Context context, Ad ad, View.OnClickListener onClick, Runnable onClose, Runnable onExpose) {
        return creative(context, ad.entry, onClick, onClose, onExpose);
    }

    /**
     * The plain creative: an inventory entry's title and description on a solid background and a
     * close control. A tap goes to onClick; the close control takes the view out of its parent and
     * runs onClose (no close control without one); onExpose (where given) runs once, when the view
     * is first attached to a window.
     */
    public static View creative(Context context, JSONObject entry, View.OnClickListener onClick, Runnable onClose, Runnable onExpose) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(entry.optBoolean("video") ? Color.rgb(40, 90, 60) : Color.rgb(40, 70, 120));
        if (onClose != null) {
            TextView close = text(context, "\u00d7");
            close.setTag(CLOSE);
            close.setOnClickListener(v -> {
                remove(box);
                onClose.run();
            });
            box.addView(close);
        }
        box.addView(text(context, entry.optString("title")));
        box.addView(text(context, entry.optString("desc")));
        box.setOnClickListener(onClick);
        if (onExpose != null) {
            whenShown(box, onExpose);
        }
        return box;
    }

    /** Takes the view (where there is one) out of its parent. */
    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Puts a full-screen creative over the activity's content. */
    public static void overlay(Activity activity, View creative) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(creative, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Runs onExpose once: now if the view is already on screen, else when it gets there. */
    public static void whenShown(View view, Runnable onExpose) {
        if (view.isAttachedToWindow()) {
            onExpose.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onExpose.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Makes each view (where there is one) report a tap. */
    public static void clicks(List<View> views, View.OnClickListener onClick) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(onClick);
                }
            }
        }
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
