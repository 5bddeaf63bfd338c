/*
 * Enumerates the ad formats, each with a numeric type id and a display label.
 */
package com.seldenix.ssp.multi.adtype;

public enum AdType {
    SPLASH(1, "开屏"),
    REWARD(6, "激励视频"),
    INTERSTITIAL(5, "插屏"),
    NATIVE(3, "原生"),
    /**
     * Shares id 3 with NATIVE, so adTypeId cannot be used to tell the two formats apart.
     */
    NATIVE_SELF_RENDER(3, "原生自渲染"),
    DRAW(7, "Draw");

    public int adTypeId;
    public String adTypeName;

    AdType(int adTypeId, String adTypeName) {
        this.adTypeId = adTypeId;
        this.adTypeName = adTypeName;
    }

    public int getAdTypeId() {
        return adTypeId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }
}
