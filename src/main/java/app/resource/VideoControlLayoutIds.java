/*
 * Gives the layout resource of the ad video's control layer.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface VideoControlLayoutIds {

    int AD_VIDEO_CONTROL_LAYOUT = R.layout.qiming_video_layout_ad_control;

}
