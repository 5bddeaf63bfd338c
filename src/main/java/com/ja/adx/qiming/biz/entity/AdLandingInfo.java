/*
 * Carries where an ad leads: a landing URL, a deep link and a fallback URL, filled in through the
 * nested Builder.
 */
package com.ja.adx.qiming.biz.entity;

import android.text.TextUtils;

/**
 * 广告落地信息
 */
public class AdLandingInfo {

    /**
     * Left null if the builder's setter is never called. Each setter maps a null or empty input to
     * "", so a value that has been set is never null.
     */
    protected String landingUrl;
    private String deepLink;
    private String fallbackUrl;

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    /**
     * Works on one instance made in its constructor. build() returns that same object, so setter
     * calls made after build() still change the ad already handed out.
     */
    public static class Builder {
        private AdLandingInfo data;

        public Builder() {
            data = new AdLandingInfo();
        }

        public Builder setLandingUrl(String landingUrl) {
            if (TextUtils.isEmpty(landingUrl)) data.landingUrl = "";
            else data.landingUrl = landingUrl;
            return this;
        }

        public Builder setDeepLink(String deepLink) {
            if (TextUtils.isEmpty(deepLink)) data.deepLink = "";
            else data.deepLink = deepLink;
            return this;
        }

        public Builder setFallbackUrl(String fallbackUrl) {
            if (TextUtils.isEmpty(fallbackUrl)) data.fallbackUrl = "";
            else data.fallbackUrl = fallbackUrl;
            return this;
        }

        public AdLandingInfo build() {
            return data;
        }
    }
}
