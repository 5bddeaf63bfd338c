// Stand-in for the YouTui base SDK's mediation link (config and reports).
package com.seldenix.ssp.ad.api;

import android.content.Context;

import java.util.Map;

public interface IMSDKManager {
    void getConfig(Context context, Map<String, String> params, ConfigCallBack callBack);

    void reportLog(Map<String, Object> data);

    interface ConfigCallBack {
        void configStr(String json);
    }
}
