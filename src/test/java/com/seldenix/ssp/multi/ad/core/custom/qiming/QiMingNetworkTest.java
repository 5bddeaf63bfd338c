package com.seldenix.ssp.multi.ad.core.custom.qiming;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.seldenix.ssp.multi.ad.api.ListenerLog;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;
import com.seldenix.ssp.multi.ad.bean.MultiADNConfigInfo;
import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** QiMing wins each of its three formats at 400 (500 rated 20 % down) over YouTui's 300. */
public class QiMingNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        assertEquals(asList("onFailure", "code 1001"), initWithEmptyAppId(new QiMingSDKManager(), ""));
        // an init with an app id but no init params fails rather than never answering
        ListenerLog init = new ListenerLog();
        QiMingSDKManager manager = new QiMingSDKManager();
        manager.initConfig("app1", null, new Gson().fromJson("{\"detailList\":[{\"partnerAppId\":\"q-app\"}]}", MultiADNConfigInfo.class));
        manager.init(RuntimeEnvironment.getApplication(), init.record(AdnPartnerBase.InitListener2.class));
        await(() -> !init.events.isEmpty());
        assertEquals(asList("onFailure"), init.events);
        start("100005", "qiming", "q-app", "", "splash", "interstitial", "express");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdSkip"), splash("splash"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onExpressFeedAdLoad", "eCPM 400.0", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), expressFeed("express"));
    }

    /** The app shows its loaded splash and interstitial again in a recreated activity while the first showing still holds their views: each showing that fails is reported. */
    @Test
    public void showingAgainInARecreatedActivityReportsTheFailure() throws Exception {
        start("100005", "qiming", "q-app", "", "splash", "interstitial");
        ListenerLog log = new ListenerLog();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        SAAllianceAdV2 ad = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(first);
        SAAllianceAdParamsV2 params = new SAAllianceAdParamsV2();
        params.setPosId("splash");
        ad.loadSASplashAdV2(params, null, 3000, log.record(SASplashAdLoadListenerV2.class));
        await(() -> log.args.containsKey("onSplashAdLoad"));
        ((SASplashAdV2) log.args.get("onSplashAdLoad")).setSplashAdInteractionListener(log.record(SASplashAdInteractionListenerV2.class));
        ad.showSplashV2(new FrameLayout(first));
        ad.showSplashV2(new FrameLayout(second));
        params.setPosId("interstitial");
        ad.loadSAInterstitialAdV2(params, log.record(SAInterstitialAdLoadListenerV2.class));
        await(() -> log.args.containsKey("onInterstitialAdLoad"));
        ((SAInterstitialAdV2) log.args.get("onInterstitialAdLoad")).setInterstitialAdInteractionListener(log.record(SAInterstitialAdInteractionListenerV2.class));
        ad.showInterstitialV2(first);
        ad.showInterstitialV2(second);
        // a splash that fails to show is closed for the app (onAdTimeOver)
        assertEquals(asList("onSplashAdLoad", "onAdShow", "onAdTimeOver", "onInterstitialAdLoad", "onAdShow", "onAdError"), log.events);
    }
}
