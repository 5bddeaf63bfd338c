/*
 * Names one R.layout value and eight R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface LeftPicFlowIds {

    /**
     * Apart from this layout value, each field matches RightPicFlowIds by both name and value.
     */
    int leftPicFlowLayout = R.layout.qiming_native_template_style_left_pic_flow;
    int targetTextId = R.id.qiming_tv_ad_target;
    int sourceTextId = R.id.qiming_banner_tv_ad_source;
    int adContainer = R.id.qiming_rl_ad_container;
    int innerAdContainer = R.id.qiming_rl_inner_ad_container;
    int imageView = R.id.qiming_iv_image;
    int titleTv = R.id.qiming_tv_title;
    int descTv = R.id.qiming_tv_desc;
    int closeIcon = R.id.qiming_iv_close;
}
