package com.seldenix.ssp.multi.ad.core.custom.funlink;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;

import org.junit.Test;

/** FunLink wins each of its six formats (draw included) at 400 (500 rated 20 % down) over YouTui's 300. */
public class FunLinkNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        assertEquals(asList("onFailure", "code 4358"), initWithEmptyAppId(new FunLinkSDKManager(), ""));
        start("100001", "funlink", "fl-app", "", "splash", "reward", "interstitial", "express", "native", "draw");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onExpressFeedAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), expressFeed("express"));
        assertEquals(asList("onNativeFeedAdLoad", "eCPM 400.0", "funlink", "https://img.bars.test/funlink-icon.png", "onAdExposed", "onAdClicked"), nativeFeed("native"));
        assertEquals(asList("onDrawAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick"), draw("draw"));
    }
}
