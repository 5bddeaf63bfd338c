// Stand-in for the Fission ad SDK's video player settings.
package com.zm.fissionsdk.api;

public final class FissionVideoOption {
    int autoPlayPolicy;
    boolean videoMute;
    boolean showEndCard;
    boolean showVideoProgress;
    boolean videoReplay;
    int scaleType;
    int theme;

    public static final class Builder {
        private final FissionVideoOption option = new FissionVideoOption();

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setVideoMute(boolean mute) {
            option.videoMute = mute;
            return this;
        }

        public Builder setShowEndCard(boolean show) {
            option.showEndCard = show;
            return this;
        }

        public Builder setShowVideoProgress(boolean show) {
            option.showVideoProgress = show;
            return this;
        }

        public Builder setVideoReplay(boolean replay) {
            option.videoReplay = replay;
            return this;
        }

        public Builder setScaleType(int scaleType) {
            option.scaleType = scaleType;
            return this;
        }

        public Builder setTheme(int theme) {
            option.theme = theme;
            return this;
        }

        public FissionVideoOption build() {
            return option;
        }
    }
}
