// Stand-in for the QiMing SDK's interstitial ad callbacks.
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.error.Error;

public interface InterstitialAdListener {

    void onAdReceive(InterstitialAdInfo adInfo);

    void onAdFailed(Error error);

    void onAdExpose(InterstitialAdInfo adInfo);

    void onAdClick(InterstitialAdInfo adInfo);

    void onAdClose(InterstitialAdInfo adInfo);

    void onVideoStart(InterstitialAdInfo adInfo);

    void onVideoPause(InterstitialAdInfo adInfo);

    void onVideoError(InterstitialAdInfo adInfo);

    void onVideoFinish(InterstitialAdInfo adInfo);
}
