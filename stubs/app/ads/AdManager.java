// Stand-in for the QiMing SDK's ad settings: button texts from the ad-server folder's qiming.json
// ("textByType" / "textById": key to slot type to text) and the notification-permission flag.
package app.ads;

import com.ja.adx.qiming.QiMingADXSDK;

import org.json.JSONObject;

import adserver.AdServer;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private boolean notificationPermissionRequested;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public String getTextByType(String type, String slotType) {
        return text("textByType", type, slotType);
    }

    public String getTextById(String id, String slotType) {
        return text("textById", id, slotType);
    }

    private String text(String table, String key, String slotType) {
        JSONObject texts = AdServer.json(QiMingADXSDK.getInstance().getContext(), "qiming.json").optJSONObject(table);
        JSONObject bySlot = texts == null ? null : texts.optJSONObject(key);
        return bySlot == null ? null : bySlot.optString(slotType, null);
    }

    public void setNotificationPermissionRequested(boolean requested) {
        this.notificationPermissionRequested = requested;
    }
}
