/*
 * Names two R.layout values and six R.id values as interface constants, which are implicitly
 * public static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface InterstitialPicIds {

    /**
     * Two layout values, a landscape one and a plain one, share the single set of id fields in
     * this interface.
     */
    int picLandscapeLayout = R.layout.qiming_interstitial_template_style_pic_landscape;
    int picLayout = R.layout.qiming_interstitial_template_style_pic;
    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;
    int clickFrame = R.id.qiming_interstitial_fl_click;
    int interstitialContainer = R.id.qiming_interstitial_container;
    int picImage = R.id.qiming_interstitial_iv_pic;
    int targetTextId = R.id.qiming_tv_ad_target;
    int interactLayout = R.id.qiming_rl_ad_interact;

}
