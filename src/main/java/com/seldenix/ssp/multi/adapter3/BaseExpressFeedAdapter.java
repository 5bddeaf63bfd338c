/*
 * Abstract base for express feed ad adapters. It adds to AdnSceneBase and SAExpressFeedAdMV2 a
 * load entry point and a listener that reports either success or a coded failure.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;

public abstract class BaseExpressFeedAdapter extends AdnSceneBase implements SAExpressFeedAdMV2 {

    public interface LoadListener {
        void onLoadFailure(int code, String msg);
        void onLoadSuccess();
    }

    public abstract void loadAd(Context context, SASceneMV2 sceneMV2);

    public abstract void setLoadListener(LoadListener loadListener);

}
