// Stand-in for the QiMing SDK's init config and its builder.
package com.ja.adx.qiming.config;

public class InitConfig {

    private String appId;
    private boolean debug;
    private boolean agreePrivacyStrategy;
    private boolean canUseLocation;
    private boolean canUsePhoneState;
    private boolean canUseWifiState;
    private boolean multiprocess;
    private CustomController customController;
    private ImageLoader imageLoader;

    public String getAppId() {
        return appId;
    }

    public CustomController getCustomController() {
        return customController;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class Builder {

        private final InitConfig config = new InitConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean agree) {
            config.agreePrivacyStrategy = agree;
            return this;
        }

        public Builder isCanUseLocation(boolean canUse) {
            config.canUseLocation = canUse;
            return this;
        }

        public Builder isCanUsePhoneState(boolean canUse) {
            config.canUsePhoneState = canUse;
            return this;
        }

        public Builder isCanUseWifiState(boolean canUse) {
            config.canUseWifiState = canUse;
            return this;
        }

        public Builder setMultiprocess(boolean multiprocess) {
            config.multiprocess = multiprocess;
            return this;
        }

        public Builder setCustomController(CustomController customController) {
            config.customController = customController;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}
