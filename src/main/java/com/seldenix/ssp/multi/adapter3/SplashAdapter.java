/*
 * Abstract contract for splash ad adapters, which the proxy also extends: it adds a load step with
 * a success and failure LoadListener on top of SASplashAdMV2 and the scene base.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASplashAdMV2;

public abstract class SplashAdapter extends AdnSceneBase implements SASplashAdMV2 {

    public interface LoadListener {
        void onLoadFailure(int code, String message);

        void onLoadSuccess();
    }

    @Override
    public abstract void destroy();

    @Override
    public abstract boolean isReady();

    public abstract void loadAd(SASceneMV2 scene, Context context);

    public abstract void setLoadListener(LoadListener loadListener);
}
