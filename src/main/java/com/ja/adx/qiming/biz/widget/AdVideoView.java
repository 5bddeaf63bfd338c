/*
 * A SurfaceView filling the frame is the display, and start builds the MediaPlayer lazily and
 * prepares it in the background. The player's callbacks and the public controls all move the state
 * through setPlayState, which mirrors it to the controller. The surface callbacks attach and
 * detach the display on their own, so the surface may come before or after the player. release
 * drops the player and sets idle, so the next start builds a new one.
 */
package com.ja.adx.qiming.biz.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ja.adx.qiming.video.videoplayer.controller.BaseVideoControlView;
import com.ja.adx.qiming.video.videoplayer.controller.VideoPlayer;

/**
 * The ad video player: Android's MediaPlayer drawing into a SurfaceView, with a control layer on
 * top that it tells each state change (codes as in BaseVideoControlView).
 */
public class AdVideoView extends FrameLayout implements VideoPlayer, SurfaceHolder.Callback {
    private static final String TAG = "AdVideoView";

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private BaseVideoControlView controller;
    private String url;
    /**
     * Starts at 0, idle; each change goes through setPlayState.
     */
    private int playState;
    /**
     * Kept so a player built later by start gets the same volume.
     */
    private boolean muted;

    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // Added first, so the controller added later draws above the video.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** A file path or an http(s) address. */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(BaseVideoControlView controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        // The player is bound before the controller is shown; then screen mode 10 and the current
        // state are pushed, so a controller set mid-play starts in step.
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setScreenMode(10);
        controller.setPlayState(playState);
    }

    /** Prepares the video and plays it once prepared; resumes when paused, plays again when completed. */
    @Override
    public void start() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                // The controller sees 2, prepared, then 3, playing, in one callback.
                setPlayState(2);
                mp.start();
                setPlayState(3);
            });
            mediaPlayer.setOnCompletionListener(mp -> setPlayState(5));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                setPlayState(-1);
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setPlayState(6);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setPlayState(7);
                }
                return false;
            });
            try {
                mediaPlayer.setDataSource(url);
                // Without a surface yet, surfaceCreated attaches it when it comes.
                if (surfaceHolder != null) {
                    mediaPlayer.setDisplay(surfaceHolder);
                }
                setMuted(muted);
                setPlayState(1);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.w(TAG, "can't play " + url, e);
                // A failing setDataSource, as for a bad path, sends state -1.
                setPlayState(-1);
            }
        } else if (playState == 4 || playState == 5) {
            mediaPlayer.start();
            setPlayState(3);
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            setPlayState(4);
        }
    }

    @Override
    public long getCurrentPosition() {
        // In states -1, 0 and 1 MediaPlayer has no valid position or duration, so both read 0.
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    /** The video always plays at normal speed. */
    @Override
    public float getSpeed() {
        return 1f;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // State 0 makes BaseVideoControlView reset and hide its controls.
            setPlayState(0);
        }
    }

    @Override
    public boolean isBuffering() {
        // True only between a BUFFERING_START and the next state, such as 7 at BUFFERING_END.
        return playState == 6;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && playState != -1 && playState != 0 && playState != 1;
    }

    private void setPlayState(int playState) {
        this.playState = playState;
        // Before a controller is set the state is only stored; setVideoController pushes it later.
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            // Detached so the player keeps no destroyed surface; surfaceCreated attaches the next
            // one.
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * Events of an ad video, told by its control layer (AdVideoControlView.setOnVideoListener).
     */
    public interface AdVideoListener {
        void onVideoPosition(int position, int duration);

        void onVideoReplay();

        void onVideoStart();

        void onVideoPause(int position);

        void onVideoError();

        void onVideoPrepared(int duration);

        void onVideoCompletion(int position);
    }
}
