/*
 * Names one R.layout value and seven R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface PicFlowIds {

    int picFlowLayout = R.layout.qiming_native_template_style_pic_flow;
    /**
     * All seven ids appear with the same values in BottomPicFlowIds, which adds title, description
     * and action ids.
     */
    int adContainer = R.id.qiming_rl_ad_container;
    int flContainer = R.id.qiming_fl_container;
    int flInteraction =R.id.qiming_fl_interaction;
    int targetTextId = R.id.qiming_tv_ad_target;
    int sourceTextId = R.id.qiming_banner_tv_ad_source;
    int closeIcon = R.id.qiming_iv_close;
    int videoMuteIcon = R.id.qiming_iv_video_mute;
}
