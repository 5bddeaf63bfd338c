/*
 * Checks the QiMing adapters: init fails with code 1001 for an empty app id and -1 without params,
 * then splash, interstitial and express slots are loaded and shown with their events compared. The
 * second test loads one splash through the public API and shows it twice, in containers belonging
 * to two activities. It checks that the second showing comes out as a closing event, not as a
 * second onAdShow.
 */
package com.seldenix.ssp.multi.ad.core.custom.qiming;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.ListenerLog;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;
import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** QiMing wins each of its three formats at 400 (500 rated 20 % down) over YouTui's 300. */
public class QiMingNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        assertEquals(asList("onFailure", "code 1001"), initWithEmptyAppId(new QiMingSDKManager(), ""));
        assertEquals(asList("onFailure", "code -1"), initWithoutParams(new QiMingSDKManager(), ""));
        start("100005", "qiming", "q-app", "", "splash", "interstitial", "express");
        // QiMing's splash ends in onAdSkip, where the other networks' splash ends in onAdTimeOver.
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdSkip"), splash("splash"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onExpressFeedAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), expressFeed("express"));
    }

    /** The app shows its loaded splash again in a recreated activity while the first showing still holds its view: the showing that fails is reported. */
    @Test
    public void showingASplashAgainInARecreatedActivityReportsTheFailure() throws Exception {
        start("100005", "qiming", "q-app", "", "splash");
        ListenerLog log = new ListenerLog();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad object is created for the first activity; the second activity only supplies a
        // container.
        SAAllianceAdV2 ad = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(first);
        SAAllianceAdParamsV2 params = new SAAllianceAdParamsV2();
        params.setPosId("splash");
        // No container is passed at load time; each show call gives its own container.
        ad.loadSASplashAdV2(params, null, 3000, log.record(SASplashAdLoadListenerV2.class));
        // log.args keeps each event's argument, so the loaded SASplashAdV2 can be taken from it to
        // attach the interaction listener.
        await(() -> log.args.containsKey("onSplashAdLoad"));
        ((SASplashAdV2) log.args.get("onSplashAdLoad")).setSplashAdInteractionListener(log.record(SASplashAdInteractionListenerV2.class));
        ad.showSplashV2(new FrameLayout(first));
        // This second call runs while the first showing still has its view in the first activity's
        // container.
        ad.showSplashV2(new FrameLayout(second));
        // a splash that fails to show is closed for the app (onAdTimeOver)
        assertEquals(asList("onSplashAdLoad", "onAdShow", "onAdTimeOver"), log.events);
    }
}
