// Stand-in for the YouTui base SDK's native video player: a plain view in the container and the player's state events (no real playback).
package com.seldenix.ssp.ad.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import adserver.AdServer;

public class NMPlayerView {
    private final Context context;
    private final JSONObject entry;
    private NMAPAdNativeVideoViewListener listener;
    private View view;
    private float volume = 1f;

    public NMPlayerView(Context context, JSONObject entry) {
        this.context = context;
        this.entry = entry;
    }

    public void setNMApAdNativeVideoviewListener(NMAPAdNativeVideoViewListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the creative view and at once fires ready and start, but nothing plays: volume has no
     * effect, and completed, loading and error never fire, unlike a real player.
     */
    public void showVideo(ViewGroup container) {
        AdServer.remove(view);
        view = AdServer.creative(context, entry, v -> { }, null, null);
        container.addView(view);
        if (listener != null) {
            listener.onVideoReady();
            listener.onVideoStart();
        }
    }

    public long getVideoDuration() {
        return entry.optLong("duration");
    }

    public void startVideo() {
        if (listener != null) listener.onVideoResume();
    }

    public void pauseVideo() {
        if (listener != null) listener.onVideoPause();
    }

    public void replayVideo() {
        if (listener != null) listener.onVideoStart();
    }

    public void stopVideo() {
        if (listener != null) listener.onVideoStop();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public interface NMAPAdNativeVideoViewListener {
        void onVideoCompleted();

        void onVideoError(int code);

        void onVideoLoading();

        void onVideoPause();

        void onVideoReady();

        void onVideoResume();

        void onVideoStart();

        void onVideoStop();
    }
}
