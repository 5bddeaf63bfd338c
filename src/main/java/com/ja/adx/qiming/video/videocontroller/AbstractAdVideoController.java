/*
 * Turns playback callbacks from AdVideoControlView into ad tracking reports. onPrepared reports
 * the loaded and prepared URL lists, onProgressUpdate reports the quartile bands, and completion,
 * pause, error and replay each report their own list. Every report reads the entity given to
 * setAdVideoData and is skipped while that entity or its event tracker is null, so the entity must
 * be set before playback events for them to be reported. Each report also passes the entity's
 * countDiff value.
 */
package com.ja.adx.qiming.video.videocontroller;

import android.content.Context;

import com.ja.adx.qiming.biz.entity.AdVideoEntity;

import java.util.List;

import app.report.AdEventTracker;

// AD视频控制器
public abstract class AbstractAdVideoController extends AdVideoControlView {

    /**
     * Overwritten by every progress update, zero values included, and stays 0 until the first one;
     * onCompletion reports this value rather than its position argument.
     */
    private int videoDuration;
    /** How many quartile bands (25, 50, 75 %) were reported. */
    private int quartilesReported;
    /**
     * Null until setAdVideoData is called; every callback reads its tracker and URL lists fresh,
     * so replacing it affects all later reports.
     */
    private AdVideoEntity adVideoData;

    public AbstractAdVideoController(Context context) {
        super(context);
    }

    /**
     * True only when both the entity and its tracker exist; only onPrepared uses it, and the other
     * callbacks repeat the same null checks inline.
     */
    private boolean hasAdVideoData() {
        return adVideoData != null && adVideoData.getEventTracker() != null;
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onPrepared(long duration) {
        if (!hasAdVideoData()) return;
        AdEventTracker eventTracker = adVideoData.getEventTracker();
        int countDiff = adVideoData.getCountDiff();
        List urls = adVideoData.getLoadedTrackUrls();
        // Null and empty lists are both skipped here, while the other events check only for null.
        if (null != urls && !urls.isEmpty()) {
            eventTracker.reportLoaded(urls, countDiff);
        }
        urls = adVideoData.getPreparedTrackUrls();
        if (null != urls && !urls.isEmpty()) {
            eventTracker.reportPrepared(urls, countDiff);
        }
    }

    @Override
    protected void onProgressUpdate(int position, int duration) {
        this.videoDuration = duration;
        if (position > 0 && duration > 0 && null != adVideoData && adVideoData.getEventTracker() != null) {
            // Example: position 5000 of duration 20000 gives 0.25 and reports the first quartile;
            // an update jumping from 0.1 to 0.8 reports all three bands in one call.
            float rate = position * 1f / duration;
            // Each band is reported once, lower bands first, also when an update skips past them.
            if (rate >= 0.25f && quartilesReported < 1) {
                // The band counter advances before the URL check, so a null list marks its band as
                // done and it is not tried again.
                quartilesReported = 1;
                if (adVideoData.getFirstQuartileTrackUrls() != null) {
                    adVideoData.getEventTracker().reportFirstQuartile(adVideoData.getFirstQuartileTrackUrls(), position, adVideoData.getCountDiff());
                }
            }
            if (rate >= 0.5f && quartilesReported < 2) {
                quartilesReported = 2;
                if (adVideoData.getMidpointTrackUrls() != null) {
                    adVideoData.getEventTracker().reportMidpoint(adVideoData.getMidpointTrackUrls(), position, adVideoData.getCountDiff());
                }
            }
            if (rate >= 0.75f && quartilesReported < 3) {
                quartilesReported = 3;
                if (adVideoData.getThirdQuartileTrackUrls() != null) {
                    adVideoData.getEventTracker().reportThirdQuartile(adVideoData.getThirdQuartileTrackUrls(), position, adVideoData.getCountDiff());
                }
            }
        }
    }

    @Override
    protected void onCompletion(int position) {
        // Reports the last progress duration as the completion position, so a 20000 duration is
        // sent even if playback stopped at 19950.
        if (adVideoData == null || adVideoData.getEventTracker() == null || adVideoData.getCompleteTrackUrls() == null) return;
        adVideoData.getEventTracker().reportComplete(adVideoData.getCompleteTrackUrls(), videoDuration, adVideoData.getCountDiff());
    }

    @Override
    protected void onPause(int position) {
        if (adVideoData == null || adVideoData.getEventTracker() == null || adVideoData.getPauseTrackUrls() == null) return;
        adVideoData.getEventTracker().reportPause(adVideoData.getPauseTrackUrls(), adVideoData.getCountDiff());
    }

    @Override
    protected void onError() {
        if (adVideoData == null || adVideoData.getEventTracker() == null || adVideoData.getErrorTrackUrls() == null) return;
        adVideoData.getEventTracker().reportError(adVideoData.getErrorTrackUrls(), adVideoData.getCountDiff());
    }

    @Override
    protected void onReplay() {
        if (adVideoData == null || adVideoData.getEventTracker() == null || adVideoData.getReplayTrackUrls() == null) return;
        adVideoData.getEventTracker().reportReplay(adVideoData.getReplayTrackUrls(), adVideoData.getCountDiff());
    }


    public void setAdVideoData(AdVideoEntity adVideoData) {
        this.adVideoData = adVideoData;
    }
}
