/*
 * Runs the YouTui custom adapters through a Taku-style host inside one Robolectric test. It first
 * stores an inventory of five priced slots under the "youtui" network and builds a live activity.
 * Each TakuHost session then chains load, show, click and close in that order, and every step
 * returns the host so the calls can be chained. The splash host is kept so that a later bid-loss
 * notice can go through the bidding result it captured. Finally it prints the YouTui SDK log lines
 * that the notice produced.
 */
package com.seldenix.ssp.adapter.taku.example;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * The Taku host's part, as Taku plays it for a custom network: each YouTui adapter is created by
 * its class name, loaded (or asked for a bid) with serverExtra app_id and slot_id, shown in an
 * activity, tapped and closed; the host's listeners print what they receive.
 * Run with: mvn -q test -Dtest=TakuHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TakuHostExample {
    /**
     * Adapter classes are named by this package prefix plus a simple class name, so a renamed or
     * moved adapter fails only when its host is created at run time.
     */
    private static final String ADAPTERS = "com.seldenix.ssp.adapter.taku.custom.";

    @Test
    public void run() throws Exception {
        // The inventory is keyed by network and then by slot id; every slot that a load call names
        // below is listed here except "t-unlisted", which has no entry on purpose.
        TakuHost.writeInventory(RuntimeEnvironment.getApplication(), "{\"youtui\": {"
                + "\"t-splash\": {\"price\": 120, \"title\": \"Bead Shop\", \"desc\": \"New colours every week\"},"
                + "\"t-interstitial\": {\"price\": 200, \"title\": \"Frame Store\", \"desc\": \"Frames for your patterns\"},"
                + "\"t-reward\": {\"price\": 350, \"title\": \"Garden Quest\", \"desc\": \"Watch to earn 10 beads\"},"
                + "\"t-banner\": {\"price\": 90, \"title\": \"Pegboards\", \"desc\": \"Square and round\"},"
                + "\"t-native\": {\"price\": 150, \"title\": \"Iron Paper\", \"desc\": \"Fuse your beads\"}}}");
        // setup() takes the activity through create, start and resume, so it is live enough to
        // host the ads that are shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TakuHost splash = new TakuHost(activity, ADAPTERS + "YTCustomerSplashAdapter").load("t-splash", true).show().click().close();
        new TakuHost(activity, ADAPTERS + "YTCustomerInterstitialAdapter").load("t-interstitial", false).show().click().close();
        new TakuHost(activity, ADAPTERS + "YTCustomerRewardAdapter").load("t-reward", true).show().close();
        // Trailing arguments come in key/value pairs; here "width" is paired with "320" for the
        // banner.
        new TakuHost(activity, ADAPTERS + "YTCustomerBannerAdapter").load("t-banner", true, "width", "320").show().click().close();
        new TakuHost(activity, ADAPTERS + "YTCustomerNativeAdapter").load("t-native", false, "unit_type", "1").show().click().close();
        // A second native session loads with the other flag value and is not closed, so the ad
        // stays in place at the end of the run.
        new TakuHost(activity, ADAPTERS + "YTCustomerNativeAdapter").load("t-native", true).show().click();
        // "t-unlisted" has no inventory entry, so this session only loads and goes no further in
        // the chain.
        new TakuHost(activity, ADAPTERS + "YTCustomerRewardAdapter").load("t-unlisted", false);

        System.out.println("[taku host] another network wins the splash's auction: loss notice to the ad");
        // Extra data that travels with the loss notice, holding the single key adn_id.
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("adn_id", 4);
        splash.biddingResult.biddingNotice.notifyBidLoss("102", 200, extra);
        // ShadowLog keeps every android.util.Log call made in the test; only messages beginning
        // with "bidding" come from the notice sent above.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouTuiSDK")) {
            if (item.msg.startsWith("bidding")) System.out.println("[taku host] the ad's SDK logs: " + item.msg);
        }
    }
}
