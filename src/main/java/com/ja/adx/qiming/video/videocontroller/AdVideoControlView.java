/*
 * Ad-specific control layer over BaseVideoControlView. setupControls builds the control
 * components, and subclasses can drop the top and bottom bars through isTopBarEnabled and
 * isControlBarEnabled. onStateChanged lets the base class handle a state first, then adjusts
 * control visibility and the buffering and completion flags. It then forwards the state through
 * dispatchState to the listener from setOnVideoListener and to the protected hook methods that
 * subclasses override. The state hooks run only while a listener is set, but onProgress calls
 * onProgressUpdate whether or not a listener exists.
 */
package com.ja.adx.qiming.video.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.resource.VideoControlLayoutIds;

import com.ja.adx.qiming.biz.widget.AdVideoView;
import com.ja.adx.qiming.video.videoplayer.controller.BaseVideoControlView;

import component.AdBottomBarView;
import component.AdLoadingView;
import component.AdTopBarView;
import component.CoverView;

/**
 * AD视频控制页面
 */

public class AdVideoControlView extends BaseVideoControlView {

    private boolean isBuffering;
    /**
     * Set on state 5 and cleared by the replay it causes, so the next state 3 after a completion
     * fires the replay callbacks once.
     */
    private boolean isCompleted;
    /**
     * Null until setOnVideoListener is called; while null, dispatchState returns at once, so
     * neither the listener nor the state hooks such as onPrepared and onCompletion see state
     * changes.
     */
    private AdVideoView.AdVideoListener videoListener;

    public AdVideoControlView(Context context) {
        this(context, null);
    }

    public AdVideoControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前播放进度
     */
    private int getCurrentPosition() {
        // The player's long position is narrowed to int, so values above Integer.MAX_VALUE would
        // wrap.
        return (int) player.getCurrentPosition();
    }

    /**
     * 总时长
     */
    private int getDuration() {
        return (int) player.getDuration();
    }

    @Override
    protected int getLayoutId() {
        return VideoControlLayoutIds.AD_VIDEO_CONTROL_LAYOUT;
    }

    @Override
    protected void onControlsVisibilityChanged(boolean visible, Animation anim) {

    }

    /**
     * Components are added in the order top bar, loading, cover, bottom bar, and each bar only
     * when its flag method returns true; DefaultAdVideoController therefore gets only loading and
     * cover.
     */
    public void setupControls(String cover) {
        if (isTopBarEnabled()) {
            addControlComponents(new AdTopBarView(getContext()));
        }
        addControlComponents(new AdLoadingView(getContext()));
        CoverView coverView = new CoverView(getContext());
        addControlComponents(coverView);
        coverView.setCoverUrl(cover);
        if (isControlBarEnabled()) {
            addControlComponents(new AdBottomBarView(getContext()));
        }
    }

    @Override
    protected void onStateChanged(int playState) {
        // The base class handles the state first, so its own handling sees the state before the
        // controls change and before the listener is called.
        super.onStateChanged(playState);
        switch (playState) {
            // These states leave the controls alone. Only state 7 clears isBuffering.
            case -1:
            case 2:
            case 4:
            case 7:
                if (playState == 7) {
                    isBuffering = false;
                }
                break;
            // States 1 and 6 show the controls, and only 6 sets isBuffering. State 3 hides them.
            case 1:
            case 6:
                if (playState == 6) {
                    isBuffering = true;
                }
                player.showControls();
                break;
            case 3:
                player.hideControls();
                break;
            case 5:
                isCompleted = true;
                break;
            default:
                break;
        }
        // 处理视频状态监听
        dispatchState(playState);
    }

    @Override
    protected void onScreenModeChanged(int screenMode) {
        super.onScreenModeChanged(screenMode);
        // Only screen mode 10 replaces the layout params with match-parent in both directions;
        // other modes keep the current params.
        switch (screenMode) {
            case 10:
                this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                break;
        }
        // refreshControls runs only once the inherited controls field is non-null, so a mode
        // change before that only updates layout.
        if (null != controls) {
            refreshControls();
        }
    }

    @Override
    protected void onProgress(int duration, int currentPosition) {
        if (videoListener!=null){
            // The listener gets the position first, matching onProgressUpdate, while this method
            // receives the duration first.
            videoListener.onVideoPosition(currentPosition,duration);
        }
        onProgressUpdate(currentPosition, duration);
    }

    @Override
    protected void onControllerReset() {
        super.onControllerReset();
    }

    // 开始播放事件
    protected void onStart() {
    }

    // 播放准备好事件
    protected void onPrepared(long duration) {
    }

    // 进度更新
    protected void onProgressUpdate(int position, int duration) {
    }

    // 播放完成事件
    protected void onCompletion(int position) {
    }

    // 播放暂停事件
    protected void onPause(int position) {
    }

    // 播放错误事件
    protected void onError(){}

    // 重新开播事件
    protected void onReplay() {
    }

    // 是否添加 AdTopBarView 组件
    protected boolean isTopBarEnabled() {
        // Overridden to false by DefaultAdVideoController, which then adds no top bar.
        return true;
    }

    // 是否添加 AdBottomBarView 组件
    protected boolean isControlBarEnabled() {
        return true;
    }

    /**
     * 设置广告视频事件监听
     */
    public void setOnVideoListener(AdVideoView.AdVideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * Maps state 3 to start, 4 to pause, -1 to error, 2 to prepared and 5 to completion, calling
     * the listener and then the matching hook. Each reads position or duration from the player
     * separately, so the two calls could see different values.
     */
    private void dispatchState(int playState) {
        if (null == videoListener) {
            return;
        }
        switch (playState) {
            case 3:
                // Example: state 5 sets the flag, and the next state 3 fires onVideoReplay and
                // onReplay before onVideoStart and onStart; a later 3 fires only the start pair.
                // If no listener is set when that 3 arrives, the early return leaves the flag set
                // for the next one.
                if (isCompleted) {
                    isCompleted = false;
                    // 播放完成后再次开始播放，回调重播事件
                    videoListener.onVideoReplay();
                    onReplay();
                }
                videoListener.onVideoStart();
                onStart();
                break;
            case 4:
                videoListener.onVideoPause(getCurrentPosition());
                onPause(getCurrentPosition());
                break;
            case -1:
                videoListener.onVideoError();
                onError();
                break;
            case 2:
                videoListener.onVideoPrepared(getDuration());
                onPrepared(getDuration());
                break;
            case 5:
                videoListener.onVideoCompletion(getCurrentPosition());
                onCompletion(getCurrentPosition());
                break;
            default:
                break;
        }
    }
}
