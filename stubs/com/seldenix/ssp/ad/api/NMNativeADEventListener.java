// Stand-in for the YouTui base SDK's native ad events.
package com.seldenix.ssp.ad.api;

public interface NMNativeADEventListener {
    void onAdClicked();

    void onAdExposed();
}
