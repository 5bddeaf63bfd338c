/*
 * Abstract base for reward ad adapters, shaped like the interstitial base: a load listener with
 * success and coded failure, plus abstract load, readiness and destroy.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SARewardAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;

public abstract class RewardAdBase extends AdnSceneBase implements SARewardAdMV2 {
    public interface RewardLoadListener {
        void onLoadSuccess();
        void onLoadFail(int errorCode,String errorMsg);
    }
    public abstract void setLoadListener(RewardLoadListener listener);
    public abstract void loadAd(Context context, SASceneMV2 sceneConfig);
    @Override
    public abstract boolean isReady();
    @Override
    public abstract void destroy();
}
