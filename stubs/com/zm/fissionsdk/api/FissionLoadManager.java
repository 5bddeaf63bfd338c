// Stand-in for the Fission ad SDK's ad loader: asks the ad server stand-in for the slot, answers on the main thread.
package com.zm.fissionsdk.api;

import com.zm.fissionsdk.api.interfaces.IFissionDraw;
import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionNative;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;
import com.zm.fissionsdk.api.interfaces.IFissionSplash;

import java.util.Collections;

import adserver.AdServer;

final class FissionLoadManager implements IFissionLoadManager {

    private interface Answer {
        void ad(FissionAd ad);
    }

    private interface Failure {
        void error(int code, String msg);
    }

    private static void load(FissionSlot slot, Failure failure, Answer answer) {
        AdServer.Ad ad = FissionSdk.config == null ? AdServer.notInitialised(slot.slotId)
                : AdServer.request(slot.context != null ? slot.context : FissionSdk.context, "fission", slot.slotId);
        AdServer.answer(() -> {
            if (ad.isError()) {
                failure.error(ad.error, ad.msg);
            } else {
                answer.ad(new FissionAd(ad));
            }
        });
    }

    @Override
    public void loadSplash(FissionSlot slot, SplashLoadListener listener) {
        load(slot, listener::onError, ad -> {
            listener.onLoad(Collections.<IFissionSplash>singletonList(ad));
            listener.onMaterialCached();
        });
    }

    @Override
    public void loadDraw(FissionSlot slot, DrawLoadListener listener) {
        load(slot, listener::onError, ad -> listener.onLoad(Collections.<IFissionDraw>singletonList(ad)));
    }

    @Override
    public void loadInterstitial(FissionSlot slot, InterstitialLoadListener listener) {
        load(slot, listener::onError, ad -> {
            listener.onLoad(Collections.<IFissionInterstitial>singletonList(ad));
            listener.onMaterialCached();
        });
    }

    @Override
    public void loadNative(FissionSlot slot, NativeLoadListener listener) {
        load(slot, listener::onError, ad -> listener.onLoad(Collections.<IFissionNative>singletonList(ad)));
    }

    @Override
    public void loadRewardVideo(FissionSlot slot, RewardVideoLoadListener listener) {
        load(slot, listener::onError, ad -> {
            listener.onLoad(Collections.<IFissionRewardVideo>singletonList(ad));
            listener.onMaterialCached();
        });
    }
}
