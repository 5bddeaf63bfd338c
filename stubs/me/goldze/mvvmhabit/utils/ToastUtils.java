// Stand-in for MVVMHabit's ToastUtils: toasts in a set colour and position.
package me.goldze.mvvmhabit.utils;

import android.graphics.Color;
import android.view.Gravity;

/**
 * This stub only stores the style and shows no toast, unlike MVVMHabit's ToastUtils.
 */
public final class ToastUtils {
    private static int backgroundColor = Color.BLACK;
    private static int messageColor = Color.WHITE;
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public static void setMessageColor(int color) {
        messageColor = color;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }
}
