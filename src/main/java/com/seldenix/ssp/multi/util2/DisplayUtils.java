/*
 * Reads a Context's display metrics to give screen size in dp and to convert dp to pixels.
 */
package com.seldenix.ssp.multi.util2;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static int getScreenHeight(Context context) {
        // Height comes back in dp, pixels divided by density, e.g. 2340 px at density 3.0 gives
        // 780; a null context or failed lookup returns 0.
        int h = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            //返回整数
            h = (int) (dm.heightPixels / dm.density);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    public static int getScreenWidth(Context context) {
        // Width falls back to 360 dp instead of 0 when the metrics cannot be read.
        int w = 360;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            //返回整数
            w = (int) (dm.widthPixels / dm.density);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w;
    }

    public static int dpToPx(Context context, float dp) {
        // 上下文为空或出现异常时直接返回原值
        if (context == null) {
            return (int) dp;
        }
        try {
            // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 gives
            // 27.5 + 0.5 = 28.
            dp = dp * context.getResources().getDisplayMetrics().density + 0.5F;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dp;
    }
}
