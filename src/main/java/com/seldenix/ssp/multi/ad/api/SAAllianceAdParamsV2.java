/*
 * A mutable per-request parameter bean that a caller fills through public setters and passes to
 * the load methods of SAAllianceAdV2. It carries the placement id, the ad count, the accepted
 * image and express-view sizes, mute and play-policy settings, and several deprecated fields that
 * keep their getters and setters. No setter validates its input.
 */
package com.seldenix.ssp.multi.ad.api;

public class SAAllianceAdParamsV2 {
    /**
     * Auto-play policy codes are not ordered by meaning: 0 is Wi-Fi only, 1 is always, and 2 is
     * never.
     */
    public static final int AUTO_PLAY_POLICY_WIFI = 0;
    public static final int AUTO_PLAY_POLICY_NEVER = 2;
    public static final int AUTO_PLAY_POLICY_ALWAYS = 1;

    /**
     * Video play policy codes: 0 unknown, 1 automatic, 2 manual.
     */
    public static final int VIDEO_PLAY_POLICY_UNKNOWN = 0;
    public static final int VIDEO_PLAY_POLICY_AUTO = 1;
    public static final int VIDEO_PLAY_POLICY_MANUAL = 2;

    /**
     * Null until setPosId is called, unlike the string fields below, which default to empty
     * strings.
     */
    private String posId = null;
    /**
     * Defaults to requesting a single ad.
     */
    private int adCount = 1;

    /**
     * A size of 0 means the caller has not set an accepted size.
     */
    private int imageAcceptedWidth = 0;

    private int imageAcceptedHeight = 0;

    private int expressViewAcceptedWidth = 0;

    private int expressViewAcceptedHeight = 0;

    /**
     * Independent of isMute below: setVideoMuted and setMute each change only their own field, so
     * the two can disagree.
     */
    private boolean isVideoMuted = true;

    /**
     * Defaults to 1, always auto-play, while the field above it names Wi-Fi as 0.
     */
    private int autoPlayPolicy = AUTO_PLAY_POLICY_ALWAYS;

    private int videoPlayPolicy = VIDEO_PLAY_POLICY_AUTO;

    private int maxDuration = 15;

    private String extraInfo = "";

    private String sid = "";

    private String sectionid = "";

    /**
     * Defaults to -1, unlike the other int fields here, which default to 0 or a positive value.
     */
    private int live = -1;

    /**
     * A public field with no accessor, read and written directly.
     */
    public boolean isTempPosId = false;

    /**
     * Stored as the string "1", not as a number.
     */
    private String bidFloor = "1";

    private boolean isMute = true;

    private int spostype = 0;

    private String userId = "";

    /**
     * A per-request flag, separate from the static class-wide shake flag in
     * SAAllianceAdInitParamsV2.
     */
    private boolean enableShake = true;

    public int getAdCount() {

        return adCount;
    }

    public int getAutoPlayPolicy() {

        return autoPlayPolicy;
    }

    @Deprecated
    public String getBidFloor() {

        return bidFloor;
    }

    public int getExpressViewAcceptedHeight() {

        return expressViewAcceptedHeight;
    }

    public int getExpressViewAcceptedWidth() {

        return expressViewAcceptedWidth;
    }

    public String getExtraInfo() {

        return extraInfo;
    }

    public int getImageAcceptedHeight() {

        return imageAcceptedHeight;
    }

    public int getImageAcceptedWidth() {

        return imageAcceptedWidth;
    }

    @Deprecated
    public int getLive() {

        return this.live;
    }

    public int getMaxDuration() {

        return maxDuration;
    }

    public boolean getMute() {

        return this.isMute;
    }

    public String getPosId() {

        return posId;
    }

    public String getSectionid() {

        return this.sectionid;
    }

    public String getSid() {

        return this.sid;
    }

    @Deprecated
    public int getSpostype() {

        return this.spostype;
    }

    public String getUserId() {

        return this.userId;
    }

    public int getVideoPlayPolicy() {

        return videoPlayPolicy;
    }

    public boolean isEnableShake() {

        return enableShake;
    }

    public boolean isVideoMuted() {

        return isVideoMuted;
    }

    public void setAdCount(int adCount) {

        this.adCount = adCount;
    }

    @Deprecated
    public void setAutoPlayPolicy(int autoPlayPolicy) {

        this.autoPlayPolicy = autoPlayPolicy;
    }

    @Deprecated
    public void setBidFloor(String bidFloor) {

        this.bidFloor = bidFloor;
    }

    @Deprecated
    public void setEnableShake(boolean enableShake) {

        this.enableShake = enableShake;
    }

    public void setExpressViewAcceptedHeight(int expressViewAcceptedHeight) {

        this.expressViewAcceptedHeight = expressViewAcceptedHeight;
    }

    public void setExpressViewAcceptedWidth(int expressViewAcceptedWidth) {

        this.expressViewAcceptedWidth = expressViewAcceptedWidth;
    }

    public void setExtraInfo(String extraInfo) {

        this.extraInfo = extraInfo;
    }

    public void setImageAcceptedHeight(int acceptedHeight) {

        imageAcceptedHeight = acceptedHeight;
    }

    public void setImageAcceptedWidth(int acceptedWidth) {

        imageAcceptedWidth = acceptedWidth;
    }

    @Deprecated
    public void setLive(int live) {

        this.live = live;
    }

    @Deprecated
    public void setMaxDuration(int maxDuration) {

        this.maxDuration = maxDuration;
    }

    public void setMute(boolean mute) {

        isMute = mute;
    }

    public void setPosId(String posId) {

        this.posId = posId;
    }

    @Deprecated
    public void setSectionid(String sectionid) {

        this.sectionid = sectionid;
    }

    @Deprecated
    public void setSid(String sid) {

        this.sid = sid;
    }

    @Deprecated
    public void setSpostype(int spostype) {

        this.spostype = spostype;
    }

    public void setUserId(String userId) {

        this.userId = userId;
    }

    public void setVideoMuted(boolean videoMuted) {

        isVideoMuted = videoMuted;
    }

    @Deprecated
    public void setVideoPlayPolicy(int videoPlayPolicy) {

        this.videoPlayPolicy = videoPlayPolicy;
    }
}
