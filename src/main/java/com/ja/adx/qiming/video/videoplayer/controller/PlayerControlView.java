package com.ja.adx.qiming.video.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A control drawn over the player. setPlayer passes the combined wrapper, so one control can drive
 * playback and also show or hide the controls. State and screen mode arrive as plain int codes.
 */
public interface PlayerControlView {

    /**
     * Set the control to visible or invisible.
     *
     * @param visible  True to be visible and false to be invisible.
     * @param anim     The animation to be used for the transition.
     */
    void setControlsVisible(boolean visible, Animation anim);

    /**
     * Set whether the control is enabled.
     *
     * @param enabled Whether the control is enabled.
     */
    void setEnabled(boolean enabled);

    /**
     * Set the media player to be controlled.
     *
     * @param player Player API to be associated with this control.
     */
    void setPlayer(PlayerControlWrapper player);

    /**
     * Return the associated view of the control.
     *
     * @return The control's View object.
     */
    View getView();

    /**
     * Notify the control about the current player state.
     *
     * @param playState The current player state.
     */
    void setState(int playState);

    /**
     * Notify the control about the current player screen mode.
     *
     * @param playerScreenMode The current player screen mode.
     */
    void setMode(int playerScreenMode);

    /**
     * Notify the control about the current playback position.
     *
     * @param position Current playback position.
     * @param duration Duration of the media.
     */
    void setProgress(int position, int duration);
}
