package com.seldenix.ssp.adapter.taku.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the Taku host: creates an adapter by class name, sets its listener fields, loads or bids
 * with serverExtra app_id and slot_id, and records every call its listeners receive.
 */
public class TakuHost {
    final List<String> events = new ArrayList<>();
    ATBaseAdAdapter adapter;
    ATBiddingResult biddingResult;
    CustomNativeAd nativeAd;

    TakuHost(String className) throws Exception {
        adapter = (ATBaseAdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        for (Field field : adapter.getClass().getFields()) {
            if (field.getType().isInterface() && field.getName().startsWith("mImpress")) {
                field.set(adapter, recorder(field.getType()));
            }
        }
        adapter.mLoadListener = recorder(ATCustomLoadListener.class);
        adapter.mBiddingListener = recorder(ATBiddingListener.class);
    }

    @SuppressWarnings("unchecked")
    <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof ATBiddingResult) biddingResult = (ATBiddingResult) arg;
                if (arg instanceof CustomNativeAd) nativeAd = (CustomNativeAd) arg;
                if (arg instanceof Object[] && ((Object[]) arg).length > 0) nativeAd = (CustomNativeAd) ((Object[]) arg)[0];
            }
            String event = method.getName() + (args == null || args[0] instanceof Object[] ? "" : " " + Arrays.toString(args));
            System.out.println(adapter.getClass().getSimpleName() + " -> host: " + event);
            events.add(method.getName());
            return null;
        });
    }

    /** Loads (bidding: answers a bidding request) and waits for the answer. */
    TakuHost load(Activity activity, String slotId, boolean bidding, String... serverExtra) {
        Map<String, Object> server = new HashMap<>();
        server.put("app_id", "taku-app");
        server.put("slot_id", slotId);
        for (int i = 0; i + 1 < serverExtra.length; i += 2) server.put(serverExtra[i], serverExtra[i + 1]);
        int answered = events.size() + 1;
        if (bidding) {
            adapter.startBiddingRequest(activity, server, null, adapter.mBiddingListener);
        } else {
            adapter.loadCustomNetworkAd(activity, server, null);
        }
        return await(answered);
    }

    /** Runs the main looper until the listeners have received count calls in all, 10 s at most. */
    TakuHost await(int count) {
        long deadline = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }
}
