/*
 * Names two R.layout values and fourteen R.id values as interface constants, which are implicitly
 * public static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface InterstitialVideoIds {

    int videoLandscapeLayout = R.layout.qiming_interstitial_template_style_video_landscape;
    int videoLayout = R.layout.qiming_interstitial_template_style_video;
    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;
    int clickFrame = R.id.qiming_interstitial_fl_click;
    int interstitialContainer = R.id.qiming_interstitial_container;
    /**
     * adContentLayout, countDownText and muteIcon have the same R.id values as the fields of the
     * same name in RewardVodIds.
     */
    int adContentLayout = R.id.qiming_library_rl_ad_content;
    int countDownText = R.id.qiming_library_tv_count_down;
    int muteIcon = R.id.qiming_library_iv_mute;
    int videoContainer = R.id.qiming_interstitial_video_container;
    int targetTextId = R.id.qiming_tv_ad_target;
    int sourceTextId = R.id.qiming_tv_ad_source;

    /**
     * These four fields have the same R.id values as imageView, titleTv, descTv and actionTv in
     * ActionBarIds and RewardVodIds.
     */
    int imageView = R.id.qiming_library_iv_image;
    int titleTv = R.id.qiming_library_tv_title;
    int descTv = R.id.qiming_library_tv_desc;
    int actionTv = R.id.qiming_library_tv_action;
    int interactLayout = R.id.qiming_rl_ad_interact;

}
