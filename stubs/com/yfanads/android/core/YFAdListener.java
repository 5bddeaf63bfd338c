// Stand-in for the YFan ad SDK's callbacks common to its formats.
package com.yfanads.android.core;

import com.yfanads.android.model.YFAdError;

public interface YFAdListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdClicked();

    void onAdClosed();

    void onAdExposure();

    void onAdRenderFailed();
}
