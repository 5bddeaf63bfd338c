package com.seldenix.ssp.multi.ad.core.custom.qiming;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;

import org.junit.Test;

/** QiMing wins each of its three formats at 400 (500 rated 20 % down) over YouTui's 300. */
public class QiMingNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        assertEquals(asList("onFailure", "code 1001"), initWithEmptyAppId(new QiMingSDKManager(), ""));
        start("100005", "qiming", "q-app", "", "splash", "interstitial", "express");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdSkip"), splash("splash"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onExpressFeedAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), expressFeed("express"));
    }
}
