/*
 * Names two R.id values as interface constants, with no layout value.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface WidgetTipsIds {

    int interactionTipsTv = R.id.qiming_widget_tv_interaction_tips;
    int jumpTipsTv = R.id.qiming_widget_tv_jump_tips;

}
