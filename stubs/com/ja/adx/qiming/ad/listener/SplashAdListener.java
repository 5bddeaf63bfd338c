// Stand-in for the QiMing SDK's splash ad callbacks.
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.error.Error;

public interface SplashAdListener {

    void onAdFailed(Error error);

    void onAdClick(SplashAdInfo adInfo);

    void onAdClose(SplashAdInfo adInfo);

    void onAdExpose(SplashAdInfo adInfo);

    void onAdReceive(SplashAdInfo adInfo);

    void onAdSkip(SplashAdInfo adInfo);

    void onAdTick(long millisUntilFinished);
}
