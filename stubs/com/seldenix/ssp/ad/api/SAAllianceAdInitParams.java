// Stand-in for the YouTui base SDK's init options (kept by name; the stand-in reads only "debug").
package com.seldenix.ssp.ad.api;

import java.util.HashMap;
import java.util.Map;

public class SAAllianceAdInitParams {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * A missing or false value gives false. The other keys are never read back in this stub, while
     * the real SDK acts on its privacy and custom-value settings.
     */
    public boolean isDebug() {
        return Boolean.TRUE.equals(values.get("debug"));
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final SAAllianceAdInitParams params = new SAAllianceAdInitParams();

        private Builder put(String name, Object value) {
            params.values.put(name, value);
            return this;
        }

        public Builder setDebug(boolean debug) { return put("debug", debug); }
        public Builder setEnablePersonalized(boolean enable) { return put("personalized", enable); }
        public Builder enableUnderageMode(boolean enable) { return put("underage", enable); }
        public Builder setCanUseInstallAppList(boolean can) { return put("installAppList", can); }
        public Builder setCanUseCarrier(boolean can) { return put("carrier", can); }
        public Builder setCanUseIMei(boolean can) { return put("imei", can); }
        public Builder setCanUseLocation(boolean can) { return put("location", can); }
        public Builder setCanUseMac(boolean can) { return put("mac", can); }
        public Builder setCanUseOaid(boolean can) { return put("oaid", can); }
        public Builder setCanUseWifiState(boolean can) { return put("wifiState", can); }
        public Builder setEnableWeChatMiniProgram(boolean enable) { return put("weChatMiniProgram", enable); }
        public Builder setCustomCarrier(String carrier) { return put("customCarrier", carrier); }
        public Builder setCustomImei(String imei) { return put("customImei", imei); }
        public Builder setCustomUserId(String userId) { return put("customUserId", userId); }
        public Builder setCustomOaid(String oaid) { return put("customOaid", oaid); }
        public Builder setCustomMacAddress(String mac) { return put("customMac", mac); }
        public Builder setCustomLocation(double[] location) { return put("customLocation", location); }

        public SAAllianceAdInitParams build() {
            return params;
        }
    }
}
