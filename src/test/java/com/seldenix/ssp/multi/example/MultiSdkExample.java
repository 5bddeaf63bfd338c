/*
 * Drives the mediation SDK end to end under Robolectric. It writes a mediation config and an ad
 * inventory into the app's files folder, inits, and then loads a reward video and shows it from
 * inside the load callback. If nothing else ends the reward, it clicks the close control. It then
 * loads a splash, shows it the same way, taps and closes it, and prints how many lines reports.log
 * holds. One shared AtomicReference is cleared before each phase and set by the callbacks, and
 * loopUntil pumps the main looper until it is set or the awaited view appears. Nothing is
 * asserted; the outcome is printed.
 */
package com.seldenix.ssp.multi.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.rewardv2.SARewardVideoAdV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;
import com.seldenix.ssp.multi.ad.bean.RewardInfoV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The mediation SDK called as an app calls it: init with an app id, then load and show a reward
 * video and a splash ad. Run with: mvn -q test -Dtest=MultiSdkExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiSdkExample {

    @Test
    public void run() throws Exception {
        // Robolectric's application gives a real files folder for the SDKs to read from.
        Application app = RuntimeEnvironment.getApplication();
        // The base SDK's data folder plays the ad server: the mediation config (a Fission slot
        // beside YouTui for "reward1", rated 20% down) and the ads each network has to give.
        File dir = new File(app.getFilesDir(), "adserver");
        // AdServer.dir uses the adserver.dir system property when set; only without it does the
        // server read this files-folder path.
        dir.mkdirs();
        // Partner id 100002 matches the id the Fission test starts with, and f-app and f-token are
        // the app id and token passed there.
        write(dir, "config.json", "{\"100002\": {\"confTimeout\": 3000, \"rtbTimeout\": 2000, \"detailList\": [{\"partnerId\": \"100002\","
                + " \"mediaPosId\": \"reward1\", \"partnerPosId\": \"f-reward1\", \"partnerAppId\": \"f-app\", \"extInfo\": \"f-token\","
                + " \"rate\": \"20\", \"rtbTimeout\": 2000, \"posType\": 6}]}}");
        // By the rating the network tests show (500 becomes 400), Fission's 300 drops to 240, so
        // YouTui's 350 is the higher bid for reward1.
        write(dir, "inventory.json", "{\"youtui\": {"
                + "\"reward1\": {\"price\": 350, \"title\": \"Garden Quest\", \"desc\": \"Watch to earn 10 beads\", \"rewardName\": \"bead\", \"rewardAmount\": \"10\"},"
                + "\"splash1\": {\"price\": 120, \"title\": \"Bead Shop\", \"desc\": \"New colours every week\"}},"
                + " \"fission\": {\"f-reward1\": {\"price\": 300, \"title\": \"Puzzle Time\", \"desc\": \"A quick puzzle\"}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content view is where overlays and the close control are searched for.
        ViewGroup content = activity.findViewById(android.R.id.content);

        // Holds a Boolean after init, then an Integer error code or a String outcome in later
        // phases, hence the Object type.
        AtomicReference<Object> result = new AtomicReference<>();
        // Either outcome of init ends the wait, since only non-null is checked.
        SAAllianceAdSdkV2.init("demo-app", app, new SAAllianceAdInitParamsV2.Builder().build(), (success, msg) -> {
            print("init: " + success + " " + msg);
            result.set(success);
        });
        loopUntil(() -> result.get() != null);

        // One SAAllianceAdV2 serves both the reward and the splash phase.
        SAAllianceAdV2 ad = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(activity);
        SAAllianceAdParamsV2 rewardParams = new SAAllianceAdParamsV2();
        rewardParams.setPosId("reward1");
        // Cleared so the init result cannot end the reward wait at once.
        result.set(null);
        ad.loadSARewardAdV2(rewardParams, new SARewardVideoAdLoadListenerV2() {
            @Override
            public void onRewardVideoAdLoad(SARewardVideoAdV2 reward) {
                print("reward loaded, eCPM " + reward.getECPM());
                reward.setRewardVideoAdInteractionListener(new SARewardVideoAdInteractionListenerV2() {
                    @Override public void onAdShow() { print("reward shown"); }
                    @Override public void onAdClick() { print("reward clicked"); }
                    @Override public void onAdClose() { print("reward closed"); result.set("closed"); }
                    @Override public void onVideoComplete() { print("reward video complete"); }
                    @Override public void onVideoError() { print("reward video error"); }
                    @Override public void onRewardVerify(RewardInfoV2 info) {
                        print("reward verified: " + info.isValid() + ", " + info.getRewardAmount() + " " + info.getRewardName());
                    }
                });
                // Shown from inside the load callback, so the show happens as soon as the ad
                // arrives.
                ad.showRewardAdV2(activity);
            }
            @Override public void onResourceLoad() { }
            // Storing the code ends the wait and skips the close-click step.
            @Override public void onError(int code, String message) { print("reward error " + code + " " + message); result.set(code); }
        });
        // Stops when the creative's close control, tagged "close", appears in the content, or when
        // an error or close has set the result.
        loopUntil(() -> content.findViewWithTag("close") != null || result.get() != null);
        if (result.get() == null) {
            print("the user closes the reward video");
            // The close control takes the creative out of its parent and runs its close action,
            // which should reach onAdClose.
            content.findViewWithTag("close").performClick();
        }

        SAAllianceAdParamsV2 splashParams = new SAAllianceAdParamsV2();
        splashParams.setPosId("splash1");
        FrameLayout splashContainer = new FrameLayout(activity);
        // Attached to the activity's content so a creative put into the container is on the
        // window, where AdServer.whenShown fires its exposure.
        content.addView(splashContainer);
        // Cleared so the reward's "closed" value cannot end the splash wait.
        result.set(null);
        ad.loadSASplashAdV2(splashParams, splashContainer, 3000, new SASplashAdLoadListenerV2() {
            @Override
            public void onSplashAdLoad(SASplashAdV2 splash) {
                print("splash loaded, eCPM " + splash.getECPM());
                splash.setSplashAdInteractionListener(new SASplashAdInteractionListenerV2() {
                    @Override public void onAdShow() { print("splash shown"); }
                    @Override public void onAdClick() { print("splash clicked"); }
                    @Override public void onAdSkip() { print("splash skipped"); result.set("skipped"); }
                    @Override public void onAdTimeOver() { print("splash time over"); result.set("over"); }
                });
                ad.showSplashV2(splashContainer);
            }
            @Override public void onTimeOut() { print("splash timed out"); }
            @Override public void onResourceLoad() { }
            @Override public void onError(int code, String message) { print("splash error " + code + " " + message); result.set(code); }
        });
        // Stops when the container gets a child view, or when an error, skip or time-over has set
        // the result.
        loopUntil(() -> splashContainer.getChildCount() > 0 || result.get() != null);
        if (result.get() == null) {
            print("the user taps the splash, then skips it");
            // Child 0 is taken as the creative: its click is the tap, then its close control ends
            // the splash.
            splashContainer.getChildAt(0).performClick();
            splashContainer.findViewWithTag("close").performClick();
        }
        // String.split drops trailing empty strings, so "a\nb\n" counts as 2 reports.
        print("reports.log: " + new String(Files.readAllBytes(new File(dir, "reports.log").toPath()), StandardCharsets.UTF_8).split("\n").length + " reports");
    }

    /**
     * The "[example]" prefix makes these lines easy to pick out of the test output.
     */
    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    /** What the app's main thread does anyway: run its queued messages until the answer is there. */
    private static void loopUntil(BooleanSupplier done) throws InterruptedException {
        // Ten-second deadline; when it passes, the loop ends without failing and the run carries
        // on.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs every message queued on the main looper, which is where AdServer.answer posts
            // each answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Files.write with no options creates the file or truncates an existing one, so each run
     * starts from this text.
     */
    private static void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
