// Stand-in for the Sigmob ad SDK's reward outcome.
package com.sigmob.windad.rewardVideo;

public final class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "WindRewardInfo{reward=" + reward + "}";
    }
}
