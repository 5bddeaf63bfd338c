/*
 * Holds the request settings for one ad position: position id, shake toggle, video mute, express
 * view size, user id, extra info and load timeout. A scene is built through the nested Builder,
 * which copies each field into a new instance. newBuilder goes the other way and seeds a Builder
 * from an existing scene so that a changed copy can be made. After build, only enableShake can
 * still be changed, through setEnableShake.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

public class SASceneMV2 {
    private String posId;
    /**
     * Defaults to true, so a scene made with the implicit constructor still allows shake;
     * videoMuted here defaults to false, unlike the builder's true.
     */
    private boolean enableShake = true;
    private boolean videoMuted;
    private int expressViewWidth;
    private int expressViewHeight;
    private String userId;
    private String extraInfo;
    /**
     * Copied from the builder's loadTimeOut, and 0 when setLoadTimeOut is never called.
     */
    private int loadTimeout;

    public static class Builder {

        private String posId;
        private boolean enableShake = true;
        /**
         * The builder default is muted, so a built scene is muted unless setVideoMuted(false) is
         * called.
         */
        private boolean videoMuted = true;
        /**
         * Width and height stay 0 in the built scene when setExpressViewSize is not called.
         */
        private int expressViewWidth = 0;
        private int expressViewHeight = 0;
        private String userId;
        private String extraInfo;
        private int loadTimeOut;

        /**
         * Makes a new scene on each call, so one builder can produce several independent scenes;
         * values are copied without checks, so a null posId or negative sizes pass through.
         */
        public SASceneMV2 build() {
            SASceneMV2 saSceneMV2 = new SASceneMV2();
            saSceneMV2.posId = posId;
            saSceneMV2.videoMuted = videoMuted;
            saSceneMV2.expressViewWidth = expressViewWidth;
            saSceneMV2.expressViewHeight = expressViewHeight;
            saSceneMV2.userId = userId;
            saSceneMV2.extraInfo = extraInfo;
            saSceneMV2.loadTimeout = loadTimeOut;
            saSceneMV2.enableShake = enableShake;
            return saSceneMV2;
        }

        public Builder setEnableShake(boolean enableShake) {
            this.enableShake = enableShake;
            return this;
        }

        /**
         * Sets both dimensions together; there is no setter for just one of them.
         */
        public Builder setExpressViewSize(int width, int height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setLoadTimeOut(int timeout) {
            this.loadTimeOut = timeout;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            this.videoMuted = videoMuted;
            return this;
        }
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public String getPosId() {
        return posId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnableShake() {
        return enableShake;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    /**
     * Passes all eight fields into the builder. For example, a scene with posId "p1" and timeout
     * 3000 gives a builder whose build() returns a new scene with the same field values.
     */
    public Builder newBuilder() {
        return new Builder()
                .setPosId(posId)
                .setEnableShake(enableShake)
                .setVideoMuted(videoMuted)
                .setExpressViewSize(expressViewWidth, expressViewHeight)
                .setUserId(userId)
                .setExtraInfo(extraInfo)
                .setLoadTimeOut(loadTimeout);
    }

    public void setEnableShake(boolean enableShake) {
        this.enableShake = enableShake;
    }

    @Override
    public String toString() {
        // Leaves out enableShake, so two scenes that differ only in shake print the same text.
        return "SAScene{" +
                "posId='" + posId + '\'' +
                ", videoMuted=" + videoMuted +
                ", expressViewWidth=" + expressViewWidth +
                ", expressViewHeight=" + expressViewHeight +
                ", userId='" + userId + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", loadTimeout=" + loadTimeout +
                '}';
    }
}
