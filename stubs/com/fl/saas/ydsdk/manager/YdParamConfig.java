// Stand-in for the FunLink ad SDK's privacy settings.
package com.fl.saas.ydsdk.manager;

import com.fl.saas.base.bean.CustomLocation;

public final class YdParamConfig {
    boolean canUseAndroid;
    String customAndroidId;
    boolean canUseMac;
    String customMac;
    boolean canUseIMEI;
    String customIMEI;
    boolean canUseIMSI;
    boolean canUseLocation;
    CustomLocation customLocation;
    boolean canUseSensor;
    boolean canUseOaid;
    String customOaid;

    public static final class Builder {
        private final YdParamConfig config = new YdParamConfig();

        public Builder setCanUseAndroid(boolean can) {
            config.canUseAndroid = can;
            return this;
        }

        public Builder setCustomAndroidId(String androidId) {
            config.customAndroidId = androidId;
            return this;
        }

        public Builder setCanUseMac(boolean can) {
            config.canUseMac = can;
            return this;
        }

        public Builder setCustomMac(String mac) {
            config.customMac = mac;
            return this;
        }

        public Builder setCanUseIMEI(boolean can) {
            config.canUseIMEI = can;
            return this;
        }

        public Builder setCustomIMEI(String imei) {
            config.customIMEI = imei;
            return this;
        }

        public Builder setCanUseIMSI(boolean can) {
            config.canUseIMSI = can;
            return this;
        }

        public Builder setCanUseLocation(boolean can) {
            config.canUseLocation = can;
            return this;
        }

        public Builder setCustomLocation(CustomLocation location) {
            config.customLocation = location;
            return this;
        }

        public Builder setCanUseSensor(boolean can) {
            config.canUseSensor = can;
            return this;
        }

        public Builder setCanUseOaid(boolean can) {
            config.canUseOaid = can;
            return this;
        }

        public Builder setCustomOaid(String oaid) {
            config.customOaid = oaid;
            return this;
        }

        public YdParamConfig build() {
            return config;
        }
    }
}
