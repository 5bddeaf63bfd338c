// Stand-in for the QiMing SDK's touch-capturing ad container: a frame holding the ad's view.
package com.ja.adx.qiming.ad.base;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdTouchView extends FrameLayout {

    public BaseAdTouchView(Context context) {
        super(context);
    }
}
