/*
 * Two plain constants, CNY and USD, with no fields or methods.
 */
package com.seldenix.ssp.multi.ad.event;

public enum CurrencyEnumV2 {
    /**
     * 竞价货币单位
     */
    CNY,
    USD
}
