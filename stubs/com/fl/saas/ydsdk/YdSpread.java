// Stand-in for the FunLink ad SDK's splash ad: asks the ad server stand-in, shows its plain creative in the container.
package com.fl.saas.ydsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.manager.YdConfig;

import adserver.AdServer;

public final class YdSpread {
    private final Builder builder;
    private boolean destroyed;

    private YdSpread(Builder builder) {
        this.builder = builder;
    }

    public void requestSpread() {
        AdServer.Ad ad = YdConfig.isInit() ? AdServer.request(builder.context, "funlink", builder.key) : AdServer.notInitialised(builder.key);
        AdServer.answer(() -> {
            if (ad.isError()) {
                builder.spreadListener.onAdFailed(new YdError(ad.error, ad.msg));
                return;
            }
            builder.loadListener.onADLoaded(new SpreadLoadListener.SpreadAd() {
                @Override
                public int getEcpm() {
                    return ad.price();
                }

                @Override
                public boolean isAdReady() {
                    return !destroyed;
                }

                @Override
                public void show(ViewGroup container) {
                    container.addView(AdServer.creative(container.getContext(), ad,
                            v -> builder.spreadListener.onAdClick(ad.slotId),
                            builder.spreadListener::onAdClose, builder.spreadListener::onAdDisplay));
                }
            });
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static final class Builder {
        private final Context context;
        private String key;
        private float screenPercentage = 1f;
        private int timeOut;
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener spreadListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setScreenPercentage(float screenPercentage) {
            this.screenPercentage = screenPercentage;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.spreadListener = listener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
