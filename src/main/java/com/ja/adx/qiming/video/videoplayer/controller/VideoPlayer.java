/*
 * Playback, position, duration, speed, buffering and mute operations that PlayerControlWrapper
 * forwards to a wrapped instance.
 */
package com.ja.adx.qiming.video.videoplayer.controller;

/**
 * Operations available on the video player.
 */
public interface VideoPlayer {

    void start();

    void pause();

    long getCurrentPosition();

    long getDuration();

    float getSpeed();

    boolean isPlaying();

    void release();

    boolean isBuffering();

    void setMuted(boolean muted);

}
