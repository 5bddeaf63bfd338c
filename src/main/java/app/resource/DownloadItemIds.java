/*
 * Names one R.layout value and nine R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface DownloadItemIds {

    int downloadTaskLayout = R.layout.qiming_item_download_task;
    /**
     * Each id field here also appears, with the same R.id value, in DownloadNoticeIds. That
     * interface adds downloadContainer and uses a different layout value.
     */
    int appImage = R.id.qiming_status_download_app_image;
    int appImageMask = R.id.qiming_status_download_app_image_mask;
    int appNameTv = R.id.qiming_status_download_app_name;
    int progressTv = R.id.qiming_status_download_progress_tv;
    int statusTv = R.id.qiming_status_download_status;
    int progressBar = R.id.qiming_status_download_progress_bar;
    int startButton = R.id.qiming_status_download_start;
    int pauseButton = R.id.qiming_status_download_pause;
    int stopButton = R.id.qiming_status_download_stop;

}
