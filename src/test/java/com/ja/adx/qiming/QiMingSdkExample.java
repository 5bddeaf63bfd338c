/*
 * Runs the SDK end to end under Robolectric and prints what happens instead of asserting. It
 * writes an inventory.json under the activity's files dir whose splash-1 entry matches the id
 * later given to loadAd. It then initialises the SDK and idles the main looper. Next it loads the
 * splash ad, and on receipt adds the ad's view to the on-screen container and renders it. After
 * that the landing page, the reward card and the mini-program launch are triggered in turn.
 */
package com.ja.adx.qiming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ja.adx.qiming.ad.SplashAd;
import com.ja.adx.qiming.ad.bean.SplashAdInfo;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.ad.listener.SplashAdListener;
import com.ja.adx.qiming.biz.web.AdWebActivity;
import com.ja.adx.qiming.biz.widget.RewardCardView;
import com.ja.adx.qiming.config.InitConfig;
import com.ja.adx.qiming.listener.InitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.ads.WxMiniProgramLauncher;
import listener.ClickHandler;

/**
 * How an app uses the QiMing SDK: init, a splash ad from the ad-server folder, the landing page,
 * the reward card and a mini-program launch. Run: mvn -q test -Dtest=QiMingSdkExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QiMingSdkExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File server = new File(activity.getFilesDir(), "adserver");
        server.mkdirs();
        Files.write(new File(server, "inventory.json").toPath(),
                "{\"qiming\":{\"splash-1\":{\"price\":350,\"title\":\"Bead World\",\"desc\":\"Free patterns\"}}}".getBytes());

        QiMingADXSDK.getInstance().init(activity, new InitConfig.Builder().appId("demo-app").build(), new InitListener() {
            @Override
            public void onInitFinished() {
                System.out.println("init finished, SDK " + QiMingADXSDK.getInstance().getSdkVersion());
            }

            @Override
            public void onInitFailed(Error error) {
                System.out.println("init failed: " + error);
            }
        });
        // Robolectric's main looper runs posted work only when idled, so any work init posted to
        // the main thread runs here, before the ad is requested.
        idle();

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAd splashAd = new SplashAd(activity);
        splashAd.setListener(new SplashAdListener() {
            @Override public void onAdFailed(Error error) { System.out.println("splash failed: " + error); }
            @Override public void onAdClick(SplashAdInfo adInfo) { System.out.println("splash clicked"); }
            @Override public void onAdClose(SplashAdInfo adInfo) { System.out.println("splash closed"); }
            @Override public void onAdExpose(SplashAdInfo adInfo) { System.out.println("splash shown"); }
            @Override public void onAdSkip(SplashAdInfo adInfo) { System.out.println("splash skipped"); }
            @Override public void onAdTick(long millisUntilFinished) { }

            @Override
            public void onAdReceive(SplashAdInfo adInfo) {
                System.out.println("splash received, price " + adInfo.getBidPrice());
                // The ad's view goes into the container that is the activity's content view before
                // render is called on the ad info.
                container.addView(adInfo.getSplashAdView());
                adInfo.render();
            }
        });
        splashAd.loadAd("splash-1");
        // Idling again gives the load's main-thread work a chance to run before the landing page
        // starts.
        idle();

        AdWebActivity.start(activity, "https://landing.test/bead-world");
        // Under Robolectric a started activity is only recorded, so its intent is read back from
        // the shadow and no screen opens.
        System.out.println("landing page started: " + shadowOf(activity).getNextStartedActivity());

        // The three handlers are, in order, for the exit, install action and continue-watching
        // buttons.
        RewardCardView card = new RewardCardView(activity, null, "Bead World", "Stay 5 s for the reward", "Install",
                print("exit"), print("install"), print("continue watching"));
        container.addView(card);
        // A tip of 5 shows the seconds still to watch for the reward; 0 would show the reward as
        // earned.
        card.setCountDownTip(5);

        System.out.println("mini program launched: "
                + WxMiniProgramLauncher.getInstance().launchMiniProgram("gh_demo", "pages/index", null, "splash-1"));
    }

    /**
     * Builds a click handler that prints its label, so each card button shows which one fired.
     */
    private static ClickHandler print(String what) {
        return new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                System.out.println(what);
            }
        };
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
