/*
 * Result of a reward check, as passed to onRewardVerify. It holds whether the reward is valid, the
 * user and transaction IDs, the reward's name and amount, an error code and message, and extra
 * info. The amount is kept as a string, not a number.
 */
package com.seldenix.ssp.multi.ad.bean;

public class RewardInfoV2 {

    private boolean isValid;

    private String userId;

    private String transId;

    private String rewardName;

    private String rewardAmount;

    private int errorCode;

    private String errorMsg;

    private String extraInfo;

    /**
     * Leaves isValid false, errorCode 0 and every string null.
     */
    public RewardInfoV2() {
    }

    /**
     * Sets only validity; the IDs, reward details and error fields keep their defaults until their
     * setters are called.
     */
    public RewardInfoV2(boolean isValid) {
        this.isValid = isValid;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(String extras) {
        this.extraInfo = extras;
    }

    public String getTransId() {
        return this.transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String uid) {
        this.userId = uid;
    }

    public boolean isValid() {
        return this.isValid;
    }

    public void setValid(boolean valid) {
        this.isValid = valid;
    }

    /**
     * Builds one line with all eight fields in declaration order; string values are wrapped in
     * single quotes, while the flag and the error code are not.
     */
    @Override
    public String toString() {
        return "RewardInfoV2{isValid=" + this.isValid + ", userId='" + this.userId + '\'' + ", transId='" + this.transId + '\'' + ", rewardName='" + this.rewardName + '\'' + ", rewardAmount='" + this.rewardAmount + '\'' + ", errorCode=" + this.errorCode + ", errorMsg='" + this.errorMsg + '\'' + ", extraInfo='" + this.extraInfo + '\'' + '}';
    }
}
