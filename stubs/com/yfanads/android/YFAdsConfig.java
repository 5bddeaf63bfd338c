// Stand-in for the YFan ad SDK's init settings.
package com.yfanads.android;

public final class YFAdsConfig {
    final String appId;
    boolean canUseLocation;
    boolean canUsePhoneState;
    String devImei;
    boolean canUseOaid;
    String devOaid;
    boolean canUseAppList;
    boolean limitPersonal;
    boolean canUseAndroidId;

    private YFAdsConfig(String appId) {
        this.appId = appId;
    }

    /**
     * This stub always returns this fixed text rather than an SDK version string.
     */
    public String getVersion() {
        return "stand-in";
    }

    public static final class YFAdsConfigBuilder {
        private final YFAdsConfig config;

        public YFAdsConfigBuilder(String appId) {
            config = new YFAdsConfig(appId);
        }

        public YFAdsConfigBuilder setCanUseLocation(boolean can) {
            config.canUseLocation = can;
            return this;
        }

        public YFAdsConfigBuilder setCanUsePhoneState(boolean can) {
            config.canUsePhoneState = can;
            return this;
        }

        public YFAdsConfigBuilder setDevImei(String imei) {
            config.devImei = imei;
            return this;
        }

        public YFAdsConfigBuilder setCanUseOaid(boolean can) {
            config.canUseOaid = can;
            return this;
        }

        public YFAdsConfigBuilder setDevOaid(String oaid) {
            config.devOaid = oaid;
            return this;
        }

        public YFAdsConfigBuilder setCanUseAppList(boolean can) {
            config.canUseAppList = can;
            return this;
        }

        public YFAdsConfigBuilder setLimitPersonal(boolean limit) {
            config.limitPersonal = limit;
            return this;
        }

        public YFAdsConfigBuilder setCanUseAndroidId(boolean can) {
            config.canUseAndroidId = can;
            return this;
        }

        public YFAdsConfig builder() {
            return config;
        }
    }
}
