package com.seldenix.ssp.multi.ad.core.custom.yfan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;

import org.junit.Test;

/** YFan wins each of its three formats at 400 (500 rated 20 % down) over YouTui's 300. */
public class YFanNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        start("100003", "yfan", "y-app", "", "splash", "reward", "interstitial");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onFailure", "code 4358"), initWithoutParams(new YFanSDKManager(), ""));
        // YFan's manager reports any init as done; the SDK, started with an empty app id, then serves nothing
        assertEquals(asList("onSuccess"), initWithEmptyAppId(new YFanSDKManager(), ""));
        assertEquals("eCPM 300.0", interstitial("interstitial").get(1));
    }
}
