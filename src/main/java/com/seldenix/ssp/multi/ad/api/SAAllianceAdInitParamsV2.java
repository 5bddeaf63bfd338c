/*
 * Holds the SDK start-up configuration: device-identifier and permission switches, debug,
 * personalization and underage flags, and optional caller-supplied identifier values. Every setter
 * except setEnableWeChatMiniProgram is private, so callers configure an instance through the
 * nested Builder, which calls those setters and returns itself for chaining. The public getters
 * are read-only views for whoever consumes the object after build. Two switches,
 * canUseInstallAppList and enableShake, are static, so they are shared by every instance rather
 * than stored per object.
 */
package com.seldenix.ssp.multi.ad.api;

public final class SAAllianceAdInitParamsV2 {

    /**
     * Stays null until setCustomLocation is called; no length or content check is applied to the
     * array.
     */
    private double[] customLocation;

    /**
     * Debug and underage mode start off, and personalized ads start on.
     */
    private boolean enableDebugMode = false;
    private boolean enablePersonalized = true;

    private boolean enableUnderageMode = false;
    /**
     * Each data-access switch starts as true, so a source is allowed unless the builder turns it
     * off.
     */
    private boolean enableAndroidId = true;
    private boolean enableIMEI = true;
    private boolean enableOAID = true;
    private boolean enableMac = true;
    private boolean enableCarrier = true;
    private boolean enableLocation = true;
    private boolean enableWifiState = true;

    /**
     * Off by default; this is the only field that can also be changed directly, through its public
     * setter.
     */
    private boolean enableWeChatMiniProgram = false;
    /**
     * Static, so it is shared by the whole class: setting it through any builder changes what
     * isEnableShake returns for every instance, including ones built earlier.
     */
    public static boolean enableShake = true;

    /**
     * Caller-supplied identifier values start as empty strings, not null, and a caller may still
     * pass null through the builder.
     */
    private String androidId = "";
    private String imei = "";
    private String oaid = "";
    private String mac = "";
    private String carrier = "";
    private String userId = "";

    /**
     * Static like enableShake: the last builder call wins for every instance in the process.
     */
    public static boolean canUseInstallAppList = true;

    /**
     * Writes the static field, not instance state, even though it is called through an instance.
     */
    private void setCanUseInstallAppList(boolean canUseInstallAppList) {

        SAAllianceAdInitParamsV2.canUseInstallAppList = canUseInstallAppList;
    }

    @Deprecated
    private void setEnableAndroidId(boolean enableAndroidId) {
    }

    private void setEnableWifiState(boolean enableWifiState) {

        this.enableWifiState = enableWifiState;
    }

    private void setEnableIMEI(boolean enableIMEI) {
        this.enableIMEI = enableIMEI;
    }

    private void setEnableOAID(boolean enableOAID) {
        this.enableOAID = enableOAID;
    }

    private void setEnableMac(boolean enableMac) {

        this.enableMac = enableMac;
    }

    private void setEnableCarrier(boolean enableCarrier) {

        this.enableCarrier = enableCarrier;
    }

    private void setEnableLocation(boolean enableLocation) {

        this.enableLocation = enableLocation;
    }

    /**
     * Updates the class-wide static flag, so its effect is not limited to this instance.
     */
    private void setGlobalEnableShake(boolean enableShake) {

        SAAllianceAdInitParamsV2.enableShake = enableShake;
    }

    private void setEnableUnderageMode(boolean enableUnderageMode) {

        this.enableUnderageMode = enableUnderageMode;
    }

    private void setEnableDebugMode(boolean enableDebugMode) {

        this.enableDebugMode = enableDebugMode;
    }

    private void setEnablePersonalized(boolean enablePersonalized) {

        this.enablePersonalized = enablePersonalized;
    }

    /**
     * Public, unlike the other setters, so this flag can still be changed after build returns the
     * object.
     */
    public void setEnableWeChatMiniProgram(boolean enableWeChatMiniProgram) {

        this.enableWeChatMiniProgram = enableWeChatMiniProgram;
    }

    private void setCustomAndroidId(String customAndroidId) {

        this.androidId = customAndroidId;
    }

    private void setCustomIMEI(String customIMEI) {

        this.imei = customIMEI;
    }

    private void setCustomOAID(String customOAID) {
        this.oaid = customOAID;
    }

    /**
     * Stores the caller's array reference as-is, so later changes to that array show through
     * getCustomLocation.
     */
    private void setCustomLocation(double[] customLocation) {

        this.customLocation = customLocation;
    }

    private void setCustomMac(String customMac) {

        this.mac = customMac;
    }

    private void setCustomCarrierType(String customCarrier) {

        this.carrier = customCarrier;
    }

    private void setUserId(String userId) {

        this.userId = userId;
    }

    /**
     * Reads the static field, so the result reflects the most recent setting made anywhere, not
     * just on this object.
     */
    public boolean isCanUseInstallAppList() {

        return canUseInstallAppList;
    }

    public boolean isEnableAndroidId() {

        return enableAndroidId;
    }

    public boolean isEnableWifiState() {

        return enableWifiState;
    }

    public boolean isEnableIMEI() {

        return enableIMEI;
    }

    public boolean isEnableOAID() {

        return enableOAID;
    }

    public boolean isEnableMac() {

        return enableMac;
    }

    public boolean isEnableCarrier() {

        return enableCarrier;
    }

    public boolean isEnableLocation() {

        return enableLocation;
    }

    /**
     * Also static-backed: two instances always report the same value.
     */
    public boolean isEnableShake() {

        return enableShake;
    }

    public boolean isEnableUnderageMode() {

        return enableUnderageMode;
    }

    public String getCustomAndroidId() {

        return androidId;
    }

    public String getCustomIMEI() {

        return imei;
    }

    public String getCustomOAID() {

        return oaid;
    }

    public String getCustomMac() {

        return mac;
    }

    public String getCustomCarrierType() {

        return carrier;
    }

    /**
     * Returns the stored array itself, or null if none was set; callers that modify it change this
     * object's state.
     */
    public double[] getCustomLocation() {

        return customLocation;
    }
    public String getUserId() {

        return userId;
    }

    public boolean isEnableWeChatMiniProgram() {

        return enableWeChatMiniProgram;
    }

    public boolean isEnableDebugMode() {

        return enableDebugMode;
    }

    public boolean isEnablePersonalized() {
        return enablePersonalized;
    }


    /**
     * Nested, so it can call the outer class's private setters; each method forwards one value and
     * returns this for chaining.
     */
    public static class Builder {

        private SAAllianceAdInitParamsV2 initParams;

        /**
         * Creates the single instance that every later call mutates and that build hands out.
         */
        public Builder() {

            this.initParams = new SAAllianceAdInitParamsV2();
        }

        public Builder setCanUseInstallAppList(boolean canUseInstallAppList) {

            initParams.setCanUseInstallAppList(canUseInstallAppList);
            return this;
        }

        public Builder setCanUseWifiState(boolean canUseWifiState) {

            initParams.setEnableWifiState(canUseWifiState);
            return this;
        }

        /**
         * Maps to the enableIMEI flag; the builder method names differ from the field names, so
         * check the forwarding call when renaming.
         */
        public Builder setCanUseIMei(boolean canUseIMei) {

            initParams.setEnableIMEI(canUseIMei);
            return this;
        }

        public Builder setCanUseOaid(boolean canUseOaid) {
            initParams.setEnableOAID(canUseOaid);
            return this;
        }

        public Builder setCanUseMac(boolean canUseMac) {

            initParams.setEnableMac(canUseMac);
            return this;
        }

        public Builder setCanUseCarrier(boolean canUseCarrier) {

            initParams.setEnableCarrier(canUseCarrier);
            return this;
        }

        public Builder setCanUseLocation(boolean canUseLocation) {

            initParams.setEnableLocation(canUseLocation);
            return this;
        }
        /**
         * Changes the static shake flag for the whole class, not only for the object being built.
         */
        public Builder setGlobalEnableShake(boolean enableShake) {

            initParams.setGlobalEnableShake(enableShake);
            return this;
        }

        public Builder enableUnderageMode(boolean enableUnderageMode) {

            initParams.setEnableUnderageMode(enableUnderageMode);
            return this;
        }

        public Builder setCustomImei(String customImei) {

            initParams.setCustomIMEI(customImei);
            return this;
        }

        public Builder setCustomAndroidId(String customAndroidId) {
            initParams.setCustomAndroidId(customAndroidId);
            return this;
        }

        public Builder setCustomOaid(String customOaid) {
            initParams.setCustomOAID(customOaid);
            return this;
        }

        public Builder setCustomCarrier(String customCarrier) {

            initParams.setCustomCarrierType(customCarrier);
            return this;
        }

        /**
         * The array is stored by reference, so keep it unchanged after passing it in.
         */
        public Builder setCustomLocation(double[] customLocation) {

            initParams.setCustomLocation(customLocation);
            return this;
        }

        public Builder setCustomMacAddress(String customMacAddress) {

            initParams.setCustomMac(customMacAddress);
            return this;
        }

        public Builder setCustomUserId(String userId) {

            initParams.setUserId(userId);
            return this;
        }

        public Builder setEnableWeChatMiniProgram(boolean enableWeChatMiniProgram) {

            initParams.setEnableWeChatMiniProgram(enableWeChatMiniProgram);
            return this;
        }

        public Builder setDebug(boolean enableDebug) {
            initParams.setEnableDebugMode(enableDebug);
            return this;
        }

        public Builder setEnablePersonalized(boolean enableForPersonalizedAd) {
            initParams.setEnablePersonalized(enableForPersonalizedAd);
            return this;
        }

        /**
         * Returns the same instance the builder holds, not a copy, so builder calls made after
         * build still change the returned object.
         */
        public SAAllianceAdInitParamsV2 build() {
            return initParams;
        }
    }
}
