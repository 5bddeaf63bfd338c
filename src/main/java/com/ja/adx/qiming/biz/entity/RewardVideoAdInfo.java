/*
 * Extends the base ad info with one flag recording whether the reward was earned. It stays false
 * until setRewarded(true) is called.
 */
package com.ja.adx.qiming.biz.entity;

/**
 * 广告激励视频信息
 */
public class RewardVideoAdInfo extends info.BaseAdInfo {
    private boolean rewarded;

    /**
     * 是否完成了激励
     */
    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }
}
