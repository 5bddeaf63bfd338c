// Stand-in for the FunLink ad SDK's interstitial ad: asks the ad server stand-in, shows its plain creative over the activity.
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.manager.YdConfig;

import adserver.AdServer;

public final class YdInterstitial {
    private final Builder builder;
    private AdServer.Ad ad;
    private boolean destroyed;

    private YdInterstitial(Builder builder) {
        this.builder = builder;
    }

    public void requestInterstitial() {
        AdServer.Ad answer = YdConfig.isInit() ? AdServer.request(builder.context, "funlink", builder.key) : AdServer.notInitialised(builder.key);
        AdServer.answer(() -> {
            if (answer.isError()) {
                builder.listener.onAdFailed(new YdError(answer.error, answer.msg));
            } else {
                ad = answer;
                builder.listener.onAdReady();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public int getEcpm() {
        return ad != null ? ad.price() : 0;
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public void show(Activity activity) {
        AdServer.overlay(activity, AdServer.creative(activity, ad, v -> builder.listener.onAdClick(ad.slotId),
                builder.listener::onAdClosed, builder.listener::onAdDisplay));
    }

    public static final class Builder {
        private final Context context;
        private String key;
        private int width;
        private int height;
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public YdInterstitial build() {
            return new YdInterstitial(this);
        }
    }
}
