/*
 * Names one R.layout value and one R.id value as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface SlideCircleIds {

    int slideCircleLayout = R.layout.qiming_widget_slide_circle_view;
    int slideIcon = R.id.qiming_widget_iv_slide;

}
