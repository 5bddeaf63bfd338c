// Stand-in for the YouTui base SDK's bid-loss reasons.
package com.seldenix.ssp.ad.event;

public enum LoseReasonEnum {
    OTHER, NO_SHOWING, LOAD_TIMEOUT, PRICE_LOW
}
