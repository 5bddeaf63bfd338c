/*
 * Names one R.layout value and five R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface BannerPicIds {

    /**
     * Unlike the left-pic interfaces, this one has no title, description or action-button ids.
     */
    int bannerPicLayout = R.layout.qiming_banner_template_style_pic;
    int bannerPicImage = R.id.qiming_banner_iv_pic;
    int bannerContentContainer = R.id.qiming_banner_content_container;
    int bannerTargetTextId = R.id.qiming_banner_tv_ad_target;
    int bannerSourceTextId = R.id.qiming_banner_tv_ad_source;
    int bannerCloseIcon = R.id.qiming_banner_iv_close;

}
