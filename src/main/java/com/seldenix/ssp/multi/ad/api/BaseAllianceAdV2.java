/*
 * Minimal ad contract that exposes its platform type and its eCPM as strings, plus a destroy
 * method that releases it.
 */
package com.seldenix.ssp.multi.ad.api;

public interface BaseAllianceAdV2 {
    String getAdPlatformType();

    String getECPM();

    void destroy();

}
