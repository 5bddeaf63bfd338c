// Stand-in for the Sigmob ad SDK's entry point: init, start, and the activity its full-screen ads show over.
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import adserver.AdServer;

public final class WindAds {
    private static final WindAds SHARED = new WindAds();
    private Context context;
    private WindAdOptions options;
    private Activity activity;
    private boolean init;
    /**
     * The debug and personalized flags are stored by their setters but read nowhere in this stub,
     * so they change nothing here; in Sigmob, the debug switch turns on logging and the
     * personalized switch governs ad personalization.
     */
    private boolean debug;
    private boolean personalized;
    private boolean sensor;

    public static String getVersion() {
        // This stub returns fixed text, unlike Sigmob's WindAds.getVersion, which gives the SDK's
        // version string.
        return "stand-in";
    }

    public static WindAds sharedAds() {
        return SHARED;
    }

    public boolean isInit() {
        return init;
    }

    public void setDebugEnable(boolean debug) {
        this.debug = debug;
    }

    public void setPersonalizedAdvertisingOn(boolean personalized) {
        this.personalized = personalized;
    }

    public void setSensorStatus(boolean sensor) {
        this.sensor = sensor;
    }

    /** Keeps the options and follows the app's resumed activity; fails when the app id or key is empty. */
    public boolean init(Context context, WindAdOptions options, OnInitializationListener listener) {
        boolean valid = !TextUtils.isEmpty(options.appId) && !TextUtils.isEmpty(options.appKey);
        this.context = context.getApplicationContext();
        this.options = options;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                activity = resumed;
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (activity == destroyed) {
                    activity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        AdServer.answer(() -> {
            if (valid) {
                listener.onInitializationSuccess();
            } else {
                listener.onInitializationFail("appId or appKey is empty");
            }
        });
        return valid;
    }

    public void start(OnStartListener listener) {
        AdServer.answer(() -> {
            if (options != null && !TextUtils.isEmpty(options.appId) && !TextUtils.isEmpty(options.appKey)) {
                init = true;
                listener.onStartSuccess();
            } else {
                listener.onStartFail("appId or appKey is empty");
            }
        });
    }

    /** Asks the ad server stand-in for a placement. */
    public AdServer.Ad request(WindAdRequest request) {
        return init ? AdServer.request(context, "sigmob", request.getPlacementId()) : AdServer.notInitialised(request.getPlacementId());
    }

    /** The app's resumed activity, over which full-screen ads show. */
    public Activity getActivity() {
        return activity;
    }
}
