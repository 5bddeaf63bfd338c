/*
 * Abstract base for native feed ad data adapters. It pairs AdnSceneBase with SANativeFeedAdDataMV2
 * and adds loadAd plus a listener that reports load success or a failure with code and message.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;

import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;

public abstract class BaseNativeFeedAdapter extends AdnSceneBase implements SANativeFeedAdDataMV2 {

    public interface LoadListener {

        void onLoadSuccess();

        void onLoadFailure(int code, String message);
    }

    public abstract void loadAd(Context context, SASceneMV2 sceneMV2);

    public abstract void setLoadListener(LoadListener loadListener);

}
