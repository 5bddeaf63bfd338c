/*
 * Throttles device orientation readings, forwarding one to the callback only when at least 300 ms
 * have passed since the last accepted reading. Readings are dropped while no callback is set.
 */
package com.ja.adx.qiming.video.videoplayer.controller;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationWatcher extends OrientationEventListener {

    private long lastChangeTime;
    private OrientationCallback callback;

    public OrientationWatcher(Context context) {
        super(context);
    }

    public void setCallback(OrientationCallback callback){
        this.callback = callback;
    }


    @Override
    public void onOrientationChanged(int orientation) {
        long time = System.currentTimeMillis();
        long duration = time - lastChangeTime;
        if (duration < 300) {
            // 距上次回调不足 300ms 时忽略
            return;
        }

        if (callback!=null){
            callback.onOrientationChanged(orientation);
        }
        // Runs even without a callback, so accepted readings still start a new 300 ms window; the
        // first reading always passes because the time starts at 0.
        lastChangeTime = time;
    }


    public interface OrientationCallback {
        void onOrientationChanged(int orientation);
    }
}
