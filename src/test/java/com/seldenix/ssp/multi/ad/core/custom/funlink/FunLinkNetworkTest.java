/*
 * Checks the FunLink adapters through the shared test base. Two init failures are checked before
 * start. Then each of six slots is loaded and shown, and its events are compared in order.
 * Afterwards an interstitial adapter and a reward adapter share one slot description and are each
 * loaded twice with two partner slot ids. The log must then hold two successes followed by two
 * failures.
 */
package com.seldenix.ssp.multi.ad.core.custom.funlink;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.seldenix.ssp.multi.ad.api.ListenerLog;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;
import com.seldenix.ssp.multi.adapter3.InterstitialAdBase;
import com.seldenix.ssp.multi.adapter3.RewardAdBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * FunLink wins each of its six formats (draw included) at 400 (500 rated 20 % down) over YouTui's 300.
 * Init without init params fails with -1; an interstitial or reward adapter loaded again reports that load's failure.
 */
public class FunLinkNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        // An empty app id fails with code 4358, the same code the Sigmob and YFan tests expect.
        assertEquals(asList("onFailure", "code 4358"), initWithEmptyAppId(new FunLinkSDKManager(), ""));
        // before start: once the SDK is initialised, init rightly succeeds without params
        assertEquals(asList("onFailure", "code -1"), initWithoutParams(new FunLinkSDKManager(), ""));
        // The fourth argument is empty here, where the Fission and Sigmob tests pass a token or
        // key.
        start("100001", "funlink", "fl-app", "", "splash", "reward", "interstitial", "express", "native", "draw");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onExpressFeedAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), expressFeed("express"));
        assertEquals(asList("onNativeFeedAdLoad", "eCPM 400.0", "funlink", "https://img.bars.test/funlink-icon.png", "onAdExposed", "onAdClicked"), nativeFeed("native"));
        assertEquals(asList("onDrawAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick"), draw("draw"));

        ListenerLog log = new ListenerLog();
        // loadAd takes an Activity for these two formats, so a Robolectric activity is built and
        // taken through setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both adapters hold this one object, so setting the partner slot id in the loop changes
        // what each of them loads.
        ADNDetailInfo slot = new ADNDetailInfo();
        FunLinkInterstitialAdAdapter interstitial = new FunLinkInterstitialAdAdapter();
        FunLinkRewardVideoAdapter video = new FunLinkRewardVideoAdapter();
        interstitial.setAdnDetailInfo(slot);
        video.setAdnDetailInfo(slot);
        interstitial.setLoadListener(log.record(InterstitialAdBase.InterstitialLoadListener.class));
        video.setLoadListener(log.record(RewardAdBase.RewardLoadListener.class));
        // Both passes reuse the same adapter objects, so the second pass shows whether a fresh
        // load reports its own outcome rather than the first pass's success.
        for (String posId : asList("reward-slot", "reward-none")) {
            slot.setPartnerPosId(posId);
            interstitial.loadAd(activity, new SASceneMV2.Builder().build());
            video.loadAd(activity, new SASceneMV2.Builder().build());
            // Each pass expects one callback per adapter. After the first pass the log holds 2
            // events, so the second pass waits for 4. heard is fixed here so the lambda can
            // capture it.
            int heard = log.events.size() + 2;
            await(() -> log.events.size() == heard);
        }
        assertEquals(asList("onLoadSuccess", "onLoadSuccess", "onLoadFail", "onLoadFail"), log.events);
    }
}
