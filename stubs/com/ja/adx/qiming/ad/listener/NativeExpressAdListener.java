// Stand-in for the QiMing SDK's native express ad callbacks.
package com.ja.adx.qiming.ad.listener;

import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.error.Error;

import java.util.List;

public interface NativeExpressAdListener {

    void onAdReceive(List<NativeExpressAdInfo> adInfoList);

    void onAdFailed(Error error);

    void onAdExpose(NativeExpressAdInfo adInfo);

    void onAdClick(NativeExpressAdInfo adInfo);

    void onAdClose(NativeExpressAdInfo adInfo);

    void onRenderFailed(NativeExpressAdInfo adInfo, Error error);
}
