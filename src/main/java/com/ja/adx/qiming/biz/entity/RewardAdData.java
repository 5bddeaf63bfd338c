/*
 * Represents a rewarded video ad. It builds on the inherited video-ad state (user id, tracking
 * info, listener) and ties it to a reward-specific listener. The parent's listener hook is
 * overridden to supply a RewardAdListener, and getRewardListener casts the inherited listener back
 * to that type. Close events are forwarded to it along with the ad info and extra info. Instances
 * are assembled by the nested Builder, which writes straight into the inherited fields.
 */
package com.ja.adx.qiming.biz.entity;

import listener.AdCloseListener;
import listener.AdListener;
import listener.RewardAdListener;
import com.ja.adx.qiming.ad.model.INativeRewardAd;

import java.util.List;

/**
 * 激励视频广告
 */
public class RewardAdData extends AdVideoEntity implements INativeRewardAd {

    /**
     * Supplies the listener type that getRewardListener later casts to. Returning anything other
     * than a RewardAdListener would make that cast fail.
     */
    @Override
    protected AdListener createAdListener() {
        return new RewardAdListener();
    }

    @Override
    public void cache() {
        // Caching is delegated entirely to the inherited startCache.
        startCache();
    }

    @Override
    public void destroy() {
        // Adds nothing beyond the parent's cleanup.
        super.destroy();
    }

    @Override
    public void reportAdClose(int i) {
        // The assignment compiles because RewardAdListener is an AdCloseListener. When no listener
        // is present, the close report is silently dropped.
        AdCloseListener adListener = this.getRewardListener();
        if (adListener != null) {
            // The close code i is passed through unchanged, alongside the current ad info and
            // extra info.
            adListener.reportAdClose(this.getAdInfo(), i, this.getExtraInfo());
        }
    }

    /**
     * 激励视频用户id
     */
    public String getUserId() {
        return userId;
    }

    public RewardAdListener getRewardListener() {
        // The cast succeeds only while the inherited listener holds a RewardAdListener or is null.
        return (RewardAdListener) listener;
    }

    public List getTrackingUrls() {
        // Gives null when no tracking info was set. Otherwise it returns the tracking list after
        // the bid-price placeholder has been rewritten in place.
        return this.trackingInfo != null ? this.trackingInfo.getTrackingUrls() : null;
    }


    /**
     * Each setter assigns one inherited field directly, with no checks. build() returns the single
     * instance made in the constructor, so reusing the builder after build() changes that returned
     * ad.
     */
    public static class Builder {
        private RewardAdData ad;

        public Builder() {
            ad = new RewardAdData();
        }

        public Builder setStartTime(long startTime) {
            ad.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            ad.endTime = endTime;
            return this;
        }

        public Builder setUserId(String userId) {
            ad.userId = userId;
            return this;
        }

        public Builder setGroupId(String groupId) {
            ad.groupId = groupId;
            return this;
        }

        public Builder setAdTypeId(String adTypeId) {
            ad.adTypeId = adTypeId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            ad.requestId = requestId;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            ad.sourceId = sourceId;
            return this;
        }

        public Builder setTitle(String title) {
            ad.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            ad.description = description;
            return this;
        }

        public Builder setCreativeId(String creativeId) {
            ad.creativeId = creativeId;
            return this;
        }

        /**
         * Stored as a plain string, separate from the AdLandingInfo given through setLandingInfo.
         * Both can be set, and this builder does not reconcile them.
         */
        public Builder setLandingUrl(String landingUrl) {
            ad.landingUrl = landingUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            ad.videoUrl = videoUrl;
            return this;
        }

        /**
         * Stored by reference, so the tracking lists are shared with whoever built the
         * AdTrackingInfo.
         */
        public Builder setTrackingInfo(AdTrackingInfo trackingInfo) {
            ad.trackingInfo = trackingInfo;
            return this;
        }

        public Builder setFrames(List frames) {
            ad.frames = frames;
            return this;
        }

        public Builder setVideoWidth(int videoWidth) {
            ad.videoWidth = videoWidth;
            return this;
        }

        public Builder setVideoDuration(int videoDuration) {
            ad.videoDuration = videoDuration;
            return this;
        }

        public Builder setVideoHeight(int videoHeight) {
            ad.videoHeight = videoHeight;
            return this;
        }

        public Builder setAdStyle(int adStyle) {
            ad.adStyle = adStyle;
            return this;
        }

        public Builder setMaterialType(int materialType) {
            ad.materialType = materialType;
            return this;
        }

        /**
         * Stored as given. A null here leaves landingInfo null.
         */
        public Builder setLandingInfo(AdLandingInfo landingInfo) {
            ad.landingInfo = landingInfo;
            return this;
        }

        public Builder setPlayCount(int playCount) {
            ad.playCount = playCount;
            return this;
        }

        public Builder setAppInfo(AdAppInfo appInfo) {
            ad.appInfo = appInfo;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            ad.iconUrl = iconUrl;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            ad.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setPackageName(String packageName) {
            ad.packageName = packageName;
            return this;
        }

        public Builder setImageList(List imageList) {
            ad.imageList = imageList;
            return this;
        }

        public Builder setInteractive(boolean interactive) {
            ad.interactive = interactive;
            return this;
        }

        /**
         * A double price, distinct from the integer bid price kept in AdTrackingInfo.
         */
        public Builder setPrice(double price) {
            ad.price = price;
            return this;
        }

        /**
         * Returns the object the builder kept changing, not a copy.
         */
        public RewardAdData build() {
            return ad;
        }
    }
}
