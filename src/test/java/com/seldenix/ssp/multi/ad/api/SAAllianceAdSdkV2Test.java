/*
 * Tests the mediation SDK the way an app calls it, with the YouTui network serving ads from files
 * in the app's "adserver" folder. Before each test, setUp writes the inventory, builds an
 * activity, creates the ad manager, initialises the SDK, and clears the init events. Each format
 * test loads through the manager and waits on the main looper until the load callback's first
 * argument appears in the ListenerLog. It then sets the interaction listener, shows or renders the
 * ad, taps the ad and its close control, and compares the ordered callback names. The remaining
 * tests cover init config, bidding notices, error codes and crash reports.
 */
package com.seldenix.ssp.multi.ad.api;

import static com.seldenix.ssp.multi.ad.api.ListenerLog.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdV2;
import com.seldenix.ssp.multi.ad.api.drawv2.SADrawAdVideoListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.expressfeedv2.SAExpressFeedAdV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.interstitialv2.SAInterstitialAdV2;
import com.seldenix.ssp.multi.ad.api.nativeadv2.SANativeFeedAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.MultiSdkManager;
import com.seldenix.ssp.multi.util.ClassAvailabilityChecker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Jobs B1-B10: the mediation SDK called as an app calls it, served by the YouTui network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SAAllianceAdSdkV2Test {
    /**
     * A single log serves every listener in a test, so callback names from load, interaction and
     * init all land in one ordered list.
     */
    private final ListenerLog log = new ListenerLog();
    /**
     * Set in setUp to the "adserver" folder inside the app's files directory; both config and
     * inventory files are written here.
     */
    private File dir;
    private Activity activity;
    private ViewGroup content;
    private SAAllianceAdV2 ad;

    @Before
    public void setUp() throws Exception {
        // The folder sits under the app's files directory, so each test reads and writes its own
        // copy of these files.
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "adserver");
        // One slot, "pos1", priced 350. Its title, image and rewardAmount are what the native and
        // reward tests later assert.
        write("inventory.json", "{\"youtui\":{\"pos1\":{\"price\":350,\"title\":\"Tea\",\"desc\":\"Green tea\","
                + "\"image\":\"https://img.test/tea.png\",\"rewardAmount\":\"10\"}}}");
        // setup() makes the activity resumed, and its content view is where every ad view in these
        // tests gets attached.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        ad = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(activity);
        // The SDK must report a successful init before any test runs; the helper also removes the
        // answer so the next init waits for a fresh one.
        assertTrue(init("app1", new SAAllianceAdInitParamsV2.Builder().build()));
        // Drops the init callback so each test's event list starts with its own load callback.
        log.events.clear();
    }

    @Test
    public void initTakesConfigFromBaseSdkAndAnswersWhetherAnyNetworkStarted() throws Exception {
        // Top-level rtbTimeout 1500 under partner "100004" with one detail for media pos "cfgPos";
        // the asserts below read these values back after a second init.
        write("config.json", "{\"100004\":{\"confTimeout\":2500,\"rtbTimeout\":1500,\"detailList\":[{\"partnerId\":\"100004\","
                + "\"mediaPosId\":\"cfgPos\",\"partnerPosId\":\"s1\",\"partnerAppId\":\"sa\",\"extInfo\":\"sk\",\"rate\":\"10\",\"rtbTimeout\":1500}]}}");
        assertTrue(init("app1", new SAAllianceAdInitParamsV2.Builder().build()));
        // The manager exposes the rtbTimeout from config.json, so the init just above must have
        // read the file written before it.
        assertEquals(1500, MultiSdkManager.getInstance().getRtbTimeout());
        assertEquals("s1", MultiSdkManager.getInstance().getAdnDetails("cfgPos").get(0).getPartnerPosId());
        // An empty app id makes init answer false, and that answer arrives through the listener
        // rather than as an exception.
        assertEquals(false, init("", new SAAllianceAdInitParamsV2.Builder().build()));
        // A network SDK whose class is there but cannot initialise counts as absent.
        assertFalse(new ClassAvailabilityChecker(BrokenSdk.class.getName()).isAvailable());
    }

    /**
     * Loading this class runs its static initialiser, which throws NumberFormatException because
     * "none" is not a number, so the class exists but cannot be initialised.
     */
    static class BrokenSdk {
        static final int VERSION = Integer.parseInt("none");
    }

    @Test
    public void aSceneCopyKeepsItsShakeSetting() {
        // newBuilder() followed by build() must carry enableShake=false across; the default value
        // would make this assert fail.
        assertFalse(new SASceneMV2.Builder().setEnableShake(false).build().newBuilder().build().isEnableShake());
    }

    @Test
    public void splashLoadsShowsInContainerAndPassesEvents() {
        // The null and 3000 are passed to the splash load along with the listener, which is the
        // only thing the test waits on.
        ad.loadSASplashAdV2(params("pos1"), null, 3000, log.record(SASplashAdLoadListenerV2.class));
        SASplashAdV2 splash = (SASplashAdV2) awaitArg("onSplashAdLoad");
        // getECPM gives the inventory price as a string of a float, so 350 comes back as "350.0".
        assertEquals("350.0", splash.getECPM());
        splash.setSplashAdInteractionListener(log.record(SASplashAdInteractionListenerV2.class));
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        // The splash is shown inside the container the test supplies, and clickThenClose then
        // takes that container's last child as the ad.
        ad.showSplashV2(container);
        clickThenClose(container);
        // ListenerLog leaves out onResourceLoad, so the list holds exactly these four calls;
        // closing a splash is reported as onAdSkip.
        assertEquals(Arrays.asList("onSplashAdLoad", "onAdShow", "onAdClick", "onAdSkip"), log.events);
    }

    @Test
    public void rewardVideoShowsOverActivityAndVerifiesRewardOnClose() {
        ad.loadSARewardAdV2(params("pos1"), log.record(SARewardVideoAdLoadListenerV2.class));
        SARewardVideoAdV2 reward = (SARewardVideoAdV2) awaitArg("onRewardVideoAdLoad");
        reward.setRewardVideoAdInteractionListener(log.record(SARewardVideoAdInteractionListenerV2.class));
        // The reward ad is shown over the activity itself, so its view ends up as the last child
        // of the content view.
        ad.showRewardAdV2(activity);
        clickThenClose(content);
        // On close, onRewardVerify must arrive before onAdClose.
        assertEquals(Arrays.asList("onRewardVideoAdLoad", "onAdShow", "onAdClick", "onRewardVerify", "onAdClose"), log.events);
        // The first argument recorded for onRewardVerify is the RewardInfoV2; its amount "10"
        // comes straight from the inventory's rewardAmount.
        RewardInfoV2 info = (RewardInfoV2) log.args.get("onRewardVerify");
        assertTrue(info.isValid());
        assertEquals("10", info.getRewardAmount());
    }

    @Test
    public void interstitialShowsOverActivityAndPassesEvents() {
        ad.loadSAInterstitialAdV2(params("pos1"), log.record(SAInterstitialAdLoadListenerV2.class));
        SAInterstitialAdV2 interstitial = (SAInterstitialAdV2) awaitArg("onInterstitialAdLoad");
        interstitial.setInterstitialAdInteractionListener(log.record(SAInterstitialAdInteractionListenerV2.class));
        ad.showInterstitialV2(activity);
        clickThenClose(content);
        assertEquals(Arrays.asList("onInterstitialAdLoad", "onAdShow", "onAdClick", "onAdDismiss"), log.events);
    }

    @Test
    public void expressFeedRendersToViewAndPassesEvents() {
        ad.loadSAExpressFeedAdV2(params("pos1"), null, log.record(SAExpressFeedAdLoadListenerV2.class));
        // The load callback passes a list of ads; the unchecked cast relies on that, and only the
        // first ad is used.
        SAExpressFeedAdV2 feed = ((List<SAExpressFeedAdV2>) awaitArg("onExpressFeedAdLoad")).get(0);
        feed.setExpressFeedAdInteractionListener(log.record(SAExpressFeedAdInteractionListenerV2.class));
        feed.render();
        // Read without waiting, so this relies on render() calling onRenderSuccess before it
        // returns; if it did not, addView would receive null and throw.
        content.addView((View) log.args.get("onRenderSuccess"));
        clickThenClose(content);
        // onAdShow is expected only after the rendered view has been attached to the content view.
        assertEquals(Arrays.asList("onExpressFeedAdLoad", "onRenderSuccess", "onAdShow", "onAdClick", "onAdClose"), log.events);
    }

    @Test
    public void nativeFeedGivesMaterialAndReportsExposureAndClicksOfRegisteredViews() {
        ad.loadSANativeFeedAdV2(params("pos1"), log.record(SANativeFeedAdLoadListenerV2.class));
        SAAllianceNativeFeedAdDataV2 data = (SAAllianceNativeFeedAdDataV2) awaitArg("onNativeFeedAdLoad");
        assertEquals("Tea", data.getTitle());
        // getImgUrl gives a list, here holding the single inventory image.
        assertEquals(Arrays.asList("https://img.test/tea.png"), data.getImgUrl());
        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        container.addView(button);
        // Passes the container as the ad's view and the button as its only clickable view;
        // exposure and clicks are then reported to the NMNativeADEventListenerV2 listener.
        data.registerPACAViews(activity, container, new ArrayList<>(Arrays.asList(button)), log.record(NMNativeADEventListenerV2.class));
        content.addView(container);
        // A tap on the registered button must reach onAdClicked, and onAdExposed must already have
        // come after the container was added.
        button.performClick();
        assertEquals(Arrays.asList("onNativeFeedAdLoad", "onAdExposed", "onAdClicked"), log.events);
    }

    @Test
    public void drawRendersToViewAndPassesEvents() {
        ad.loadSADrawAdV2(params("pos1"), log.record(SADrawAdLoadListenerV2.class));
        SADrawAdV2 draw = (SADrawAdV2) awaitArg("onDrawAdLoad");
        draw.setDrawAdInteractionListener(log.record(SADrawAdInteractionListenerV2.class));
        draw.render();
        // As with the express feed, the view is taken without waiting, so render() must report
        // success before it returns.
        View view = (View) log.args.get("onRenderSuccess");
        content.addView(view);
        view.performClick();
        assertEquals(Arrays.asList("onDrawAdLoad", "onRenderSuccess", "onAdShow", "onAdClick"), log.events);
        draw.destroy(); // listeners set after destroy are ignored, as the other calls are
        // Nothing is asserted after destroy; these calls need only return without throwing or
        // adding events.
        draw.setDrawAdInteractionListener(log.record(SADrawAdInteractionListenerV2.class));
        draw.setDrawAdVideoListener(log.record(SADrawAdVideoListenerV2.class));
    }

    @Test
    public void biddingWinAndLoseReachTheLoadedNativeAdsNetwork() {
        ad.loadSANativeFeedAdV2(params("pos1"), log.record(SANativeFeedAdLoadListenerV2.class));
        awaitArg("onNativeFeedAdLoad");
        // The win notice goes to the network that served the loaded native ad; 420f appears in the
        // log as "420.0", followed by the currency and ADN type names.
        ad.notifyBiddingWin(420f, CurrencyEnumV2.CNY, AdnTypeEnumV2.OTHER_ADN, new HashMap<>());
        assertTrue(ShadowLog.getLogsForTag("YouTuiSDK").stream().anyMatch(l -> l.msg.startsWith("bidding win price:420.0 CNY OTHER_ADN")));
        ad.notifyBiddingLose(500f, CurrencyEnumV2.CNY, AdnTypeEnumV2.OTHER_ADN, LoseReasonEnumV2.PRICE_LOW, new HashMap<>());
        assertTrue(ShadowLog.getLogsForTag("YouTuiSDK").stream().anyMatch(l -> l.msg.startsWith("bidding lose price:500.0 CNY OTHER_ADN PRICE_LOW")));
    }

    @Test
    public void missingPosIdFails4354AndNoFillFails8449() {
        // An empty posId is rejected before any request is made: onError is read without waiting,
        // so code 4354 must be delivered before the load call returns.
        ad.loadSARewardAdV2(params(""), log.record(SARewardVideoAdLoadListenerV2.class));
        assertEquals(4354, log.args.get("onError"));
        // Clears the earlier onError so that the wait below cannot be satisfied by the stale 4354.
        log.args.clear();
        ad.loadSARewardAdV2(params("unlisted"), log.record(SARewardVideoAdLoadListenerV2.class));
        // "unlisted" has no inventory entry, so the request goes out and comes back with no fill,
        // and code 8449 arrives asynchronously.
        assertEquals(8449, awaitArg("onError"));
    }

    @Test
    public void stagesAreReportedAndACaughtCrashAtTheNextInit() throws Exception {
        ad.loadSARewardAdV2(params("pos1"), log.record(SARewardVideoAdLoadListenerV2.class));
        awaitArg("onRewardVideoAdLoad");
        // An uncaught exception on a separate thread; the test expects it to show up in
        // reports.log after the following init.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        // The custom ids passed here must appear in the crash report's ext, as asserted on
        // androidid below.
        assertTrue(init("app1", new SAAllianceAdInitParamsV2.Builder().setCustomAndroidId("aid-1").setCustomOaid("oaid-1").setCustomImei("imei-1").build()));
        // Polls until the report is written; read returns "" while the file is missing, so the
        // wait runs up to the 10 s limit.
        await(() -> read("reports.log").contains("boom"));
        List<Integer> stages = new ArrayList<>();
        // reports.log holds one JSON report per line, with a "value" string that itself holds JSON
        // carrying the stage number.
        for (String line : read("reports.log").split("\n")) {
            JSONObject report = new JSONObject(line);
            stages.add(new JSONObject(report.getString("value")).getInt("stage"));
            if (report.getString("value").contains("boom")) {
                // The crash report is the line just added, and its stage must be 10.
                assertEquals(10, stages.get(stages.size() - 1).intValue());
                JSONObject ext = new JSONObject(report.getString("ext"));
                assertEquals("aid-1", ext.getString("androidid"));
                // The crash report's ext carries no "geo" entry.
                assertFalse(ext.has("geo"));
            }
        }
        // Besides the crash, the load and inits must have reported stages 1, 5 and 6, whatever
        // their order.
        assertTrue(stages.containsAll(Arrays.asList(1, 5, 6)));
    }

    private boolean init(String appId, SAAllianceAdInitParamsV2 params) {
        // The init answer arrives as the first argument of initResult, a Boolean.
        SAAllianceAdSdkV2.init(appId, RuntimeEnvironment.getApplication(), params, log.record(YTAdInitSdkListenerV2.class));
        boolean result = (Boolean) awaitArg("initResult");
        // Removed so that a later init waits for its own answer instead of returning this one at
        // once.
        log.args.remove("initResult");
        return result;
    }

    private SAAllianceAdParamsV2 params(String posId) {
        SAAllianceAdParamsV2 params = new SAAllianceAdParamsV2();
        params.setPosId(posId);
        return params;
    }

    /** Taps the ad view last put into the container, then its close control. */
    private void clickThenClose(ViewGroup container) {
        // The last child added is the ad; when it has no view tagged "close" anywhere inside it,
        // the ad sits one level down as its first child, and the cast assumes it is a ViewGroup.
        View adView = container.getChildAt(container.getChildCount() - 1);
        if (adView.findViewWithTag("close") == null) {
            adView = ((ViewGroup) adView).getChildAt(0);
        }
        // The ad is tapped before its close control, so the click event always comes ahead of the
        // close event.
        adView.performClick();
        adView.findViewWithTag("close").performClick();
    }


    /**
     * Waits on the main looper until a callback with this name has recorded a non-null first
     * argument; an argument left from an earlier call satisfies the wait at once.
     */
    private Object awaitArg(String name) {
        await(() -> log.args.containsKey(name));
        return log.args.get(name);
    }


    private void write(String name, String text) throws Exception {
        // setUp writes before the folder exists, so it is created here; Files.write replaces any
        // earlier file of the same name.
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A missing or unreadable file reads as "", so callers can keep polling until it appears.
     */
    private String read(String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
