package com.ja.adx.qiming.biz.entity;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.ads.VideoCacheManager;
import app.report.AdEventTracker;
import listener.AdListener;

/**
 * A served video ad: its material, tracking and landing info, and the listener of its events.
 */
public abstract class AdVideoEntity {

    protected AdListener listener;
    protected AdTrackingInfo trackingInfo;
    protected AdLandingInfo landingInfo;
    protected AdAppInfo appInfo;
    protected AdInfo adInfo;
    protected String extraInfo;

    protected long startTime;
    protected long endTime;
    protected String userId;
    protected String groupId;
    protected String adTypeId;
    protected String requestId;
    protected String sourceId;
    protected String title;
    protected String description;
    protected String creativeId;
    protected String landingUrl;
    protected String videoUrl;
    protected String iconUrl;
    protected String packageName;
    protected List frames;
    protected List imageList;
    protected int videoWidth;
    protected int videoHeight;
    protected int videoDuration;
    protected int adStyle;
    protected int materialType;
    protected int playCount;
    protected int rewardAmount;
    protected boolean interactive;
    protected double price;

    // the video's tracking URLs, by player event; complete, pause and error come from the ad's tracking info
    protected List loadedTrackUrls;
    protected List preparedTrackUrls;
    protected List firstQuartileTrackUrls;
    protected List midpointTrackUrls;
    protected List thirdQuartileTrackUrls;
    protected List replayTrackUrls;
    private AdEventTracker eventTracker;

    protected AdVideoEntity() {
        listener = createAdListener();
    }

    protected abstract AdListener createAdListener();

    /** Reads the video through the video cache's local address on a background thread, so it is cached before it plays. */
    protected void startCache() {
        if (TextUtils.isEmpty(videoUrl) || VideoCacheManager.getInstance().isCached(videoUrl)) {
            return;
        }
        final String proxyUrl = VideoCacheManager.getInstance().getProxyUrl(videoUrl, null);
        if (proxyUrl.equals(videoUrl)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(proxyUrl).openStream()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // the cache keeps what passes through
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void destroy() {
        listener = null;
    }

    /** The record the ad was served as, null until the SDK sets it. */
    public AdInfo getAdInfo() {
        return adInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public AdEventTracker getEventTracker() {
        if (eventTracker == null) {
            eventTracker = new AdEventTracker();
        }
        return eventTracker;
    }

    /** The play count, sent with each video report. */
    public int getCountDiff() {
        return playCount;
    }

    public List getLoadedTrackUrls() {
        return loadedTrackUrls;
    }

    public List getPreparedTrackUrls() {
        return preparedTrackUrls;
    }

    public List getFirstQuartileTrackUrls() {
        return firstQuartileTrackUrls;
    }

    public List getMidpointTrackUrls() {
        return midpointTrackUrls;
    }

    public List getThirdQuartileTrackUrls() {
        return thirdQuartileTrackUrls;
    }

    public List getCompleteTrackUrls() {
        return trackingInfo != null ? trackingInfo.getCompleteUrls() : null;
    }

    public List getPauseTrackUrls() {
        return trackingInfo != null ? trackingInfo.getPauseUrls() : null;
    }

    public List getErrorTrackUrls() {
        return trackingInfo != null ? trackingInfo.getErrorUrls() : null;
    }

    public List getReplayTrackUrls() {
        return replayTrackUrls;
    }
}
