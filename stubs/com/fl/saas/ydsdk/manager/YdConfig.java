// Stand-in for the FunLink ad SDK's init entry point.
package com.fl.saas.ydsdk.manager;

import android.content.Context;
import android.text.TextUtils;

public final class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();
    private Context context;
    private String appId;
    private YdParamConfig paramConfig;
    private boolean collectAppInstallStatus;
    private boolean personalized;

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isInit() {
        return INSTANCE.context != null;
    }

    public void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public void setPersonalizedState(boolean personalized) {
        this.personalized = personalized;
    }

    /** Takes effect only with a non-empty app id; isInit() tells the outcome. */
    public void init(Context context, String appId, String channel, YdParamConfig paramConfig, boolean debug) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        this.appId = appId;
        this.paramConfig = paramConfig;
        this.context = context.getApplicationContext();
    }
}
