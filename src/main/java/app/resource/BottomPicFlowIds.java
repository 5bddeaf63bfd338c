/*
 * Names one R.layout value and ten R.id values as interface constants, which are implicitly public
 * static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface BottomPicFlowIds {

    int bottomPicFlowLayout = R.layout.qiming_native_template_style_bottom_pic_flow;
    int adContainer = R.id.qiming_rl_ad_container;
    int descTv = R.id.qiming_tv_desc;
    int flContainer = R.id.qiming_fl_container;
    int flInteraction =R.id.qiming_fl_interaction;
    /**
     * targetTextId and sourceTextId copy R.id entries with different prefixes. The source id has
     * the same value as bannerSourceTextId in BannerPicIds.
     */
    int targetTextId = R.id.qiming_tv_ad_target;
    int sourceTextId = R.id.qiming_banner_tv_ad_source;
    int actionTv = R.id.qiming_tv_action;
    int titleTv = R.id.qiming_tv_title;
    int closeIcon = R.id.qiming_iv_close;
    int videoMuteIcon = R.id.qiming_iv_video_mute;
}
