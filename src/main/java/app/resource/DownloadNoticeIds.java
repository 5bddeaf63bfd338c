/*
 * Names one R.layout value and ten R.id values as interface constants, which are implicitly public
 * static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface DownloadNoticeIds {

    int downloadNoticeLayout = R.layout.qiming_notice_download_progress;
    int appImage = R.id.qiming_status_download_app_image;
    int appImageMask = R.id.qiming_status_download_app_image_mask;
    int startButton = R.id.qiming_status_download_start;
    int pauseButton = R.id.qiming_status_download_pause;
    int stopButton = R.id.qiming_status_download_stop;
    /**
     * downloadContainer is the only id here with no counterpart in DownloadItemIds. The other nine
     * ids have the same values as the ones there.
     */
    int downloadContainer = R.id.qiming_status_download_container;
    int progressTv = R.id.qiming_status_download_progress_tv;
    int progressBar = R.id.qiming_status_download_progress_bar;
    int appNameTv = R.id.qiming_status_download_app_name;
    int statusTv = R.id.qiming_status_download_status;

}
