// Stand-in for the YouTui base SDK's request params.
package com.seldenix.ssp.ad.api;

public class SAAllianceAdParams {
    private String posId;
    private String userId;
    private String extraInfo;
    private int expressViewAcceptedWidth;
    private int expressViewAcceptedHeight;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;
    private int adCount;
    private boolean enableShake;
    private boolean mute;
    private boolean videoMuted;

    public String getPosId() { return posId; }
    public String getUserId() { return userId; }
    public String getExtraInfo() { return extraInfo; }

    public void setPosId(String posId) { this.posId = posId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    /**
     * From here down, values are stored with no getters, so this stub never sizes, counts, shakes
     * or mutes by them, unlike the real SDK.
     */
    public void setExpressViewAcceptedWidth(int width) { this.expressViewAcceptedWidth = width; }
    public void setExpressViewAcceptedHeight(int height) { this.expressViewAcceptedHeight = height; }
    public void setImageAcceptedWidth(int width) { this.imageAcceptedWidth = width; }
    public void setImageAcceptedHeight(int height) { this.imageAcceptedHeight = height; }
    public void setAdCount(int adCount) { this.adCount = adCount; }
    public void setEnableShake(boolean enableShake) { this.enableShake = enableShake; }
    public void setMute(boolean mute) { this.mute = mute; }
    public void setVideoMuted(boolean videoMuted) { this.videoMuted = videoMuted; }
}
