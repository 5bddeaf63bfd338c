// Stand-in for the YouTui base SDK's express feed events.
package com.seldenix.ssp.ad.api.expressfeed;

import android.view.View;

public interface SAExpressFeedAdInteractionListener {
    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onRenderFail(int code, String message);

    void onRenderSuccess(View view);
}
