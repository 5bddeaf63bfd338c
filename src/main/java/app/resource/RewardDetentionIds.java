/*
 * Names one R.layout value and ten R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface RewardDetentionIds {

    int rewardDetentionLayout = R.layout.qiming_layout_reward_detention_dialog;
    /**
     * appIconImage, titleTv, descTv, functionTv, clickFrame and closeIcon have the same R.id
     * values as in RewardVodDialogIds.
     */
    int appIconImage = R.id.qiming_library_iv_app_icon;
    int titleTv = R.id.qiming_library_tv_title;
    int descTv = R.id.qiming_library_tv_desc;
    int functionTv = R.id.qiming_library_tv_function;
    int clickFrame = R.id.qiming_library_fl_click;
    int countDownText = R.id.qiming_library_tv_count_down;
    int closeIcon = R.id.qiming_library_iv_close;
    int continueWatchTv = R.id.qiming_library_tv_continue_watch;
    int exitTv = R.id.qiming_library_tv_exit;
    /**
     * This adContentLayout copies a different R.id entry from the adContentLayout in RewardVodIds
     * and InterstitialVideoIds.
     */
    int adContentLayout = R.id.qiming_library_ll_ad_content;

}
