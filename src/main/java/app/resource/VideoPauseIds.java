/*
 * Names one layout value and one id value, which matches VideoPrepareIds.videoStartPlayId.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface VideoPauseIds {

    int videoPauseLayout = R.layout.qiming_video_layout_pause_view;
    int videoStartPlayId = R.id.qiming_video_start_play;

}
