// Stand-in for the QiMing SDK's install reporting: each install becomes one line of the ad-server folder's reports.log.
package install;

import com.ja.adx.qiming.QiMingADXSDK;

import org.json.JSONObject;

import adserver.AdServer;

public class InstallTracker {

    private static final InstallTracker INSTANCE = new InstallTracker();

    public static InstallTracker getInstance() {
        return INSTANCE;
    }

    public void onPackageAdded(String packageName) {
        try {
            AdServer.report(QiMingADXSDK.getInstance().getContext(),
                    new JSONObject().put("network", "qiming").put("installed", packageName).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
