/*
 * Checks the Sigmob adapters through the shared test base. Init fails with 4358 for an empty app
 * id and with -1 without params. Then splash, reward, interstitial and native slots are loaded and
 * shown, and their events are compared.
 */
package com.seldenix.ssp.multi.ad.core.custom.sigmob;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;

import org.junit.Test;

/** Sigmob wins each of its four formats at 400 (500 rated 20 % down) over YouTui's 300; its self-render ad carries its entry's icon. */
public class SigmobNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        assertEquals(asList("onFailure", "code 4358"), initWithEmptyAppId(new SigmobSDKManager(), "key"));
        assertEquals(asList("onFailure", "code -1"), initWithoutParams(new SigmobSDKManager(), "s-key"));
        start("100004", "sigmob", "s-app", "s-key", "splash", "reward", "interstitial", "native");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        // The fourth item is the icon URL taken from the Sigmob inventory entry, where Fission's
        // list has an empty string.
        assertEquals(asList("onNativeFeedAdLoad", "eCPM 400.0", "sigmob", "https://img.bars.test/sigmob-icon.png", "onAdExposed", "onAdClicked"), nativeFeed("native"));
    }
}
