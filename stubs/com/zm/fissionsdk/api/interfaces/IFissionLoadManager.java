// Stand-in for the Fission ad SDK's ad loader and its load callbacks.
package com.zm.fissionsdk.api.interfaces;

import com.zm.fissionsdk.api.FissionSlot;

import java.util.List;

public interface IFissionLoadManager {
    void loadSplash(FissionSlot slot, SplashLoadListener listener);

    void loadDraw(FissionSlot slot, DrawLoadListener listener);

    void loadInterstitial(FissionSlot slot, InterstitialLoadListener listener);

    void loadNative(FissionSlot slot, NativeLoadListener listener);

    void loadRewardVideo(FissionSlot slot, RewardVideoLoadListener listener);

    interface SplashLoadListener {
        void onError(int code, String msg);

        void onLoad(List<IFissionSplash> list);

        void onMaterialCacheFailed(int code, String msg);

        void onMaterialCached();
    }

    interface DrawLoadListener {
        void onError(int code, String msg);

        void onLoad(List<IFissionDraw> list);
    }

    interface InterstitialLoadListener {
        void onError(int code, String msg);

        void onLoad(List<IFissionInterstitial> list);

        void onMaterialCacheFailed(int code, String msg);

        void onMaterialCached();
    }

    interface NativeLoadListener {
        void onError(int code, String msg);

        void onLoad(List<IFissionNative> list);
    }

    interface RewardVideoLoadListener {
        void onError(int code, String msg);

        void onLoad(List<IFissionRewardVideo> list);

        void onMaterialCacheFailed(int code, String msg);

        void onMaterialCached();
    }
}
