/*
 * Plays a local file through AdVideoView with an ad video controller. It checks which controls
 * show in each playback state, which listener calls happen, and which tracking reports land as
 * JSON lines in adserver/reports.log under the app's files dir. ShadowMediaPlayer supplies the
 * media: setup registers a duration and a prepare delay for the video's path, and the second test
 * registers an IOException for a path never written. Time moves only when idle() advances the main
 * looper clock, so preparation, playback and completion happen at known points.
 */
package com.ja.adx.qiming.video.videocontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.biz.entity.AdTrackingInfo;
import com.ja.adx.qiming.biz.entity.RewardAdData;
import com.ja.adx.qiming.biz.widget.AdVideoView;
import com.ja.adx.qiming.config.InitConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import component.AdBottomBarView;
import component.AdLoadingView;
import component.AdTopBarView;
import component.CoverView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdVideoControlViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File video = new File(app.getFilesDir(), "ad.mp4");

    private static void idle(long millis) {
        // Advances the main looper clock by the given time and runs every task that falls due,
        // which is also how the shadow media player moves preparation and playback along.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Visibility of the top bar, loading, cover and bottom bar, as 0/1 digits. */
    private static String shown(ViewGroup controller) {
        // Types are checked in a fixed order and every child of a type adds a digit. So 1001 means
        // top bar and bottom bar shown with loading and cover hidden, and a missing or repeated
        // type changes the length.
        StringBuilder shown = new StringBuilder();
        for (Class<?> type : Arrays.asList(AdTopBarView.class, AdLoadingView.class, CoverView.class, AdBottomBarView.class)) {
            for (int i = 0; i < controller.getChildCount(); i++) {
                if (type.isInstance(controller.getChildAt(i))) {
                    shown.append(controller.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0);
                }
            }
        }
        return shown.toString();
    }

    /** The SDK is initialised and an 8 s local video, prepared in 0.5 s, is at hand. */
    @Before
    public void initSdkWithVideo() throws Exception {
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("demo-app").build(), null);
        idle(0);
        // The shadow player does not decode the content; its media info below is looked up by this
        // path.
        Files.write(video.toPath(), new byte[1024]);
        // The first MediaInfo argument is the duration in ms, the second the delay before prepare
        // completes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 500));
    }

    @Test
    public void localVideoPlaysWithControlsFollowingStateAndReportsTracking() throws Exception {
        List<String> urls = Arrays.asList("http://127.0.0.1/track");
        // The anonymous subclass fills the tracking-URL fields in its instance initializer, and
        // all six share one list.
        RewardAdData ad = new RewardAdData() {{
            // the lists that a served ad's AdTrackingInfo has no counterpart for
            loadedTrackUrls = preparedTrackUrls = firstQuartileTrackUrls = midpointTrackUrls = thirdQuartileTrackUrls = replayTrackUrls = urls;
        }};
        List<String> told = new ArrayList<>();
        AbstractAdVideoController controller = new AbstractAdVideoController(app) {
        };
        controller.setupControls(null);
        controller.setAdVideoData(ad);
        controller.setOnVideoListener(new AdVideoView.AdVideoListener() {
            @Override public void onVideoPosition(int position, int duration) { }
            @Override public void onVideoReplay() { told.add("replay"); }
            @Override public void onVideoStart() { told.add("start"); }
            @Override public void onVideoPause(int position) { told.add("pause"); }
            @Override public void onVideoError() { told.add("error"); }
            @Override public void onVideoPrepared(int duration) { told.add("prepared " + duration); }
            @Override public void onVideoCompletion(int position) { told.add("completion"); }
        });
        AdVideoView videoView = new AdVideoView(app);
        videoView.setVideoController(controller);
        videoView.setUrl(video.getPath());
        // Before start only the cover is shown.
        assertEquals("0010", shown(controller));

        videoView.start();
        assertEquals("1111", shown(controller)); // preparing
        // After the 500 ms prepare delay the player reports prepared with 8000 and starts, and all
        // four controls hide.
        idle(500);
        assertEquals("0000", shown(controller)); // playing
        // Playback is now at 4500 ms. The quartile marks of 8000 ms fall at 2000, 4000 and 6000,
        // so the first two are behind it. The tap on the controller then brings back the top and
        // bottom bars.
        idle(4500);
        controller.performClick();
        assertEquals("1001", shown(controller));
        ((ViewGroup) controller.getChildAt(0)).getChildAt(0).performClick(); // the bottom bar's pause button
        idle(1000);
        videoView.start();
        // Resumed from 4500, the remaining 3500 ms end within these 4000, passing the 6000 ms mark
        // and reaching completion.
        idle(4000);
        videoView.start(); // plays again after completion
        videoView.pause();
        videoView.start();

        // Completion makes the next start report replay before start, and prepared comes once,
        // carrying the 8000 ms duration.
        assertEquals(Arrays.asList("prepared 8000", "start", "pause", "start", "completion", "replay", "start", "pause", "start"), told);
        // Only the six filled lists appear, each once and in playback order; the pauses and the
        // completion heard by the listener add no line here.
        assertEquals(Arrays.asList("loaded http://127.0.0.1/track", "prepared http://127.0.0.1/track",
                "firstQuartile http://127.0.0.1/track", "midpoint http://127.0.0.1/track",
                "thirdQuartile http://127.0.0.1/track", "replay http://127.0.0.1/track"), reports());
    }

    /** A served ad's pause, complete and error reports go to its AdTrackingInfo's URLs. */
    @Test
    public void servedAdReportsPauseCompleteAndErrorToItsTrackingUrls() throws Exception {
        // No file is written: the shadow player throws the registered IOException when this path
        // is set as the source.
        File broken = new File(app.getFilesDir(), "broken.mp4");
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("unreadable"));
        AdTrackingInfo tracking = new AdTrackingInfo.Builder()
                .setPauseUrls(Arrays.asList("http://127.0.0.1/pause"))
                .setCompleteUrls(Arrays.asList("http://127.0.0.1/complete"))
                .setErrorUrls(Arrays.asList("http://127.0.0.1/error")).build();
        // Both runs share one AdTrackingInfo whose only URLs are for pause, complete and error,
        // and both append to the same log.
        for (File file : Arrays.asList(video, broken)) {
            RewardAdData ad = new RewardAdData.Builder().setVideoUrl(file.getPath()).setTrackingInfo(tracking).build();
            DefaultAdVideoController controller = new DefaultAdVideoController(app);
            controller.setupControls(null);
            controller.setAdVideoData(ad);
            controller.setOnVideoListener(new AdVideoView.AdVideoListener() {
                @Override public void onVideoPosition(int position, int duration) { }
                @Override public void onVideoReplay() { }
                @Override public void onVideoStart() { }
                @Override public void onVideoPause(int position) { }
                @Override public void onVideoError() { }
                @Override public void onVideoPrepared(int duration) { }
                @Override public void onVideoCompletion(int position) { }
            });
            AdVideoView videoView = new AdVideoView(app);
            videoView.setVideoController(controller);
            videoView.setUrl(file.getPath());
            // For the video, 1000 ms covers the 500 ms prepare and 500 ms of play before the
            // pause, and the 8000 ms idle then outlasts the 7500 ms left, so it completes.
            videoView.start();
            idle(1000);
            videoView.pause();
            videoView.start();
            idle(8000);
        }
        // The broken file adds only its error line; pausing it after the failure reports no pause.
        assertEquals(Arrays.asList("pause http://127.0.0.1/pause", "complete http://127.0.0.1/complete",
                "error http://127.0.0.1/error"), reports());
    }

    /** Each line of reports.log as its event and (first) URL. */
    private List<String> reports() throws Exception {
        List<String> reports = new ArrayList<>();
        // Only the first URL of each report is kept, so a report naming several URLs is checked by
        // its first.
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "adserver/reports.log").toPath())) {
            JSONObject report = new JSONObject(line);
            reports.add(report.getString("event") + " " + report.getJSONArray("urls").getString(0));
        }
        return reports;
    }
}
