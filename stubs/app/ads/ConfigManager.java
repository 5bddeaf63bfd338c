// Stand-in for the QiMing SDK's server settings: "wxAppId" of the ad-server folder's qiming.json.
package app.ads;

import com.ja.adx.qiming.QiMingADXSDK;

import adserver.AdServer;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return AdServer.json(QiMingADXSDK.getInstance().getContext(), "qiming.json").optString("wxAppId");
    }
}
