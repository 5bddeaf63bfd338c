// Stand-in for the YouTui base SDK's init callback.
package com.seldenix.ssp.ad.api;

public interface YTAdInitSdkListener {
    void initResult(boolean success, String msg);
}
