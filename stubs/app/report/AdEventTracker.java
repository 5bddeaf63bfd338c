// Stand-in for the QiMing SDK's video tracking reporter: each report becomes one line of the ad-server folder's reports.log.
package app.report;

import com.ja.adx.qiming.QiMingADXSDK;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import adserver.AdServer;

public class AdEventTracker {

    public void reportLoaded(List urls, int countDiff) {
        report("loaded", urls, -1, countDiff);
    }

    public void reportPrepared(List urls, int countDiff) {
        report("prepared", urls, -1, countDiff);
    }

    public void reportFirstQuartile(List urls, int position, int countDiff) {
        report("firstQuartile", urls, position, countDiff);
    }

    public void reportMidpoint(List urls, int position, int countDiff) {
        report("midpoint", urls, position, countDiff);
    }

    public void reportThirdQuartile(List urls, int position, int countDiff) {
        report("thirdQuartile", urls, position, countDiff);
    }

    public void reportComplete(List urls, int duration, int countDiff) {
        report("complete", urls, duration, countDiff);
    }

    public void reportPause(List urls, int countDiff) {
        report("pause", urls, -1, countDiff);
    }

    public void reportError(List urls, int countDiff) {
        report("error", urls, -1, countDiff);
    }

    public void reportReplay(List urls, int countDiff) {
        report("replay", urls, -1, countDiff);
    }

    /** position is the play position (the duration for complete), -1 where the report has none. */
    private void report(String event, List urls, int position, int countDiff) {
        try {
            JSONObject line = new JSONObject();
            line.put("network", "qiming");
            line.put("event", event);
            line.put("urls", new JSONArray(urls));
            line.put("position", position);
            line.put("countDiff", countDiff);
            AdServer.report(QiMingADXSDK.getInstance().getContext(), line.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
