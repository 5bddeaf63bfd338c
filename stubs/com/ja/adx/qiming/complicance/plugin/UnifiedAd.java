// Stand-in for the QiMing SDK's unified-ad plug-in: wraps an ad view in a touch view and keeps its click-optimize state.
package com.ja.adx.qiming.complicance.plugin;

import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.qiming.ad.base.BaseAdTouchView;
import com.ja.adx.qiming.biz.dr.IUnifiedAd;

import java.util.Map;
import java.util.WeakHashMap;

public class UnifiedAd implements IUnifiedAd {

    /** Touch views the plug-in wrapped, to whether their clicks are optimized (interaction disabled). */
    private final Map<BaseAdTouchView, Boolean> clickOptimized = new WeakHashMap<>();
    private int initCount;

    @Override
    public void init() {
        initCount++;
    }

    @Override
    public boolean isAdClickOptimize(BaseAdTouchView touchView) {
        return Boolean.TRUE.equals(clickOptimized.get(touchView));
    }

    @Override
    public void resetAdClickOptimize(BaseAdTouchView touchView) {
        if (clickOptimized.containsKey(touchView)) {
            clickOptimized.put(touchView, false);
        }
    }

    /** 1 for a view the plug-in wrapped, 0 for any other. */
    @Override
    public int getRefreshState(BaseAdTouchView touchView) {
        return clickOptimized.containsKey(touchView) ? 1 : 0;
    }

    /** Puts the view into a new touch view, in the view's place when it has a parent. */
    @Override
    public View registerAdListener(String traceId, String uniqueId, String adType, View view, boolean interactionEnabled, String label) {
        BaseAdTouchView touchView = new BaseAdTouchView(view.getContext());
        touchView.setContentDescription(label);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(touchView, index, view.getLayoutParams());
        }
        touchView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        clickOptimized.put(touchView, !interactionEnabled);
        return touchView;
    }
}
