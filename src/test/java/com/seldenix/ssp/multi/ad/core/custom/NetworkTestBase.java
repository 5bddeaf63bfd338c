/*
 * Base for per-network tests of the mediation SDK, with the config and inventory files in a
 * temporary folder made for each test. Before each test the folder is created and its path
 * published through the "adserver.dir" system property, which is cleared after the test. start()
 * must run before any format helper: it records the network name, writes config and inventory,
 * initialises the SDK and builds the activity and ad manager. Each format helper loads through
 * that manager, adds "eCPM <price>" to the event list, and then shows or renders and taps the ad.
 * It returns what the listeners heard and resets the shared ListenerLog, so each helper's result
 * covers only its own calls.
 */
package com.seldenix.ssp.multi.ad.core.custom;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.seldenix.ssp.multi.ad.api.ListenerLog;
import com.seldenix.ssp.multi.ad.api.NMNativeADEventListenerV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceNativeFeedAdDataV2;
import com.seldenix.ssp.multi.ad.api.YTAdInitSdkListenerV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdV2;
import com.seldenix.ssp.multi.ad.api.nativeadv2.SANativeFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;
import com.seldenix.ssp.multi.ad.bean.MultiADNConfigInfo;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * For one network: the mediation SDK called as an app calls it, with a data folder of the
 * test's own where YouTui bids 300 for each posId and the network 500 (400 after its 20 % rate)
 * from a listed slot, beside an unlisted slot of its own. Each format helper loads, shows or
 * renders, taps the ad, closes it and answers what the app's listeners heard.
 */
@RunWith(RobolectricTestRunner.class)
// The networks' SDKs keep their state for the process, as in one app: a sandbox of their own.
@Config(application = Application.class, instrumentedPackages = "adserver")
public abstract class NetworkTestBase {
    /**
     * Shared by every listener; heard() empties it after each helper, so results never carry
     * events from an earlier step.
     */
    private final ListenerLog log = new ListenerLog();
    private File dir;
    /**
     * Set by start() and used by bids() for the network's inventory key, title and icon URL, so
     * bids() called before start() would write "null" into them.
     */
    private String network;
    private Activity activity;
    private ViewGroup content;
    private SAAllianceAdV2 ad;

    @Before
    public void useDataFolder() throws Exception {
        dir = Files.createTempDirectory("adserver").toFile();
        // The path is handed on through this system property; clearing it after each test keeps a
        // later test from pointing at a removed folder.
        System.setProperty("adserver.dir", dir.getPath());
    }

    @After
    public void dropDataFolder() {
        System.clearProperty("adserver.dir");
    }

    /** Writes the config and inventory, inits the SDK, then opens the app's activity. */
    protected void start(String sdkId, String network, String appId, String appKey, String... posIds) throws Exception {
        this.network = network;
        List<String> details = new ArrayList<>();
        for (String posId : posIds) {
            // Two config entries for each posId: "<posId>-slot", which bids() lists in the
            // inventory, and "<posId>-none", which it never lists and so never fills. For example,
            // "reward" gives "reward-slot" and "reward-none".
            for (String slot : Arrays.asList(posId + "-slot", posId + "-none")) {
                // The rate is passed as the string "20" and the app id and key go in partnerAppId
                // and extInfo, for every entry alike.
                details.add("{\"partnerId\":\"" + sdkId + "\",\"mediaPosId\":\"" + posId + "\",\"partnerPosId\":\"" + slot
                        + "\",\"partnerAppId\":\"" + appId + "\",\"extInfo\":\"" + appKey + "\",\"rate\":\"20\",\"rtbTimeout\":3000}");
            }
        }
        // The whole config sits under the sdkId key, with timeouts of 3000 at both the top and
        // detail levels.
        write("config.json", "{\"" + sdkId + "\":{\"confTimeout\":3000,\"rtbTimeout\":3000,\"detailList\":[" + String.join(",", details) + "]}}");
        // The network's starting price; a test can call bids() again to change it.
        bids(500, posIds);
        SAAllianceAdSdkV2.init("app1", RuntimeEnvironment.getApplication(), new SAAllianceAdInitParamsV2.Builder().build(),
                log.record(YTAdInitSdkListenerV2.class));
        // awaitArg also stops on onError and fails there, but here init must answer true.
        assertEquals(true, awaitArg("initResult"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        ad = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(activity);
        // Throws away the init callback so the first format helper returns only its own events.
        heard();
    }

    /** YouTui bids 300 for each posId, the network the price for its listed slot with an icon (express and draw slots are express ones). */
    protected void bids(int price, String... posIds) throws Exception {
        List<String> youtui = new ArrayList<>();
        List<String> slots = new ArrayList<>();
        for (String posId : posIds) {
            youtui.add("\"" + posId + "\":{\"price\":300,\"title\":\"youtui\",\"desc\":\"d\"}");
            // The express flag is true only for posIds "express" and "draw". For example, "draw"
            // gives "draw-slot" with "express":true and an icon URL built from the network name.
            slots.add("\"" + posId + "-slot\":{\"price\":" + price + ",\"title\":\"" + network + "\",\"desc\":\"d\",\"icon\":\"https://img.bars.test/"
                    + network + "-icon.png\",\"express\":"
                    + (posId.equals("express") || posId.equals("draw")) + "}");
        }
        // Rewrites the whole inventory, so a later call replaces every price and drops any posId
        // it is not given.
        write("inventory.json", "{\"youtui\":{" + String.join(",", youtui) + "},\"" + network + "\":{" + String.join(",", slots) + "}}");
    }

    /** Inits a manager of its own from a config entry with an empty app id; answers what its listener heard. */
    protected List<String> initWithEmptyAppId(AdnPartnerBase manager, String appKey) {
        return initAlone(manager, new SAAllianceAdInitParamsV2.Builder().build(), "", appKey);
    }

    /** The same with an app id and key but no init params. */
    protected List<String> initWithoutParams(AdnPartnerBase manager, String appKey) {
        return initAlone(manager, null, "app", appKey);
    }

    private List<String> initAlone(AdnPartnerBase manager, SAAllianceAdInitParamsV2 params, String appId, String appKey) {
        // Gson builds a config that has one detail, holding just the given app id and key;
        // initConfig must run before init.
        manager.initConfig("app1", params, new Gson().fromJson("{\"detailList\":[{\"partnerAppId\":\"" + appId
                + "\",\"extInfo\":\"" + appKey + "\"}]}", MultiADNConfigInfo.class));
        manager.init(RuntimeEnvironment.getApplication(), log.record(AdnPartnerBase.PartnerInitListener.class));
        // Waits for the first partner callback. If it was onFailure, the code from its first
        // argument is added as "code N" after the callback name.
        await(() -> !log.events.isEmpty());
        if (log.args.containsKey("onFailure")) {
            log.events.add("code " + log.args.get("onFailure"));
        }
        return heard();
    }

    protected List<String> splash(String posId) {
        ad.loadSASplashAdV2(params(posId), null, 3000, log.record(SASplashAdLoadListenerV2.class));
        SASplashAdV2 splash = (SASplashAdV2) awaitArg("onSplashAdLoad");
        // Recorded as an event so the returned list shows which bid served the ad, such as 400
        // against YouTui's 300.
        log.events.add("eCPM " + splash.getECPM());
        splash.setSplashAdInteractionListener(log.record(SASplashAdInteractionListenerV2.class));
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        ad.showSplashV2(container);
        return clickThenClose(container);
    }

    protected List<String> reward(String posId) {
        ad.loadSARewardAdV2(params(posId), log.record(SARewardVideoAdLoadListenerV2.class));
        SARewardVideoAdV2 reward = (SARewardVideoAdV2) awaitArg("onRewardVideoAdLoad");
        log.events.add("eCPM " + reward.getECPM());
        reward.setRewardVideoAdInteractionListener(log.record(SARewardVideoAdInteractionListenerV2.class));
        ad.showRewardAdV2(activity);
        return clickThenClose(content);
    }

    protected List<String> interstitial(String posId) {
        ad.loadSAInterstitialAdV2(params(posId), log.record(SAInterstitialAdLoadListenerV2.class));
        SAInterstitialAdV2 interstitial = (SAInterstitialAdV2) awaitArg("onInterstitialAdLoad");
        log.events.add("eCPM " + interstitial.getECPM());
        interstitial.setInterstitialAdInteractionListener(log.record(SAInterstitialAdInteractionListenerV2.class));
        ad.showInterstitialV2(activity);
        return clickThenClose(content);
    }

    protected List<String> expressFeed(String posId) {
        ad.loadSAExpressFeedAdV2(params(posId), null, log.record(SAExpressFeedAdLoadListenerV2.class));
        SAExpressFeedAdV2 feed = ((List<SAExpressFeedAdV2>) awaitArg("onExpressFeedAdLoad")).get(0);
        log.events.add("eCPM " + feed.getECPM());
        feed.setExpressFeedAdInteractionListener(log.record(SAExpressFeedAdInteractionListenerV2.class));
        feed.render();
        // Unlike the direct SDK tests, this waits for onRenderSuccess, so a network that renders
        // asynchronously still works here.
        content.addView((View) awaitArg("onRenderSuccess"));
        return clickThenClose(content);
    }

    /** Notes the ad's title and icon URL, registers a container holding a button as the ad's view, shows it and taps the button. */
    protected List<String> nativeFeed(String posId) {
        ad.loadSANativeFeedAdV2(params(posId), log.record(SANativeFeedAdLoadListenerV2.class));
        SAAllianceNativeFeedAdDataV2 data = (SAAllianceNativeFeedAdDataV2) awaitArg("onNativeFeedAdLoad");
        log.events.add("eCPM " + data.getECPM());
        // Title and icon URL come from the serving network's inventory entry; for YouTui the title
        // is "youtui" and there is no icon.
        log.events.add(data.getTitle());
        log.events.add(data.getIconUrl());
        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        container.addView(button);
        data.registerPACAViews(activity, container, new ArrayList<>(Arrays.asList(button)), log.record(NMNativeADEventListenerV2.class));
        content.addView(container);
        button.performClick();
        return heard();
    }

    protected List<String> draw(String posId) {
        ad.loadSADrawAdV2(params(posId), log.record(SADrawAdLoadListenerV2.class));
        SADrawAdV2 draw = (SADrawAdV2) awaitArg("onDrawAdLoad");
        log.events.add("eCPM " + draw.getECPM());
        draw.setDrawAdInteractionListener(log.record(SADrawAdInteractionListenerV2.class));
        draw.render();
        content.addView((View) awaitArg("onRenderSuccess"));
        return clickThenClose(content);
    }

    private SAAllianceAdParamsV2 params(String posId) {
        SAAllianceAdParamsV2 params = new SAAllianceAdParamsV2();
        params.setPosId(posId);
        return params;
    }

    /** Taps the ad last put into the container, then its close control. */
    private List<String> clickThenClose(ViewGroup container) {
        // Takes the view tagged "close" inside the last child; the close control's parent is taken
        // to be the ad and gets the tap. If the ad has no close tag, this throws
        // NullPointerException.
        View close = container.getChildAt(container.getChildCount() - 1).findViewWithTag("close");
        ((View) close.getParent()).performClick();
        close.performClick();
        return heard();
    }

    /** What the listeners heard since the last call. */
    private List<String> heard() {
        // Copies the events before clearing, because the same log goes on recording for the next
        // step.
        List<String> heard = new ArrayList<>(log.events);
        log.events.clear();
        log.args.clear();
        return heard;
    }


    private Object awaitArg(String name) {
        // Also stops on onError, so a failed load fails at once with its code instead of waiting
        // out the 10 s limit.
        await(() -> log.args.containsKey(name) || log.args.containsKey("onError"));
        assertFalse("load failed: " + log.args.get("onError"), log.args.containsKey("onError"));
        return log.args.get(name);
    }


    private void write(String name, String text) throws Exception {
        // No mkdirs is needed because createTempDirectory already made the folder; an existing
        // file is replaced.
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
