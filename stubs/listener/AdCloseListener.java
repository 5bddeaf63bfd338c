// Stand-in for the QiMing SDK's close report of a reward ad.
package listener;

import com.ja.adx.qiming.biz.entity.AdInfo;

public interface AdCloseListener {

    void reportAdClose(AdInfo adInfo, int closeType, String extraInfo);
}
