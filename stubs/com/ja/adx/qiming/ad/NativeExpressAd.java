// Stand-in for the QiMing SDK's native express ad loader: a listed slot answers a list of one ad.
package com.ja.adx.qiming.ad;

import android.content.Context;

import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.ja.adx.qiming.ad.bean.ServedAdInfo;
import com.ja.adx.qiming.ad.entity.AdSize;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.ad.listener.NativeExpressAdListener;

import org.json.JSONObject;

import java.util.Collections;

public class NativeExpressAd {

    private final Context context;
    private final AdSize adSize;
    private NativeExpressAdListener listener;
    private boolean mute;

    public NativeExpressAd(Context context, AdSize adSize) {
        this.context = context;
        this.adSize = adSize;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setListener(NativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        ServedAdInfo.serve(context, slotId, new ServedAdInfo.Served() {
            @Override
            public void onServed(JSONObject entry) {
                if (listener != null) {
                    listener.onAdReceive(Collections.singletonList(new NativeExpressAdInfo(context, entry, adSize, listener)));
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
