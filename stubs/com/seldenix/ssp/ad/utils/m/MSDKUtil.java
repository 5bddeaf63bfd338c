// Stand-in for the YouTui base SDK's mediation link: config from config.json, reports appended to reports.log.
package com.seldenix.ssp.ad.utils.m;

import android.content.Context;

import com.seldenix.ssp.ad.api.IMSDKManager;

import org.json.JSONObject;

import java.util.Map;

import adserver.AdServer;

public class MSDKUtil {
    private static final IMSDKManager MANAGER = new IMSDKManager() {
        @Override
        public void getConfig(Context context, Map<String, String> params, ConfigCallBack callBack) {
            AdServer.remember(context);
            AdServer.answer(() -> callBack.configStr(AdServer.read(AdServer.context(), "config.json")));
        }

        @Override
        public void reportLog(Map<String, Object> data) {
            AdServer.report(AdServer.context(), new JSONObject(data).toString());
        }
    };

    public static IMSDKManager getMSDKManager() {
        return MANAGER;
    }
}
