/*
 * Names one R.layout value and five R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface VideoPrepareIds {

    int videoPrepareLayout = R.layout.qiming_video_layout_prepare_view;
    int videoThumb = R.id.qiming_video_thumb;
    /**
     * Has the same value as VideoPauseIds.videoStartPlayId.
     */
    int videoStartPlayId = R.id.qiming_video_start_play;
    int videoLoading = R.id.qiming_video_loading;
    int videoNetWarningLayout = R.id.qiming_video_net_warning_layout;
    int videoStatusButton = R.id.qiming_video_status_btn;

}
