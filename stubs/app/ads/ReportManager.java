// Stand-in for the QiMing SDK's tracking reporter: each report becomes one line of the ad-server folder's reports.log.
package app.ads;

import com.ja.adx.qiming.QiMingADXSDK;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import adserver.AdServer;

public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(List urls, boolean retry, String reportData) {
        try {
            JSONObject line = new JSONObject();
            line.put("network", "qiming");
            line.put("urls", new JSONArray(urls == null ? new java.util.ArrayList() : urls));
            line.put("retry", retry);
            line.put("data", reportData);
            AdServer.report(QiMingADXSDK.getInstance().getContext(), line.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
