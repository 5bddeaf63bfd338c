/*
 * Ad video controller that keeps its parent's tracking but turns off both bars, so setupControls
 * adds only the loading and cover components.
 */
package com.ja.adx.qiming.video.videocontroller;

import android.content.Context;

// 默认AD视频控制器。
public class DefaultAdVideoController extends AbstractAdVideoController {

    public DefaultAdVideoController(Context context) {
        super(context);
    }

    @Override
    protected boolean isTopBarEnabled() {
        return false;
    }

    @Override
    protected boolean isControlBarEnabled() {
        return false;
    }
}
