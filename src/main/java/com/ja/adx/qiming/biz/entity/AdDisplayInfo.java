/*
 * Holds what a single ad shows on screen: its id, text, image, size, style and click target, plus
 * a tracking map attached after construction. Values are fixed by the constructor and read through
 * getters. Only the tracking map can be replaced later, through setTrackingParams.
 */
package com.ja.adx.qiming.biz.entity;

import java.util.Map;

/**
 * 广告展示信息
 */
public class AdDisplayInfo {

    private String adId;
    private String title;
    private String description;
    private String imageUrl;
    private String clickUrl;
    private int width;
    private int height;
    private int interactive;
    private int style;
    /**
     * Stays null until setTrackingParams is called, and the getter hands back the same map it was
     * given.
     */
    private Map trackingParams;

    /**
     * The parameter order differs from the field order. Width and height come before imageUrl, and
     * style comes before clickUrl, so arguments must be matched by position with care.
     */
    public AdDisplayInfo(String adId, String title, String description, int width, int height, String imageUrl, String from, int style, String clickUrl, int interactive) {
        this.adId = adId;
        this.title = title;
        this.description = description;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
        this.style = style;
        this.clickUrl = clickUrl;
        this.interactive = interactive;
    }

    public void setTrackingParams(Map params) {
        this.trackingParams = params;
    }

    /**
     * 获取广告高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取广告图片
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 获取广告宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取广告id
     */
    public String getAdId() {
        return adId;
    }

    /**
     * 获取追踪参数
     */
    public Map getTrackingParams() {
        return trackingParams;
    }

    /**
     * 获取广告标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取广告描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取广告点击地址
     */
    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * 是否可交互
     */
    public boolean isInteractive() {
        // Only the stored value 1 counts as interactive. For example, 0, 2 and -1 all give false.
        return interactive == 1;
    }

    /**
     * 获取广告风格
     */
    public int getStyle() {
        return style;
    }
}
