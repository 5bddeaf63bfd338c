/*
 * Four plain constants with no fields; OTHER is the last one.
 */
package com.seldenix.ssp.multi.ad.event;

public enum LoseReasonEnumV2 {
    /**
     * 输因
     */
    PRICE_LOW,
    LOAD_TIMEOUT,
    /**
     * 没展示
     */
    NO_SHOWING,
    OTHER
}
