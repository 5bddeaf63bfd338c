// Stand-in for the Taku (AnyThink) host SDK: the notice through which the host tells a bid's outcome.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {

    void notifyBidDisplay(boolean isSuccess, double winPrice);

    void notifyBidWin(double cpm, double secondPrice, Map<String, Object> extNoticeInfo);

    void notifyBidLoss(String winnerNetworkFirmId, double winnerPrice, Map<String, Object> extNoticeInfo);

    ATAdConst.CURRENCY getNoticePriceCurrency();
}
