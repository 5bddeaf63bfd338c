package com.seldenix.ssp.multi.ad.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** What the mediation tests' listeners heard: each call's name in order, and its first argument by call name. */
public final class ListenerLog {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final Map<String, Object> args = new ConcurrentHashMap<>();

    /** A listener that records each call's name (and first argument); onResourceLoad is left out of the events. */
    public <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode") ? 0 : type.getName();
            }
            if (!method.getName().equals("onResourceLoad")) {
                events.add(method.getName());
            }
            if (a != null && a.length > 0 && a[0] != null) {
                args.put(method.getName(), a[0]);
            }
            return null;
        }));
    }

    /** Runs the main looper until done holds, 10 s at most. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
