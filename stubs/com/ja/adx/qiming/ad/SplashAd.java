// Stand-in for the QiMing SDK's splash ad loader.
package com.ja.adx.qiming.ad;

import android.content.Context;

import com.ja.adx.qiming.ad.bean.ServedAdInfo;
import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.ad.listener.SplashAdListener;

import org.json.JSONObject;

public class SplashAd {

    private final Context context;
    private SplashAdListener listener;
    private boolean mute;
    private boolean sensorDisable;

    public SplashAd(Context context) {
        this.context = context;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSensorDisable(boolean sensorDisable) {
        this.sensorDisable = sensorDisable;
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        ServedAdInfo.serve(context, slotId, new ServedAdInfo.Served() {
            @Override
            public void onServed(JSONObject entry) {
                if (listener != null) {
                    listener.onAdReceive(new SplashAdInfo(context, entry, listener));
                }
            }

            @Override
            public void onFailed(Error error) {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        });
    }
}
