/*
 * Splash ad record that adds to the base ad info a single flag telling whether the splash may be
 * closed.
 */
package com.ja.adx.qiming.biz.entity;

/**
 * 开屏信息
 */
public class SplashAdInfo extends info.BaseAdInfo {
    /**
     * False until setCloseable(true) is called.
     */
    private boolean closeable;

    /**
     * 是否可关闭
     */
    public boolean isCloseable() {
        return closeable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }
}
