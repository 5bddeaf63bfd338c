package com.ja.adx.qiming.video.videocontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.biz.entity.RewardAdData;
import com.ja.adx.qiming.biz.widget.AdVideoView;
import com.ja.adx.qiming.config.InitConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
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

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Visibility of the top bar, loading, cover and bottom bar, as 0/1 digits. */
    private static String shown(ViewGroup controller) {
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

    @Test
    public void localVideoPlaysWithControlsFollowingStateAndReportsTracking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("demo-app").build(), null);
        idle(0);
        File video = new File(app.getFilesDir(), "ad.mp4");
        Files.write(video.toPath(), new byte[1024]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 500));
        List<String> urls = Arrays.asList("http://127.0.0.1/track");
        RewardAdData ad = new RewardAdData() {{
            loadedTrackUrls = preparedTrackUrls = firstQuartileTrackUrls = midpointTrackUrls = urls;
            thirdQuartileTrackUrls = completeTrackUrls = pauseTrackUrls = replayTrackUrls = urls;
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
        assertEquals("0010", shown(controller));

        videoView.start();
        assertEquals("1111", shown(controller)); // preparing
        idle(500);
        assertEquals("0000", shown(controller)); // playing
        idle(4500);
        controller.performClick();
        assertEquals("1001", shown(controller));
        ((ViewGroup) controller.getChildAt(0)).getChildAt(0).performClick(); // the bottom bar's pause button
        idle(1000);
        videoView.start();
        idle(4000);
        videoView.start(); // plays again after completion
        videoView.pause();
        videoView.start();

        assertEquals(Arrays.asList("prepared 8000", "start", "pause", "start", "completion", "replay", "start", "pause", "start"), told);
        List<String> reports = new ArrayList<>();
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "adserver/reports.log").toPath())) {
            reports.add(new JSONObject(line).getString("event"));
        }
        assertEquals(Arrays.asList("loaded", "prepared", "firstQuartile", "midpoint", "pause", "thirdQuartile", "complete", "replay", "pause"), reports);
    }
}
