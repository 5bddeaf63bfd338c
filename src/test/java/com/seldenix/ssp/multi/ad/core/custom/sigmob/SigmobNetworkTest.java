package com.seldenix.ssp.multi.ad.core.custom.sigmob;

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

/** Sigmob wins each of its four formats at 400 (500 rated 20 % down) over YouTui's 300; its self-render ad carries its entry's icon. */
public class SigmobNetworkTest extends NetworkTestBase {

    @Test
    public void winsEachFormatShowsItAndPassesEvents() throws Exception {
        assertEquals(asList("onFailure", "code 4358"), initWithEmptyAppId(new SigmobSDKManager(), "key"));
        // an init with an app id and key but no init params fails rather than never answering
        ListenerLog init = new ListenerLog();
        SigmobSDKManager manager = new SigmobSDKManager();
        manager.initConfig("app1", null, new Gson().fromJson("{\"detailList\":[{\"partnerAppId\":\"s-app\",\"extInfo\":\"s-key\"}]}", MultiADNConfigInfo.class));
        manager.init(RuntimeEnvironment.getApplication(), init.record(AdnPartnerBase.InitListener2.class));
        await(() -> !init.events.isEmpty());
        assertEquals(asList("onFailure"), init.events);
        start("100004", "sigmob", "s-app", "s-key", "splash", "reward", "interstitial", "native");
        assertEquals(asList("onSplashAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdTimeOver"), splash("splash"));
        assertEquals(asList("onRewardVideoAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), reward("reward"));
        assertEquals(asList("onInterstitialAdLoad", "eCPM 400.0", "onAdShow", "onAdClick", "onAdDismiss"), interstitial("interstitial"));
        assertEquals(asList("onNativeFeedAdLoad", "eCPM 400.0", "sigmob", "https://img.bars.test/sigmob-icon.png", "onAdExposed", "onAdClicked"), nativeFeed("native"));
    }
}
