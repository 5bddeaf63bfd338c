// Stand-in for the FunLink ad SDK's splash callbacks.
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewSpreadListener {
    void onAdFailed(YdError error);

    void onAdDisplay();

    void onAdClose();

    void onAdClick(String url);
}
