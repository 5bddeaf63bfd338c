// Stand-in for the YouTui base SDK's reward verification result (granted once the video is played to the end).
package com.seldenix.ssp.ad.bean;

public class RewardInfo {
    private final String rewardName;
    private final String rewardAmount;
    private final String transId;
    private final String userId;
    private final String extraInfo;

    public RewardInfo(String rewardName, String rewardAmount, String transId, String userId, String extraInfo) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.transId = transId;
        this.userId = userId;
        this.extraInfo = extraInfo;
    }

    public String getRewardName() { return rewardName; }
    public String getRewardAmount() { return rewardAmount; }
    public String getTransId() { return transId; }
    public String getUserId() { return userId; }
    public String getExtraInfo() { return extraInfo; }
    public boolean isValid() { return true; }
    public int getErrorCode() { return 0; }
    public String getErrorMsg() { return ""; }
}
