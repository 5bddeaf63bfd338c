/*
 * Names one R.layout value and five R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface SlideAnimalIds {

    int slideAnimalLayout = R.layout.qiming_widget_slide_animal_view;
    int slideContainer = R.id.qiming_fl_slide_container;
    /**
     * This differs from SlideFourDirectionIds.fingerIcon, which copies another R.id entry.
     */
    int fingerIcon = R.id.qiming_iv_finger;
    int curveView = R.id.qiming_iv_curve_view;
    int tipTv = R.id.qiming_tv_tip;
    int slideViewMask = R.id.qiming_fl_slide_view_mask;

}
