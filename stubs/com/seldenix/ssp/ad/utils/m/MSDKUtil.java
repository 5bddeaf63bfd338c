// Stand-in for the YouTui base SDK's mediation link: config from config.json, reports appended to reports.log.
package com.seldenix.ssp.ad.utils.m;

import android.content.Context;

import com.seldenix.ssp.ad.api.IMSDKManager;
import com.seldenix.ssp.ad.core.AdServer;

import org.json.JSONObject;

import java.util.Map;

public class MSDKUtil {
    private static final IMSDKManager MANAGER = new IMSDKManager() {
        @Override
        public void getConfig(Context context, Map<String, String> params, ConfigCallBack callBack) {
            AdServer.remember(context);
            AdServer.post(() -> callBack.configStr(AdServer.read("config.json")));
        }

        @Override
        public void reportLog(Map<String, Object> data) {
            AdServer.append("reports.log", new JSONObject(data).toString());
        }
    };

    public static IMSDKManager getMSDKManager() {
        return MANAGER;
    }
}
