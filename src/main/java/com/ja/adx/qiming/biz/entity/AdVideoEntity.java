package com.ja.adx.qiming.biz.entity;

import java.util.List;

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

    protected AdVideoEntity() {
        listener = createAdListener();
    }

    protected abstract AdListener createAdListener();

    /** Starts caching the video (the video cache's part). */
    protected void startCache() {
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
}
