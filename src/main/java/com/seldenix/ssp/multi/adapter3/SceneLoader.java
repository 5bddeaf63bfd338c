/*
 * Contract for requesting each ad format from a network. Every load method takes a context and a
 * scene, and reports back through a LoadCallback typed to the adapter class that format yields.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;

/**
 * 每个场景的向平台请求广告的接口
 */
public interface SceneLoader {
    /**
     * 加载信息流广告
     */
    void loadNativeFeedAd(Context context, SASceneMV2 scene, LoadCallback<BaseNativeFeedAdapter> callback);


    /**
     * 加载沉浸式信息流广告
     */
    void loadDrawAd(Context context, SASceneMV2 scene, LoadCallback<DrawAdBase> callback);


    /**
     * 加载开屏广告
     */
    void loadSplashAd(Context context, SASceneMV2 scene, LoadCallback<SplashAdapter> callback);

    /**
     * 加载插屏广告
     */
    void loadInterstitialAd(Context context, SASceneMV2 scene, LoadCallback<InterstitialAdBase> callback);


    /**
     * 加载激励广告
     */
    void loadRewardAd(Context context, SASceneMV2 scene, LoadCallback<RewardAdBase> callback);


    /**
     * 加载模板广告
     */
    void loadExpressFeedAd(Context context, SASceneMV2 scene, LoadCallback<BaseExpressFeedAdapter> callback);


    /**
     * onSuccess delivers the loaded adapter; onFailure delivers an integer code and a message
     * instead.
     */
    interface LoadCallback<Result> {
        void onSuccess(Result result);

        void onFailure(int errCode, String errMsg);
    }
}
