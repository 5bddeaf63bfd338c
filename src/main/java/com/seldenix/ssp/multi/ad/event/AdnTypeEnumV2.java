/*
 * Five plain constants for ad network kinds, with no fields or methods.
 */
package com.seldenix.ssp.multi.ad.event;

public enum AdnTypeEnumV2 {
    YT_NON_BIDDING,
    YT_BIDDING,

    OTHER_ADN,
    DIRECT_ADVERTISER,
    OTHER
}
