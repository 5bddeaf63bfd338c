/*
 * Holds a player and a control callback fixed at construction and forwards each method to exactly
 * one of them, with no state or checks of its own. A null argument fails only when a method that
 * uses it is called.
 */
package com.ja.adx.qiming.video.videoplayer.controller;

/**
 * Combines a VideoPlayer and a ControlCallback, delegating each call to one of them.
 */
public class PlayerControlWrapper implements VideoPlayer, ControlCallback {
    /**
     * Target of all nine VideoPlayer methods, from start and pause through setMuted.
     */
    private final VideoPlayer player;
    /**
     * Target of hideControls, showControls and canShowControls only.
     */
    private final ControlCallback controls;

    public PlayerControlWrapper(VideoPlayer player, ControlCallback controls) {
        this.player = player;
        this.controls = controls;
    }

    @Override
    public void setMuted(boolean muted){
        player.setMuted(muted);
    }

    @Override
    public void hideControls(){
        controls.hideControls();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void showControls() {
        controls.showControls();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public boolean isBuffering() {
        return player.isBuffering();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean canShowControls() {
        return controls.canShowControls();
    }

}
