// Stand-in for the Fission ad SDK's init settings.
package com.zm.fissionsdk.api;

import com.zm.fissionsdk.api.interfaces.IFissionRuntime;
import com.zm.fissionsdk.api.interfaces.IFissionWxMiniProgramListener;

import java.util.HashMap;
import java.util.Map;

public final class FissionConfig {
    String appId;
    String token;
    boolean debug;
    boolean allowShowNotification;
    boolean showDownloadToast;
    boolean supportMultiProcess;
    IFissionWxMiniProgramListener wxMiniProgramListener;
    IFissionRuntime runtime;
    FissionSensitivityController sensitivityController;
    final Map<String, Object> globalConfig = new HashMap<>();

    public static final class Builder {
        private final FissionConfig config = new FissionConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setToken(String token) {
            config.token = token;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setAllowShowNotification(boolean allow) {
            config.allowShowNotification = allow;
            return this;
        }

        public Builder setWxMiniProgramListener(IFissionWxMiniProgramListener listener) {
            config.wxMiniProgramListener = listener;
            return this;
        }

        public Builder setShowDownloadToast(boolean show) {
            config.showDownloadToast = show;
            return this;
        }

        public Builder setFissionRuntime(IFissionRuntime runtime) {
            config.runtime = runtime;
            return this;
        }

        public Builder setSensitivityController(FissionSensitivityController controller) {
            config.sensitivityController = controller;
            return this;
        }

        public Builder addGlobalConfig(String key, Object value) {
            config.globalConfig.put(key, value);
            return this;
        }

        public Builder setSupportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public FissionConfig build() {
            return config;
        }
    }
}
