/*
 * Abstract draw ad: a subclass is given a LoadListener, then loads with a context and scene, and
 * answers isReady and destroy for SADrawAdMV2, inheriting stage logging.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SADrawAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;

public abstract class DrawAdBase extends AdnSceneBase implements SADrawAdMV2 {

    public abstract void setLoadListener(LoadListener listener);

    public abstract void loadAd(Context context, SASceneMV2 scene);

    @Override
    public abstract boolean isReady();

    @Override
    public abstract void destroy();

    public interface LoadListener {
        void onSuccess();

        void onFailure(int errCode, String errMsg);
    }
}
