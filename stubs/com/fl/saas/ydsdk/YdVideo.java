// Stand-in for the FunLink ad SDK's reward video: asks the ad server stand-in, plays its plain creative over the activity.
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.manager.YdConfig;

import adserver.AdServer;

public final class YdVideo {
    private final Builder builder;
    private AdServer.Ad ad;
    private boolean destroyed;

    private YdVideo(Builder builder) {
        this.builder = builder;
    }

    public void requestRewardVideo() {
        AdServer.Ad answer = YdConfig.isInit() ? AdServer.request(builder.context, "funlink", builder.key) : AdServer.notInitialised(builder.key);
        AdServer.answer(() -> {
            if (answer.isError()) {
                builder.listener.onAdFailed(new YdError(answer.error, answer.msg));
            } else {
                ad = answer;
                builder.listener.onVideoPrepared();
            }
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    /** Closing counts as played to the end: completed, reward, then close. */
    public void show(Activity activity) {
        AdViewVideoListener listener = builder.listener;
        AdServer.overlay(activity, AdServer.creative(activity, ad, v -> listener.onAdClick(ad.slotId), () -> {
            listener.onVideoCompleted();
            listener.onVideoReward(ad.entry.optDouble("reward", 1));
            listener.onAdClose();
        }, listener::onAdShow));
    }

    public void destroy() {
        destroyed = true;
    }

    public int getEcpm() {
        return ad != null ? ad.price() : 0;
    }

    public static final class Builder {
        private final Context context;
        private String key;
        private AdViewVideoListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public YdVideo build() {
            return new YdVideo(this);
        }
    }
}
