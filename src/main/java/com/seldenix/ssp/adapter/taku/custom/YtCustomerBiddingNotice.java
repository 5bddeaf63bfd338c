/*
 * Relays the mediation's bidding outcomes to one of two targets, chosen by which constructor is
 * used: a mediation-level ad, or a notifier that wraps a base-SDK banner ad. Each constructor sets
 * only one of the two fields. Wins are reported with the cpm cast to float, CNY currency and
 * OTHER_ADN. Losses get a lose reason from the winner's network firm id and an ADN type from the
 * "adn_id" extra. The extra-info map is copied into a new HashMap before each forward.
 */
package com.seldenix.ssp.adapter.taku.custom;

import android.util.Log;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.bidding.BiddingNotifier;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATInitMediation;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards the mediation's bid win and loss notices to the wrapped ad (a mediation ad, or the
 * banner's base-SDK ad); a null ad makes both a no-op.
 */
public class YtCustomerBiddingNotice implements ATBiddingNotice {

    /**
     * Target when built from a mediation ad; stays null when built from a banner ad.
     */
    SAAllianceAdV2 saAllianceAd;
    /**
     * The banner's ad of the base SDK, reached through the same enum mapping the mediation uses.
     */
    BiddingNotifier bannerNotifier;

    protected YtCustomerBiddingNotice(SAAllianceAdV2 saAllianceAd) {
        this.saAllianceAd = saAllianceAd;
        Log.d("YtCustomerBiddingNotice", "YtCustomerBiddingNotice");
    }

    protected YtCustomerBiddingNotice(SAAllianceAd bannerAd) {
        this.bannerNotifier = new BiddingNotifier(bannerAd);
        Log.d("YtCustomerBiddingNotice", "YtCustomerBiddingNotice");
    }

    /**
     * Display notices are ignored.
     */
    @Override
    public void notifyBidDisplay(boolean isSuccess, double winPrice) {


    }

    @Override
    public void notifyBidWin(double cpm, double secondPrice, Map<String, Object> extNoticeInfo) {

        // Unlike notifyBidLoss, this does not return after the banner report; the null check below
        // still guards saAllianceAd.
        if (bannerNotifier != null) {
            bannerNotifier.reportBidWin((float) cpm, CurrencyEnumV2.CNY, AdnTypeEnumV2.OTHER_ADN, extNoticeInfo != null ? new HashMap<>(extNoticeInfo) : null);
        }
        if(saAllianceAd == null){
            return ;
        }
        saAllianceAd.notifyBiddingWin((float) cpm, CurrencyEnumV2.CNY,AdnTypeEnumV2.OTHER_ADN, extNoticeInfo != null ? new HashMap<>(extNoticeInfo) : null);
    }

    @Override
    public void notifyBidLoss(String winnerNetworkFirmId, double winnerPrice, Map<String, Object> extNoticeInfo) {

        if(saAllianceAd == null && bannerNotifier == null){
            return ;
        }

        LoseReasonEnumV2 reason = LoseReasonEnumV2.OTHER;

        // Id "2" gives LOAD_TIMEOUT, while "102" and "103" give PRICE_LOW; any other id keeps
        // OTHER. A string switch on a null id throws NullPointerException.
        switch (winnerNetworkFirmId) {
            case "2":
                reason = LoseReasonEnumV2.LOAD_TIMEOUT;
                break;
            case "103":
            case "102":
                reason = LoseReasonEnumV2.PRICE_LOW;
                break;
        }

        AdnTypeEnumV2 adnType = AdnTypeEnumV2.OTHER;
        // With -1 as the default, any id outside 1 to 4 keeps OTHER; for example, adn_id 2 gives
        // YT_BIDDING.
        int adnId = ATInitMediation.getIntFromMap(extNoticeInfo, "adn_id", -1);
        switch (adnId) {
            case 1:
                adnType = AdnTypeEnumV2.YT_NON_BIDDING;
                break;
            case 2:
                adnType = AdnTypeEnumV2.YT_BIDDING;
                break;
            case 3:
                adnType = AdnTypeEnumV2.DIRECT_ADVERTISER;
                break;
            case 4:
                adnType = AdnTypeEnumV2.OTHER_ADN;
                break;
        }

        // The banner notifier takes precedence and returns early. saAllianceAd is reached only
        // when bannerNotifier is null, so the guard above ensures it is non-null.
        if (bannerNotifier != null) {
            bannerNotifier.reportBidLose((float) winnerPrice, CurrencyEnumV2.CNY, adnType, reason, extNoticeInfo != null ? new HashMap<>(extNoticeInfo) : null);
            return;
        }
        saAllianceAd.notifyBiddingLose((float) winnerPrice, CurrencyEnumV2.CNY,adnType,reason, extNoticeInfo != null ? new HashMap<>(extNoticeInfo) : null);
    }

    /**
     * Currency in which the notify methods receive prices.
     */
    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // Both notify methods forward the received prices cast to float without rescaling, so
        // targets get values in this unit.
        return ATAdConst.CURRENCY.RMB_CENT;
    }
}
