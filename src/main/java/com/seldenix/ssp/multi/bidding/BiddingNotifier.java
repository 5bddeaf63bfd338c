/*
 * Each report starts from fixed defaults: CNY currency, OTHER network type and, for losses, OTHER
 * reason. A default is replaced only on an exact match with a V2 constant, so null or unmapped
 * inputs pass the defaults on. Prices and extendParams go through untouched, and when ad is null
 * both calls do nothing.
 */
package com.seldenix.ssp.multi.bidding;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;

import java.util.HashMap;

/**
 * Passes bidding win and lose results to the wrapped ad, converting the V2 enums to the SDK's own enums.
 */
public class BiddingNotifier {
    /**
     * May be null; each report checks it before forwarding.
     */
    public SAAllianceAd ad;

    public BiddingNotifier(SAAllianceAd ad) {
        this.ad = ad;
    }


    /**
     * Reporting winning bid
     *
     * @param winPrice       Winning bid price
     * @param winBiddingType Winning bid method
     * @param winCurrencyEnum Currency type
     */
    public void reportBidWin(float winPrice, CurrencyEnumV2 winCurrencyEnum,
                             AdnTypeEnumV2 winBiddingType,
                             HashMap<String, Object> extendParams) {
        if (ad != null) {
            // Only USD changes the currency, so a null winCurrencyEnum is sent as CNY.
            CurrencyEnum currencyEnum = CurrencyEnum.CNY;
            AdnTypeEnum adnTypeEnum = AdnTypeEnum.OTHER;
            if (winCurrencyEnum == CurrencyEnumV2.USD) {
                currencyEnum = CurrencyEnum.USD;
            }
            // Four V2 types map by name; any other value, including null, stays OTHER.
            if (winBiddingType == AdnTypeEnumV2.YT_BIDDING) {
                adnTypeEnum = AdnTypeEnum.YT_BIDDING;
            } else if (winBiddingType == AdnTypeEnumV2.OTHER_ADN) {
                adnTypeEnum = AdnTypeEnum.OTHER_ADN;
            } else if (winBiddingType == AdnTypeEnumV2.YT_NON_BIDDING) {
                adnTypeEnum = AdnTypeEnum.YT_NON_BIDDING;
            } else if (winBiddingType == AdnTypeEnumV2.DIRECT_ADVERTISER) {
                adnTypeEnum = AdnTypeEnum.DIRECT_ADVERTISER;
            }
            // winPrice is forwarded as given, with no currency conversion.
            ad.notifyBiddingWin(winPrice, currencyEnum, adnTypeEnum, extendParams);
        }
    }

    /**
     * Reporting bidding failure
     *
     * @param failPrice         Failed bid price
     * @param failCurrencyEnum  Currency type
     * @param failBiddingType   The method by which the bid was lost
     * @param failBiddingReason Reasons for losing bids
     */
    public void reportBidLose(float failPrice, CurrencyEnumV2 failCurrencyEnum,
                              AdnTypeEnumV2 failBiddingType,
                              LoseReasonEnumV2 failBiddingReason,
                              HashMap<String, Object> extendParams) {
        if (ad != null){
            CurrencyEnum currencyEnum = CurrencyEnum.CNY;
            AdnTypeEnum adnTypeEnum = AdnTypeEnum.OTHER;
            // Remains OTHER unless one of the three mapped reasons matches.
            LoseReasonEnum loseReasonEnum = LoseReasonEnum.OTHER;
            if (failCurrencyEnum == CurrencyEnumV2.USD) {
                currencyEnum = CurrencyEnum.USD;
            }
            if (failBiddingType == AdnTypeEnumV2.YT_BIDDING) {
                adnTypeEnum = AdnTypeEnum.YT_BIDDING;
            } else if (failBiddingType == AdnTypeEnumV2.OTHER_ADN) {
                adnTypeEnum = AdnTypeEnum.OTHER_ADN;
            } else if (failBiddingType == AdnTypeEnumV2.YT_NON_BIDDING) {
                adnTypeEnum = AdnTypeEnum.YT_NON_BIDDING;
            } else if (failBiddingType == AdnTypeEnumV2.DIRECT_ADVERTISER) {
                adnTypeEnum = AdnTypeEnum.DIRECT_ADVERTISER;
            }

            // For example, PRICE_LOW maps to PRICE_LOW, while null or any unlisted reason is sent
            // as OTHER.
            if (failBiddingReason == LoseReasonEnumV2.NO_SHOWING){
                loseReasonEnum = LoseReasonEnum.NO_SHOWING;
            } else if (failBiddingReason == LoseReasonEnumV2.LOAD_TIMEOUT){
                loseReasonEnum = LoseReasonEnum.LOAD_TIMEOUT;
            } else if (failBiddingReason == LoseReasonEnumV2.PRICE_LOW){
                loseReasonEnum = LoseReasonEnum.PRICE_LOW;
            }
            // failPrice and extendParams are forwarded unchanged with the converted enums.
            ad.notifyBiddingLose(failPrice, currencyEnum, adnTypeEnum, loseReasonEnum, extendParams);
        }
    }
}
