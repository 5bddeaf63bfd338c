/*
 * Names one R.layout value and twelve R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface RewardVodDialogIds {

    int rewardVodDialogLayout = R.layout.qiming_layout_reward_vod_dialog;
    /**
     * Has the same value as RewardVodIds.appInfoTv.
     */
    int appInfoTv = R.id.qiming_library_tv_app_info;
    int appIconImage = R.id.qiming_library_iv_app_icon;
    int titleTv = R.id.qiming_library_tv_title;
    int descTv = R.id.qiming_library_tv_desc;
    /**
     * btnFunctionTv, btnFunctionBg and functionTv are three distinct R.id entries, so each must be
     * looked up separately.
     */
    int btnFunctionTv = R.id.qiming_library_tv_btn_function;
    int btnFunctionBg = R.id.qiming_library_tv_btn_function_bg;
    int functionTv = R.id.qiming_library_tv_function;
    int clickFrame = R.id.qiming_library_fl_click;
    /**
     * targetTextId and sourceTextId copy the same R.id entries as the fields of the same name in
     * InterstitialVideoIds.
     */
    int targetTextId = R.id.qiming_tv_ad_target;
    int sourceTextId = R.id.qiming_tv_ad_source;
    int coverLayout = R.id.qiming_library_rl_cover;
    int closeIcon = R.id.qiming_library_iv_close;

}
