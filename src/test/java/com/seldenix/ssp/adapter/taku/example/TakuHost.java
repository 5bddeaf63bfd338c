package com.seldenix.ssp.adapter.taku.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adserver.AdServer;

/**
 * Plays the Taku host for one adapter: creates it by class name, sets its listener fields, loads
 * or bids with serverExtra app_id and slot_id, shows the ad in the activity, and records (and
 * prints) every call that its listeners receive.
 */
public class TakuHost {
    public final List<String> events = new ArrayList<>();
    public final ATBaseAdAdapter adapter;
    public final Activity activity;
    public final ViewGroup content;
    public ATBiddingResult biddingResult;
    public CustomNativeAd nativeAd;
    private View hostView;

    /**
     * The base SDK's data folder (app files dir/adserver), playing the ad server: YouTui's ads by
     * slot id. The SDKs stay initialised from test to test, so the stand-in is told this test's app.
     */
    public static void writeInventory(Context context, String inventoryJson) throws Exception {
        AdServer.remember(context);
        File dir = new File(context.getFilesDir(), "adserver");
        dir.mkdirs();
        Files.write(new File(dir, "inventory.json").toPath(), inventoryJson.getBytes(StandardCharsets.UTF_8));
    }

    public TakuHost(Activity activity, String className) throws Exception {
        this.activity = activity;
        this.content = activity.findViewById(android.R.id.content);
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
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getName();
            }
            Object[] values = args == null ? new Object[0] : args[0] instanceof Object[] ? (Object[]) args[0] : args;
            String detail = values.length == 0 || values[0] instanceof CustomNativeAd ? "" : " " + Arrays.toString(values);
            for (Object value : values) {
                if (value instanceof ATBiddingResult) {
                    biddingResult = (ATBiddingResult) value;
                    detail = biddingResult.isSuccess ? " price " + biddingResult.price + " " + biddingResult.currency : " failed: " + biddingResult.errorMsg;
                }
                if (value instanceof CustomNativeAd) {
                    nativeAd = (CustomNativeAd) value;
                    nativeAd.setNativeEventListener(recorder(CustomNativeAd.NativeEventListener.class));
                }
            }
            System.out.println("[taku host] " + adapter.getClass().getSimpleName() + ": " + method.getName() + detail);
            events.add(method.getName() + detail);
            return null;
        });
    }

    /** Loads (bidding: sends a bidding request) and waits for the answer. */
    public TakuHost load(String slotId, boolean bidding, String... serverExtra) {
        Map<String, Object> server = new HashMap<>();
        server.put("app_id", "taku-app");
        server.put("slot_id", slotId);
        for (int i = 0; i + 1 < serverExtra.length; i += 2) {
            server.put(serverExtra[i], serverExtra[i + 1]);
        }
        int answered = events.size() + 1;
        if (bidding) {
            adapter.startBiddingRequest(activity, server, null, adapter.mBiddingListener);
        } else {
            adapter.loadCustomNetworkAd(activity, server, null);
        }
        return await(answered);
    }

    /** Shows the loaded ad the way the host does for its format, and waits for the show event. */
    public TakuHost show() {
        int shown = events.size() + 1;
        if (adapter instanceof CustomSplashAdapter) {
            FrameLayout container = new FrameLayout(activity);
            content.addView(container);
            ((CustomSplashAdapter) adapter).show(activity, container);
        } else if (adapter instanceof CustomInterstitialAdapter) {
            ((CustomInterstitialAdapter) adapter).show(activity);
        } else if (adapter instanceof CustomRewardVideoAdapter) {
            ((CustomRewardVideoAdapter) adapter).show(activity);
        } else if (adapter instanceof CustomBannerAdapter) {
            content.addView(((CustomBannerAdapter) adapter).getBannerView());
        } else if (nativeAd.isNativeExpress()) {
            content.addView(nativeAd.getAdMediaView());
        } else {
            // Self-render: the host lays out the material and tells the ad which views take clicks.
            TextView title = new TextView(activity);
            title.setText(nativeAd.getTitle() + " - " + nativeAd.getDescriptionText());
            hostView = title;
            ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
            prepareInfo.setClickViewList(new ArrayList<>(Arrays.asList(title)));
            nativeAd.prepare(title, prepareInfo);
            content.addView(title);
        }
        return await(shown);
    }

    /** The user taps the ad. */
    public TakuHost click() {
        int clicked = events.size() + 1;
        View close = content.findViewWithTag("close");
        (close != null ? (View) close.getParent() : hostView).performClick();
        return await(clicked);
    }

    /** The user closes the ad with its close control. */
    public TakuHost close() {
        int closed = events.size() + 1;
        content.findViewWithTag("close").performClick();
        return await(closed);
    }

    /** Runs the main looper until the listeners have received count calls in all, 10 s at most. */
    public TakuHost await(int count) {
        long deadline = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }
}
