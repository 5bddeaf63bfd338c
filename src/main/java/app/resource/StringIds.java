/*
 * Names R.string values as int constants, each with a note in Chinese about its text. Javadoc
 * headers group them into interaction prompts, reward and download status, slide hints, ad labels,
 * dialog text, buttons and library page messages.
 */
package app.resource;

import com.ja.adx.qiming.R;

/**
 * The fields are implicitly public static final ints, so the compiler cannot tell one constant
 * from another; only the field name and its R.string entry name link them. slideRightCheckText and
 * slideRightCheck3Text carry the same note but copy different R.string entries.
 */
public interface StringIds {

    //普通摇一摇
    int shakePhoneText = R.string.qiming_interaction_shake_the_phone;
    //上滑
    int slideUpText = R.string.qiming_interaction_slide_up;
    //翻转
    int turnPhoneText = R.string.qiming_interaction_turn_the_phone;
    //激励视频达成
    int rewardAchieveText = R.string.qiming_reward_achieve;
    //激励视频达成倒计时
    int rewardAchieveCountDownText = R.string.qiming_reward_achieve_count_down;
    //下载开始
    int downloadStartText = R.string.qiming_custom_ad_download_status_start;
    //下载暂停
    int downloadPauseText = R.string.qiming_custom_ad_download_status_pause;
    //向右滑动
    int slideRightCheckText = R.string.qiming_slide_to_right_check;
    //向右滑动
    int slideRightCheck3Text = R.string.qiming_slide_to_right_check3;
    //滑动了解详情
    int slideLearnMoreText = R.string.qiming_slide_to_learn_more;
    //平台简介文字
    int platformTargetText = R.string.qiming_custom_ad_platform_target;
    //广告简介标识符
    int adTargetText = R.string.qiming_custom_ad_ad_target;
    //搓一搓 查看详情
    int wipeDetailsText = R.string.qiming_wipe_to_see_details;
    /**
     * dialog title string
     */
    //三方应用权限列表申请提示标题
    int applyTitleText = R.string.qiming_dialog_notice_apply_title;

    /**
     * dialog message string
     */
    //三方应用权限列表申请提示信息
    int applyMessageText = R.string.qiming_dialog_notice_apply_message;

    /**
     * dialog button string
     */
    //确认
    int confirmText = R.string.qiming_confirm;
    //取消
    int cancelText = R.string.qiming_cancel;

    /**
     * library string
     */
    //应用详情
    int appDetailText = R.string.qiming_app_detail;
    //页面出错
    int pageExceptionText = R.string.qiming_page_exception;
    //页面出错，请关闭
    int pageExceptionCloseText = R.string.qiming_page_exception_please_close;
}
