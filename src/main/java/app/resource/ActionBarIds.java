/*
 * Names one R.layout value and four R.id values as interface constants, which are implicitly
 * public static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface ActionBarIds {

    int actionBarLayout = R.layout.qiming_interstitial_template_style_action_bar;


    int titleTv = R.id.qiming_library_tv_title;
    int descTv = R.id.qiming_library_tv_desc;
    int actionTv = R.id.qiming_library_tv_action;
    int imageView = R.id.qiming_library_iv_image;

}
