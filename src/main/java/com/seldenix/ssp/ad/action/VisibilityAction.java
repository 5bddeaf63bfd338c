/*
 * Shows or hides a view according to its JSON config, applying the change through the shared task
 * executor.
 */
package com.seldenix.ssp.ad.action;

import android.view.View;

import com.raldador.templatesdk.ad.impl.TaskExecutor;

import org.json.JSONObject;

public class VisibilityAction extends BaseAction {
    public VisibilityAction(JSONObject config) {
        super(config);
    }

    @Override
    public final void perform(final View view) {
        // Read before posting, so the task uses the value from the moment perform was called.
        boolean isVisible = isVisible();
        TaskExecutor.getInstance().execute(() -> view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE));
    }

    public boolean isVisible() {
        // Only a "value" of exactly 1 means visible. A missing key or any other number gives
        // INVISIBLE, which still keeps the view's layout space.
        return config.optInt("value", 0) == 1;
    }

    @Override
    public String toString() {
        return "VisibilityAction{" +
                "conf:" + config +
                '}';
    }
}
