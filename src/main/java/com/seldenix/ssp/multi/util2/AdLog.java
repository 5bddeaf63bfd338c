/*
 * Gates every Android log call behind the static logEnabled switch, which starts false, so nothing
 * reaches logcat until some caller sets it true; debug and adapter messages take their tag from an
 * object's class through getPureClassName.
 */
package com.seldenix.ssp.multi.util2;

import android.util.Log;

public class AdLog extends Thread {
    public static boolean logEnabled = false;
    public static final String TAG = "a";

    public static void logError(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, "" + msg);
        }
    }

    public static void logDebug(Object obj, String msg) {
        if (logEnabled) {
            Log.d(getPureClassName(obj), "" + msg);
        }
    }

    public static String getPureClassName(Object obj) {
        if (obj == null) {
            logError(TAG, "getPureClassName() : object is null.");
            return null;
        }
        String name = obj.getClass().getName();
        if ("java.lang.String".equals(name)) {
            return "AD_M_SDK_" + obj.toString();
        }
        // 46 is the char code of '.', so com.a.Foo keeps only Foo and gives AD_M_SDK_Foo, while a
        // String argument is used as the tag text itself, so "Net" gives AD_M_SDK_Net.
        int lastIndexOf = name.lastIndexOf(46);
        if (lastIndexOf > 0) {
            return "AD_M_SDK_" + name.substring(lastIndexOf + 1);
        }
        return "AD_M_SDK_" + name;
    }

    public static void logInfo(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, "" + msg);
        }
    }

    public static void logMessage(String msg) {
        if (logEnabled) {
            Log.i("MultiADN", "" + msg);
        }
    }

    public static void logAdapter(Object obj, String msg) {
        if (logEnabled && obj != null) {
            Log.d("MultiAdAdapter", getPureClassName(obj) + ":" + msg);
        }
    }
}
