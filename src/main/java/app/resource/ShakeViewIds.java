/*
 * Names one R.layout value and one R.id value as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface ShakeViewIds {

    int shakeViewLayout = R.layout.qiming_widget_shake_view;
    int shakeIcon = R.id.qiming_widget_iv_shake;

}
