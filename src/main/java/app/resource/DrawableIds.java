/*
 * Names R.drawable values as interface constants, which are implicitly public static final,
 * grouped under the Javadoc headers below. Each field is an int copied directly from R.drawable,
 * with no computation.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface DrawableIds {

    /**
     * sway drawable
     */
    int swayLeftArrowBg = R.drawable.qiming_sway_left_arrow_bg;
    /**
     * The sway arrows come as a left and a right pair, each with a background value and a fill
     * value, so there are four constants in all.
     */
    int swayRightArrowBg = R.drawable.qiming_sway_right_arrow_bg;
    int swayLeftArrowFill = R.drawable.qiming_sway_left_arrow_fill;
    int swayRightArrowFill = R.drawable.qiming_sway_right_arrow_fill;

    /**
     * video drawable
     */
    int playIcon = R.drawable.qiming_icon_play;
    /**
     * rewardMuteIcon and rewardVoiceIcon copy two distinct R.drawable entries, so each one is
     * chosen separately by name.
     */
    int rewardMuteIcon = R.drawable.qiming_reward_mute;
    int rewardVoiceIcon = R.drawable.qiming_reward_voice;

    /**
     * download notice drawable
     */
    int noticeStartIcon = R.drawable.qiming_icon_notice_start;
    /**
     * Each notice icon has a plain variant and a transparent variant, held in separate constants.
     */
    int noticeStartTransparentIcon = R.drawable.qiming_icon_notice_start_transparent;
    int noticePauseIcon = R.drawable.qiming_icon_notice_pause;
    int noticePauseTransparentIcon = R.drawable.qiming_icon_notice_pause_transparent;
    /**
     * circleShapeBg is grouped with the notice icons, although its R.drawable entry name has no
     * notice prefix.
     */
    int circleShapeBg = R.drawable.qiming_shape_75cccccc_circle;

    /**
     * reward activity drawable
     */
    int rewardCloseIcon = R.drawable.qiming_reward_close;

    /**
     * splash drawable
     */
    int splashGradient1 = R.drawable.qiming_bg_splash_gradient1;
    int splashGradient2 = R.drawable.qiming_bg_splash_gradient2;
    int splashGradient3 = R.drawable.qiming_bg_splash_gradient3;
    int closeIcon = R.drawable.qiming_icon_close;
    /**
     * The three shape constants differ only in the R.drawable entry they copy, and each name
     * mirrors its entry's name.
     */
    int shape75000000Radius20 = R.drawable.qiming_shape_75000000_radius20;
    int shape75000000Radius2 = R.drawable.qiming_shape_75000000_radius2;
    int shape000000Radius20 = R.drawable.qiming_shape_000000_radius20;
    int adInstallIcon = R.drawable.qiming_icon_ad_install;
    int splashBottomArcIcon = R.drawable.qiming_splash_bottom_arc_slide_icon;
    int slidingFingerIcon = R.drawable.qiming_sliding_animal_figer;
    int swayPhoneIcon = R.drawable.qiming_sway_icon_phone;
    int splashActionButtonBg = R.drawable.qiming_bg_splash_action_button_blue;
    int shakePhoneIcon = R.drawable.qiming_shake_phone;
    int rightArrowIcon = R.drawable.qiming_icon_right_arrow;


    /**
     * video view drawable
     */
    int videoPlayBg = R.drawable.qiming_video_shape_play_bg;
    /**
     * These two video view values are separate from playIcon in the video group above.
     */
    int videoReplayIcon = R.drawable.qiming_video_ic_action_replay;


}
