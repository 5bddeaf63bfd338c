/*
 * Names one R.layout value and four R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface SplashHotAreaIds {

    int splashHotAreaLayout = R.layout.qiming_splash_view_hot_area;
    int splashContainer = R.id.qiming_splash_ll_container;
    int actionButtonContainer = R.id.qiming_splash_action_button_container;
    int actionButtonTv = R.id.qiming_splash_tv_action_button;
    /**
     * gravityFront is the only id here whose R.id entry name has no splash prefix.
     */
    int gravityFront = R.id.qiming_gravity_front;

}
