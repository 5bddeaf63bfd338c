/*
 * Names one R.layout value and three R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface SlideFourDirectionIds {

    int slideFourDirectionLayout = R.layout.qiming_widget_slide_four_direction_view;
    int bgImage = R.id.qiming_sfd_iv_bg;
    int fingerIcon = R.id.qiming_sfd_iv_finger;
    /**
     * Has the same value as WidgetTipsIds.interactionTipsTv.
     */
    int interactionTipsTv = R.id.qiming_widget_tv_interaction_tips;

}
