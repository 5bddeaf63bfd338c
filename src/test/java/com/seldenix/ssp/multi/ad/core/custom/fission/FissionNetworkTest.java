/*
 * Checks the Fission adapters through the shared test base. An init with an empty app id must fail
 * with code 40001. Then, after start, each of six slots is loaded and shown, and its listener
 * events are compared in order. A lowered reward bid then hands the slot back to YouTui. The
 * second test never calls start: it drives the express feed adapter alone with a bare slot
 * description, so the load fails and a later render reports a render failure.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.seldenix.ssp.multi.ad.api.ListenerLog;
import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;
import com.seldenix.ssp.multi.adapter3.BaseExpressFeedAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Fission wins each of its six formats at 400 (500 rated 20 % down) over YouTui's 300. */
public class FissionNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        // Checked before start, so no init of the SDK has yet succeeded in this test.
        assertEquals(asList("onFailure", "code 40001"), initWithEmptyAppId(new FissionSDKManager(), "token"));
        start("100002", "fission", "f-app", "f-token", "splash", "reward", "interstitial", "express", "native", "draw");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onExpressFeedAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), expressFeed("express"));
        // The fourth item is empty for Fission; the FunLink and Sigmob tests expect an icon URL in
        // the same place.
        assertEquals(asList("onNativeFeedAdLoad", "eCPM 400.0", "fission", "", "onAdExposed", "onAdClicked"), nativeFeed("native"));
        assertEquals(asList("onDrawAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick"), draw("draw"));
        // 350 rated down to 280 loses to YouTui's 300
        bids(350, "reward");
        // Item 1 of the event list is the eCPM line, so only the winner's price is checked here.
        assertEquals("eCPM 300.0", reward("reward").get(1));
    }

    /** Init without init params fails with -1; an express ad rendered after its load failed fails to render. */
    @Test
    public void failuresReachTheListeners() {
        assertEquals(asList("onFailure", "code -1"), initWithoutParams(new FissionSDKManager(), "token"));
        ListenerLog log = new ListenerLog();
        FissionNativeExpressAdAdapter feed = new FissionNativeExpressAdAdapter();
        // A new ADNDetailInfo with nothing set gives the adapter no slot to ask for, and the load
        // ends in onLoadFailure.
        feed.setAdnDetailInfo(new ADNDetailInfo());
        feed.setLoadListener(log.record(BaseExpressFeedAdapter.LoadListener.class));
        feed.loadAd(RuntimeEnvironment.getApplication(), new SASceneMV2.Builder().build());
        // Waits for the load's outcome before attaching the interaction listener, so render runs
        // only after the failure is recorded.
        await(() -> log.events.contains("onLoadFailure"));
        feed.setInteractionListener(log.record(SAExpressFeedAdMV2.InteractionListener.class));
        feed.render();
        // One ListenerLog records both listeners, so load and render events land in a single
        // ordered list.
        assertEquals(asList("onLoadFailure", "onAdRenderFailure"), log.events);
    }
}
