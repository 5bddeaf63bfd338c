// Stand-in for MVVMHabit's crash handler (CaocConfig): on an uncaught exception the app restarts into the configured activity.
package me.goldze.mvvmhabit.crash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import me.goldze.mvvmhabit.utils.Utils;

public class CaocConfig {
    public static final int BACKGROUND_MODE_SILENT = 0;

    private static final String PREFS = "caoc_config";
    private static final String LAST_CRASH = "lastCrashTime";

    private static CaocConfig current;

    private int backgroundMode = BACKGROUND_MODE_SILENT;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    /**
     * This stub defaults to 0, so the repeat-crash check never blocks a restart unless it is set;
     * the library's default is 3000 ms.
     */
    private int minTimeBetweenCrashesMs;
    private Class<?> restartActivityClass;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder restartActivity(Class<?> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /**
         * Makes this the config in force and installs the handler once: a crash restarts restartActivity,
         * unless the last crash was less than minTimeBetweenCrashesMs ago.
         */
        public void apply() {
            current = config;
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            if (config.enabled && !(previous instanceof CrashHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
            }
        }
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            CaocConfig config = current;
            Context context = Utils.getContext();
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long last = prefs.getLong(LAST_CRASH, -1);
            prefs.edit().putLong(LAST_CRASH, now).commit();
            if (!config.enabled || config.restartActivityClass == null || (last >= 0 && now - last < config.minTimeBetweenCrashesMs)) {
                // crashing again right after a restart: let the system handle it rather than loop
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                return;
            }
            // MVVMHabit's handler opens an error screen whose restart button starts
            // restartActivity. This stub starts restartActivity at once, and backgroundMode,
            // showErrorDetails, showRestartButton and trackActivities change nothing.
            Intent intent = new Intent(context, config.restartActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            Process.killProcess(Process.myPid());
        }
    }
}
