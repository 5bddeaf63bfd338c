// Stand-in for the QiMing ad server: answers from the ad-server folder that STANDINS.md describes (network "qiming").
package com.ja.adx.qiming;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class AdServer {

    private AdServer() {
    }

    /** The system property adserver.dir, else the adserver folder in the app's files dir. */
    public static File folder(Context context) {
        String dir = System.getProperty("adserver.dir");
        if (dir != null) {
            return new File(dir);
        }
        return context == null ? null : new File(context.getFilesDir(), "adserver");
    }

    /** The named JSON file of the folder; an empty object when it is missing or unreadable. */
    public static JSONObject read(Context context, String name) {
        File folder = folder(context);
        if (folder == null) {
            return new JSONObject();
        }
        try (InputStream in = new FileInputStream(new File(folder, name))) {
            byte[] buffer = new byte[(int) new File(folder, name).length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new JSONObject(new String(buffer, 0, read, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The inventory.json entry of a QiMing slot, or null for an unlisted slot. */
    public static JSONObject slot(Context context, String slotId) {
        JSONObject network = read(context, "inventory.json").optJSONObject("qiming");
        return network == null || slotId == null ? null : network.optJSONObject(slotId);
    }

    /** Appends one JSON line to reports.log. */
    public static void report(Context context, JSONObject line) {
        File folder = folder(context);
        if (folder == null) {
            return;
        }
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, "reports.log"), true)) {
            out.write((line.toString() + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
