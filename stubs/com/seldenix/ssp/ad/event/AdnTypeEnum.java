// Stand-in for the YouTui base SDK's bidder types.
package com.seldenix.ssp.ad.event;

public enum AdnTypeEnum {
    OTHER, YT_BIDDING, OTHER_ADN, YT_NON_BIDDING, DIRECT_ADVERTISER
}
