// Stand-in for the QiMing SDK's unified-ad plug-in interface: how touches on an ad count, and the wrapping of an ad view.
package com.ja.adx.qiming.biz.dr;

import android.view.View;

import com.ja.adx.qiming.ad.base.BaseAdTouchView;

public interface IUnifiedAd {

    boolean isAdClickOptimize(BaseAdTouchView touchView);

    void resetAdClickOptimize(BaseAdTouchView touchView);

    int getRefreshState(BaseAdTouchView touchView);

    View registerAdListener(String traceId, String uniqueId, String adType, View view, boolean interactionEnabled, String label);

    void init();
}
