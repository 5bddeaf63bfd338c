package com.seldenix.ssp.multi.ad.core.custom.yfan;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.seldenix.ssp.multi.ad.api.ListenerLog;
import com.seldenix.ssp.multi.ad.bean.MultiADNConfigInfo;
import com.seldenix.ssp.multi.ad.core.custom.NetworkTestBase;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** YFan wins each of its three formats at 400 (500 rated 20 % down) over YouTui's 300. */
public class YFanNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        start("100003", "yfan", "y-app", "", "splash", "reward", "interstitial");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        // an init with an app id but no init params fails rather than never answering
        ListenerLog init = new ListenerLog();
        YFanSDKManager manager = new YFanSDKManager();
        manager.initConfig("app1", null, new Gson().fromJson("{\"detailList\":[{\"partnerAppId\":\"y-app\"}]}", MultiADNConfigInfo.class));
        manager.init(RuntimeEnvironment.getApplication(), init.record(AdnPartnerBase.InitListener2.class));
        await(() -> !init.events.isEmpty());
        assertEquals(asList("onFailure"), init.events);
        // YFan's manager reports any init as done; the SDK, started with an empty app id, then serves nothing
        assertEquals(asList("onSuccess"), initWithEmptyAppId(new YFanSDKManager(), ""));
        assertEquals("eCPM 300.0", interstitial("interstitial").get(1));
    }
}
