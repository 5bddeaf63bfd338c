package com.seldenix.ssp.ad.action;

import android.view.View;

/**
 * One step of a template: acts on the view its config names as the target.
 */
public interface Action {

    String getTarget();

    boolean validate();

    void perform(View view);
}
