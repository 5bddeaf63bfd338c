// Stand-in for the Fission ad SDK's reward video ad.
package com.zm.fissionsdk.api.interfaces;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public interface IFissionRewardVideo {
    int getECpm();

    void destroy();

    void setRewardInteractionListener(RewardVideoInteractionListener listener);

    void addExtraInfo(HashMap<String, Object> extraInfo);

    void showReward(Activity activity);

    interface RewardVideoInteractionListener {
        void onClick(View view);

        void onShow();

        void onShowFailed(int code, String msg);

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, Bundle extra);
    }
}
