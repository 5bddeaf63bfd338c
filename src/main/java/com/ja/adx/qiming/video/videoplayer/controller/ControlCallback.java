/*
 * Control visibility operations that PlayerControlWrapper forwards its control calls to.
 */
package com.ja.adx.qiming.video.videoplayer.controller;

public interface ControlCallback {

    void hideControls();

    void showControls();

    boolean canShowControls();

}
