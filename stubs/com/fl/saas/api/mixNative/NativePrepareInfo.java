// Stand-in for the FunLink ad SDK's click-view registration.
package com.fl.saas.api.mixNative;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NativePrepareInfo {
    Activity activity;
    final List<View> clickViews = new ArrayList<>();

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setClickView(View view) {
        clickViews.add(view);
    }

    public void setCtaView(View... views) {
        clickViews.addAll(Arrays.asList(views));
    }
}
