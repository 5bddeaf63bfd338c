/*
 * Names one R.layout value and nineteen R.id values as interface constants, which are implicitly
 * public static final. Blank lines split them into groups.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface RewardVodIds {

    int rewardVodLayout = R.layout.qiming_activity_reward_vod;
    int parentLayout = R.id.qiming_library_rl_parent;
    int videoContainer = R.id.qiming_library_rl_video_container;
    int countDownText = R.id.qiming_library_tv_count_down;
    int muteIcon = R.id.qiming_library_iv_mute;
    /**
     * This is an id within the layout above, separate from
     * RewardDetentionIds.rewardDetentionLayout, which is a layout value.
     */
    int detentionDialogContainer = R.id.qiming_library_fl_reward_detention_dialog_container;

    int imageView = R.id.qiming_library_iv_image;
    int titleTv = R.id.qiming_library_tv_title;
    int descTv = R.id.qiming_library_tv_desc;
    int actionTv = R.id.qiming_library_tv_action;
    int progressBar = R.id.qiming_library_progress_bar;
    int adContentLayout = R.id.qiming_library_rl_ad_content;
    /**
     * These copy library-prefixed R.id entries, unlike the fields of the same name in
     * InterstitialVideoIds and RewardVodDialogIds.
     */
    int targetTextId = R.id.qiming_library_tv_ad_target;
    int sourceTextId = R.id.qiming_library_tv_ad_source;
    int appInfoTv = R.id.qiming_library_tv_app_info;
    int gradientStart = R.id.qiming_library_gradient_start;
    int gradientEnd = R.id.qiming_library_gradient_end;

    /**
     * actionTextTv is a separate R.id entry from actionTv above.
     */
    int actionTextTv = R.id.qiming_library_tv_action_text;
    int smallInteractionIcon = R.id.qiming_library_iv_small_interaction;

    /**
     * This copies a library-prefixed entry, not the one used by fullScreenContainer in the
     * interstitial interfaces.
     */
    int fullScreenContainer = R.id.qiming_library_full_screen_container;

}
