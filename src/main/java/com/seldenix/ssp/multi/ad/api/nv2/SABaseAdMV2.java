/*
 * Common contract for each ad-network ad wrapper: a readiness check, eCPM returned as a string,
 * bidding win and loss notices carrying price, currency, network type and an attribute map, and
 * destroy.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;

import java.util.HashMap;

public interface SABaseAdMV2 {

    boolean isReady();

    String getEcpm();

    void notifyBiddingWin(float winPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType,
                          HashMap<String, Object> attributes);

    /**
     * The loss notice also carries a LoseReasonEnumV2 reason next to the losing price.
     */
    void notifyBiddingLose(float lossPrice, CurrencyEnumV2 currency, AdnTypeEnumV2 adnType,
                           LoseReasonEnumV2 reason, HashMap<String, Object> attributes);

    void destroy();
}
