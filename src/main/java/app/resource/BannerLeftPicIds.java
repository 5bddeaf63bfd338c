/*
 * Names one R.layout value and eight R.id values as interface constants, which are implicitly
 * public static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface BannerLeftPicIds {

    int bannerLeftPicLayout = R.layout.qiming_banner_template_style_left_pic;
    /**
     * bannerPicImage, bannerContentContainer and the target, source and close ids have the same
     * R.id values as in BannerPicIds.
     */
    int bannerPicImage = R.id.qiming_banner_iv_pic;
    int bannerContentContainer = R.id.qiming_banner_content_container;
    int bannerTitleTv = R.id.qiming_banner_tv_title;
    int bannerDescTv = R.id.qiming_banner_tv_desc;
    int bannerActionButtonTv = R.id.qiming_banner_tv_action_button;
    int bannerTargetTextId = R.id.qiming_banner_tv_ad_target;
    int bannerSourceTextId = R.id.qiming_banner_tv_ad_source;
    int bannerCloseIcon = R.id.qiming_banner_iv_close;

}
