// Stand-in for the YouTui base SDK's draw events.
package com.seldenix.ssp.ad.api.draw;

import android.view.View;

public interface SADrawAdInteractionListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(int code, String message);

    void onRenderSuccess(View view);
}
