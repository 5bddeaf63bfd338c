// Stand-in for the Fission ad SDK's entry point (init and the load manager); ads come from the ad server stand-in.
package com.zm.fissionsdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;

import adserver.AdServer;

public final class FissionSdk {
    static Context context;
    static FissionConfig config;

    private FissionSdk() {
    }

    public interface InitCallback {
        void onFailed(int code, String msg);

        void onSuccess();
    }

    public static String getSdkVersionName() {
        return "stand-in";
    }

    /** Succeeds when the app id and the token are both non-empty. */
    public static void init(Context context, FissionConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.token)) {
            AdServer.answer(() -> callback.onFailed(40001, "appId or token is empty"));
            return;
        }
        FissionSdk.context = context.getApplicationContext();
        FissionSdk.config = config;
        AdServer.answer(callback::onSuccess);
    }

    public static IFissionLoadManager getLoadManager() {
        return new FissionLoadManager();
    }
}
