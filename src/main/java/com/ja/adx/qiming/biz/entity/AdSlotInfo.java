/*
 * Describes one ad slot: ids, skip and autoplay flags, timing, size and caching figures, all fixed
 * at construction and read through getters. Some getters convert stored values: autoplay is kept
 * as an int, and duration is kept in seconds but returned in milliseconds.
 */
package com.ja.adx.qiming.biz.entity;

import com.ja.adx.qiming.ad.entity.AdSize;

/**
 * 广告位信息
 */
public class AdSlotInfo {
    private String slotId;
    private String placementId;
    private boolean allowSkip;
    private int refreshInterval;
    private int priority;
    private String slotName;
    private String extraParam;
    private int slotType;
    private int cacheSize;
    private int preloadCount;
    private int width;
    private int height;
    private int fillTimeout;

    private int autoPlay;
    /**
     * Kept in seconds as a fraction. getDurationMillis converts it.
     */
    private double durationSeconds;

    /**
     * Always 640 by 100 and not taken from the width and height passed to the constructor.
     * getAdSize and getWidth/getHeight can therefore disagree.
     */
    private AdSize adSize = new AdSize(640, 100);

    /**
     * Argument order matters. autoPlay is the last argument, after durationSeconds, while the
     * fields are declared in a different order.
     */
    public AdSlotInfo(String slotId, String placementId, boolean allowSkip, int refreshInterval, int priority, String slotName, String extraParam, int slotType, int cacheSize, int preloadCount, int width, int height, int fillTimeout, double durationSeconds, int autoPlay) {
        this.slotId = slotId;
        this.placementId = placementId;
        this.allowSkip = allowSkip;
        this.refreshInterval = refreshInterval;
        this.priority = priority;
        this.slotName = slotName;
        this.extraParam = extraParam;
        this.slotType = slotType;
        this.cacheSize = cacheSize;
        this.preloadCount = preloadCount;

        this.width = width;
        this.height = height;
        this.fillTimeout = fillTimeout;
        this.durationSeconds = durationSeconds;

        this.autoPlay = autoPlay;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * 广告位类型
     */
    public int getSlotType() {
        return slotType;
    }

    public int getFillTimeout() {
        return fillTimeout;
    }

    /**
     * 获取广告宽度
     */
    public int getWidth() {
        return width;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * 获取优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 获取广告高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取缓存数量
     */
    public int getCacheSize() {
        return cacheSize;
    }

    /**
     * 获取播放时间, 毫秒
     */
    public long getDurationMillis()
    {
        // The cast truncates toward zero. For example, 2.5 s gives 2500 ms, 0.0015 s gives 1.5 and
        // then 1 ms, and a negative duration gives a negative result.
        return (long)(durationSeconds*1000);
    }

    /**
     * 是否自动播放
     */
    public boolean isAutoPlay() {
        // Only 1 means autoplay. For example, 0 and 2 both give false.
        return autoPlay == 1;
    }

    /**
     * 是否支持跳过
     */
    public boolean isAllowSkip() {
        return allowSkip;
    }
}
