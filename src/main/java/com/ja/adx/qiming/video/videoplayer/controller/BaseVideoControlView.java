package com.ja.adx.qiming.video.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The control layer over a player: hands the player's state, screen mode and progress to its
 * components and shows or hides them. State codes: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered; screen mode 10 is normal.
 */
public abstract class BaseVideoControlView extends FrameLayout implements ControlCallback {

    protected PlayerControlWrapper player;
    protected List<PlayerControlView> controls;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showing;
    private int playState;
    private int screenMode = 10;

    /** Hands the progress on once a second while the player plays. */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int position = (int) player.getCurrentPosition();
            int duration = (int) player.getDuration();
            if (controls != null) {
                for (PlayerControlView control : controls) {
                    control.setProgress(position, duration);
                }
            }
            onProgress(duration, position);
            if (player.isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // a tap shows the controls, or hides them when shown
        setOnClickListener(v -> {
            if (showing) {
                hideControls();
            } else if (canShowControls()) {
                showControls();
            }
        });
    }

    protected abstract int getLayoutId();

    /** Binds the player; the video view calls this when the controller is set on it. */
    public void setPlayer(VideoPlayer videoPlayer) {
        player = new PlayerControlWrapper(videoPlayer, this);
        if (controls != null) {
            for (PlayerControlView control : controls) {
                control.setPlayer(player);
            }
        }
    }

    /** Each component is added below the ones before it, and follows the current state. */
    public void addControlComponents(PlayerControlView... components) {
        if (controls == null) {
            controls = new ArrayList<>();
        }
        for (PlayerControlView component : components) {
            controls.add(component);
            if (player != null) {
                component.setPlayer(player);
            }
            addView(component.getView(), 0);
            component.setState(playState);
            component.setControlsVisible(showing, null);
        }
    }

    /** The video view reports each state change here. */
    public void setPlayState(int playState) {
        this.playState = playState;
        onStateChanged(playState);
    }

    /** The video view reports each screen mode change here. */
    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
        onScreenModeChanged(screenMode);
    }

    protected void onStateChanged(int playState) {
        if (controls != null) {
            for (PlayerControlView control : controls) {
                control.setState(playState);
            }
        }
        handler.removeCallbacks(progressTask);
        if (playState == 3 || playState == 7) {
            handler.post(progressTask);
        } else if (playState == 0) {
            onControllerReset();
        }
    }

    protected void onScreenModeChanged(int screenMode) {
        if (controls != null) {
            for (PlayerControlView control : controls) {
                control.setMode(screenMode);
            }
        }
    }

    /** Progress while playing, duration first. */
    protected void onProgress(int duration, int position) {
    }

    /** The player went back to idle. */
    protected void onControllerReset() {
        handler.removeCallbacks(progressTask);
        hideControls();
    }

    protected void onControlsVisibilityChanged(boolean visible, Animation anim) {
    }

    /** Hands the current state, screen mode and visibility to every component again. */
    protected void refreshControls() {
        for (PlayerControlView control : controls) {
            control.setMode(screenMode);
            control.setState(playState);
            control.setControlsVisible(showing, null);
        }
    }

    @Override
    public void showControls() {
        setControlsVisible(true);
    }

    @Override
    public void hideControls() {
        setControlsVisible(false);
    }

    /** Not while idle or after an error. */
    @Override
    public boolean canShowControls() {
        return player != null && playState != 0 && playState != -1;
    }

    private void setControlsVisible(boolean visible) {
        showing = visible;
        Animation anim = new AlphaAnimation(visible ? 0f : 1f, visible ? 1f : 0f);
        anim.setDuration(300);
        if (controls != null) {
            for (PlayerControlView control : controls) {
                control.setControlsVisible(visible, anim);
            }
        }
        onControlsVisibilityChanged(visible, anim);
    }
}
