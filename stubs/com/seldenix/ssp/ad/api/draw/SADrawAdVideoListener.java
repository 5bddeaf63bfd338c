// Stand-in for the YouTui base SDK's draw video events.
package com.seldenix.ssp.ad.api.draw;

public interface SADrawAdVideoListener {
    void onVideoComplete();

    void onVideoError(int code, String message);

    void onVideoLoad();

    void onVideoPause();

    void onVideoProgressChange(long current, long total);

    void onVideoStartPlay();
}
