// Stand-in for the QiMing SDK's interstitial ad loader.
package com.ja.adx.qiming.ad;

import android.content.Context;

import com.ja.adx.qiming.ad.bean.ServedAdInfo;
import com.ja.adx.qiming.ad.bean.InterstitialAdInfo;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.ad.listener.InterstitialAdListener;

import org.json.JSONObject;

public class InterstitialAd {

    private final Context context;
    private InterstitialAdListener listener;
    private boolean mute;
    private boolean sensorDisable;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSensorDisable(boolean sensorDisable) {
        this.sensorDisable = sensorDisable;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        ServedAdInfo.serve(context, slotId, new ServedAdInfo.Served() {
            @Override
            public void onServed(JSONObject entry) {
                if (listener != null) {
                    listener.onAdReceive(new InterstitialAdInfo(context, entry, listener));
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
