/*
 * Names one R.layout value and one R.id value as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface VideoCompleteIds {

    int videoCompleteLayout = R.layout.qiming_video_layout_complete_view;
    int replayIcon = R.id.qiming_video_iv_replay;

}
