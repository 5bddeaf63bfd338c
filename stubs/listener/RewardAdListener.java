// Stand-in for the QiMing SDK's reward-ad listener: a close is reported through the report manager.
package listener;

import com.ja.adx.qiming.biz.entity.AdInfo;

import app.ads.ReportManager;

public class RewardAdListener implements AdListener, AdCloseListener {

    @Override
    public void reportAdClose(AdInfo adInfo, int closeType, String extraInfo) {
        if (adInfo != null) {
            ReportManager.getInstance().report(adInfo.getReportUrls(), false, "close " + closeType + " " + extraInfo);
        }
    }
}
