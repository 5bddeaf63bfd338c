/*
 * Static helpers for debug logging, telling whether a colour is dark, and formatting a time in
 * milliseconds as a date string.
 */
package com.raldador.xcpp.utils;

import android.graphics.Color;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {
    public static void d(String tag, String message) {
        // String.valueOf turns a null message into "null" before it reaches Log.d.
        Log.d(tag, String.valueOf(message));
    }

    /** Dark when its luminance is under half, so light text reads on it. */
    public static boolean isDarkColor(int color) {
        // The weights add up to 1, so luminance ranges from 0 to 1. #9E9E9E gives 158/255 ≈ 0.62,
        // which is not dark.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }

    public static String getDateFromTimeMillis(long timeMillis) {
        // A new formatter is made on each call and uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
