/*
 * Names two R.layout values and ten R.id values as interface constants, which are implicitly
 * public static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface InterstitialTopPicIds {

    /**
     * Like InterstitialPicIds, it pairs a landscape layout value with a plain one over a single
     * set of id fields.
     */
    int topPicLandscapeLayout = R.layout.qiming_interstitial_template_style_top_pic_landscape;
    int topPicLayout = R.layout.qiming_interstitial_template_style_top_pic;
    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;
    int clickFrame = R.id.qiming_interstitial_fl_click;
    int interstitialContainer = R.id.qiming_interstitial_container;
    /**
     * interstitialFlContainer copies a different R.id entry from interstitialContainer, so the two
     * are not interchangeable.
     */
    int interstitialFlContainer = R.id.qiming_interstitial_fl_container;
    int descTv = R.id.qiming_interstitial_tv_desc;
    int titleTv = R.id.qiming_interstitial_tv_title;
    int imageView = R.id.qiming_interstitial_iv_image;
    int targetTextId = R.id.qiming_tv_ad_target;
    int actionTv = R.id.qiming_interstitial_tv_action;
    int interactLayout = R.id.qiming_rl_ad_interact;

}
