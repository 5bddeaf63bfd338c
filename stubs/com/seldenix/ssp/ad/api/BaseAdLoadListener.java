// Stand-in for the YouTui base SDK: what every load listener of its ads answers.
package com.seldenix.ssp.ad.api;

public interface BaseAdLoadListener {
    void onResourceLoad();

    void onError(int code, String message);
}
