/*
 * Names one R.layout value and three R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface SkipViewIds {

    int skipViewLayout = R.layout.qiming_widget_skip_view;
    int skipContainer = R.id.qiming_widget_ll_container;
    int skipTv = R.id.qiming_widget_tv_skip;
    int closeIcon = R.id.qiming_widget_iv_close;

}
