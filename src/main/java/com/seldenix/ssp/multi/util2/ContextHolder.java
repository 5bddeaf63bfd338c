/*
 * Keeps a process-wide Context for code that has none of its own, reached through the single
 * INSTANCE. Values given to setContext and setApplication are held only weakly, so the holder
 * never keeps an Activity or Application alive. getContext tries its sources in a fixed order: the
 * stored context, then the stored application's context, then the initial Application read by
 * reflection from ActivityThread, and last a resumed Activity found the same way. Both reflective
 * lookups return null when any step fails.
 */
package com.seldenix.ssp.multi.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    public long lastTime = 0;
    public long startTime = elapsedRealtimeMillis();
    public final Map<Integer, Long> timestamps = new HashMap<>();

    public WeakReference<Application> applicationRef;
    public WeakReference<Context> contextRef;

    /**
     * Converts nanoseconds since boot to milliseconds by dividing by one million, e.g.
     * 5,000,000,000 ns gives 5000.
     */
    public static long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtimeNanos() / (1000L * 1000L);
    }

    public static Activity findResumedActivity() {
        try {
            Class<?> ATClass = Class.forName("android.app.ActivityThread");
            Method currentAT = ATClass.getMethod("currentActivityThread");
            Object AT = currentAT.invoke(null);
            // 拿到所有界面
            Field mActivitiesF = ATClass.getDeclaredField("mActivities");
            mActivitiesF.setAccessible(true);
            //noinspection rawtypes
            Map activities = (Map) mActivitiesF.get(AT);
            // Walks the activity records and returns the first whose paused flag is false; map
            // order decides which wins if several are unpaused, and null comes back if none is or
            // any reflective step throws.
            for (Object r : activities.values()) {
                Class<?> ActivityClientRecordClass = r.getClass();
                Field pausedF = ActivityClientRecordClass.getDeclaredField("paused");
                pausedF.setAccessible(true);
                boolean isResumed = !pausedF.getBoolean(r);
                if (isResumed) {
                    Field activityF = ActivityClientRecordClass.getDeclaredField("activity");
                    activityF.setAccessible(true);
                    return (Activity) activityF.get(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application app) {
        if (this.applicationRef == null) {
            this.applicationRef = new WeakReference<Application>(app);
        } else {
            // clear empties the old WeakReference object itself, so any code still holding that
            // object sees null instead of the previous Application.
            this.applicationRef.clear();
            this.applicationRef = new WeakReference<Application>(app);
        }
    }

    public Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        if (applicationRef != null && applicationRef.get() != null) {
            return applicationRef.get().getApplicationContext();
        }
        // 尝试直接反射获取
        Context context = findApplicationContext();
        if (context != null) {
            return context;
        } else {
            // 找到当前活动 Activity
            return findResumedActivity();
        }
    }

    public void setContext(Context context) {
        if (contextRef == null) {
            contextRef = new WeakReference<>(context);
        } else {
            contextRef.clear();
            contextRef = new WeakReference<>(context);
        }
        // An Application passed here is also stored as the application, so both references point
        // to it.
        if (context instanceof Application) {
            setApplication((Application) context);
        }
    }

    public static Context findApplicationContext() {
        try {
            Class<?> ATClass = Class.forName("android.app.ActivityThread");
            Method currentAT = ATClass.getMethod("currentActivityThread");
            Object AT = currentAT.invoke(null);
            Field mInitialApplicationF = ATClass.getDeclaredField("mInitialApplication");
            mInitialApplicationF.setAccessible(true);
            Application mInitialApplication = (Application) mInitialApplicationF.get(AT);
            if (mInitialApplication != null) {
                return mInitialApplication.getApplicationContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
