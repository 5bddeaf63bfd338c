// Stand-in for the QiMing SDK's ad size: width and height in pixels.
package com.ja.adx.qiming.ad.entity;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
