// Stand-in for the YouTui base SDK's currencies.
package com.seldenix.ssp.ad.event;

public enum CurrencyEnum {
    CNY, USD
}
