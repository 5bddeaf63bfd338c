// Stand-in for the QiMing SDK's server settings: "wxAppId" of the ad-server folder's qiming.json.
package app.ads;

import com.ja.adx.qiming.AdServer;
import com.ja.adx.qiming.QiMingADXSDK;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getWxAppId() {
        return AdServer.read(QiMingADXSDK.getInstance().getContext(), "qiming.json").optString("wxAppId");
    }
}
