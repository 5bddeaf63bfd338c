/*
 * Names one R.layout value and four R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface SplashAdapterIds {

    int splashAdapterLayout = R.layout.qiming_view_native_adapter_splash;
    int splashImageView = R.id.qiming_iv_splash_image;
    int splashDescTv = R.id.qiming_tv_splash_desc;
    int splashVideoView = R.id.qiming_splash_video_view;
    /**
     * This differs from SplashHotAreaIds.splashContainer, which copies another R.id entry.
     */
    int splashContainer = R.id.qiming_rl_splash_container;

}
