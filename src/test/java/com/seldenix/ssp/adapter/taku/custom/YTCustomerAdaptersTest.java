/*
 * Runs each custom adapter class in this package under TakuHost, which loads or bids with app_id
 * and slot_id. TakuHost then shows, clicks and closes the ad, and records every listener call as a
 * string. setUp stores an inventory with one slot, s1, priced 250, so loads of s1 succeed and any
 * other slot ends in a load error. The expected event lists fix both the order of calls and how
 * each bid price is written.
 */
package com.seldenix.ssp.adapter.taku.custom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.seldenix.ssp.adapter.taku.example.TakuHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YTCustomerAdaptersTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // s1 is the only slot; its price 250 is the source of every bid price asserted below.
        TakuHost.writeInventory(RuntimeEnvironment.getApplication(),
                "{\"youtui\": {\"s1\": {\"price\": 250, \"title\": \"Bead Shop\", \"desc\": \"New colours\"}}}");
        // A plain activity whose content view receives the splash container, banner and native
        // views that TakuHost adds.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private TakuHost host(String adapter) throws Exception {
        // TakuHost creates the adapter from this full class name and wires its listeners to
        // recorders.
        return new TakuHost(activity, "com.seldenix.ssp.adapter.taku.custom." + adapter);
    }

    /**
     * Returns the first message under the SDK's log tag that starts with prefix, or null.
     */
    private static String sdkLog(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouTuiSDK")) {
            if (item.msg.startsWith(prefix)) return item.msg;
        }
        return null;
    }

    @Test
    public void splashBidsInCentsAndPassesShowClickDismiss() throws Exception {
        // Splash bids 250 in cents ("RMB_CENT"), while reward, banner and native report 2.5, that
        // is 250 / 100.
        TakuHost host = host("YTCustomerSplashAdapter").load("s1", true).show().click().close();
        assertEquals(asList("onC2SBiddingResultWithCache price 250.0 RMB_CENT", "onSplashAdShow", "onSplashAdClicked", "onSplashAdDismiss"), host.events);
    }

    @Test
    public void interstitialLoadsAndPassesShowClickClose() throws Exception {
        TakuHost host = host("YTCustomerInterstitialAdapter").load("s1", false).show().click().close();
        assertEquals(asList("onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClicked", "onInterstitialAdClose"), host.events);
    }

    @Test
    public void rewardBidsInYuanAndRewardsOnClose() throws Exception {
        // No click here; onReward must arrive between play start and close.
        TakuHost host = host("YTCustomerRewardAdapter").load("s1", true).show().close();
        assertEquals(asList("onC2SBiddingResultWithCache price 2.5 RMB", "onRewardedVideoAdPlayStart", "onReward", "onRewardedVideoAdClosed"), host.events);
    }

    @Test
    public void bannerBidsShowsAndItsWinNoticeReachesTheBaseSdkAd() throws Exception {
        TakuHost host = host("YTCustomerBannerAdapter").load("s1", true).show().click().close();
        assertEquals(asList("onC2SBiddingResultWithCache price 2.5 RMB", "onBannerAdShow", "onBannerAdClicked", "onBannerAdClose"), host.events);
        // Sends a win with price 300 and second price 250 through the notice in the recorded
        // bidding result; the SDK log must show 300.
        host.biddingResult.biddingNotice.notifyBidWin(300, 250, null);
        assertEquals("bidding win price:300.0 CNY OTHER_ADN null", sdkLog("bidding win"));
    }

    @Test
    public void nativeExpressRendersBeforeLoadedAndPassesImpressionClickDislike() throws Exception {
        // The extra pair unit_type=1 is added to the server map; with it the native ad comes back
        // as express, on a plain load.
        TakuHost host = host("YTCustomerNativeAdapter").load("s1", false, "unit_type", "1");
        assertTrue(host.nativeAd.isNativeExpress() && host.nativeAd.isValid());
        host.show().click().close();
        assertEquals(asList("onAdCacheLoaded", "onAdImpressed", "onAdClicked", "onAdDislikeButtonClick"), host.events);
    }

    @Test
    public void nativeSelfRenderBidsWithTheAdAndCountsTheHostsViews() throws Exception {
        // Without unit_type the ad is self-render; TakuHost lays out a TextView of title and
        // description and registers it as the click view.
        TakuHost host = host("YTCustomerNativeAdapter").load("s1", true);
        assertFalse(host.nativeAd.isNativeExpress());
        assertEquals("Bead Shop", host.nativeAd.getTitle());
        host.show().click();
        // Only impression and click are driven for self-render, so no close event is expected.
        assertEquals(asList("onC2SBiddingResultWithCache price 2.5 RMB", "onAdImpressed", "onAdClicked"), host.events);
    }

    @Test
    public void lossNoticeFromTheHostReachesTheAd() throws Exception {
        TakuHost host = host("YTCustomerRewardAdapter").load("s1", true);
        // Reports a loss to winner "2" at price 300 with an extra map, all of which must appear in
        // the SDK's loss log line.
        host.biddingResult.biddingNotice.notifyBidLoss("2", 300, Collections.singletonMap("adn_id", "2"));
        assertEquals("bidding lose price:300.0 CNY YT_BIDDING LOAD_TIMEOUT {adn_id=2}", sdkLog("bidding lose"));
    }

    @Test
    public void unlistedSlotEndsInLoadError() throws Exception {
        // The load waits for one event; only that single event's prefix is checked, leaving the
        // rest of the error message free.
        TakuHost host = host("YTCustomerSplashAdapter").load("unlisted", false);
        assertEquals(1, host.events.size());
        assertTrue(host.events.get(0), host.events.get(0).startsWith("onAdLoadError [8449,"));
    }
}
