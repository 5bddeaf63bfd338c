// Stand-in for MVVMHabit's KLog: a switchable logger.
package me.goldze.mvvmhabit.utils;

public final class KLog {
    private static boolean enabled = true;

    private KLog() {
    }

    public static void init(boolean enabled) {
        KLog.enabled = enabled;
    }
}
