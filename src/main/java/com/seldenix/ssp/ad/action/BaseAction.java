/*
 * Base for view actions configured by JSON: the config's "target" string is the action's target,
 * with empty as the default, and an action is valid only when it has a non-empty target.
 */
package com.seldenix.ssp.ad.action;

import org.json.JSONObject;

public abstract class BaseAction implements Action {
    public final JSONObject config;

    public BaseAction(JSONObject config) {
        this.config = config;
    }

    @Override
    public String getTarget() {
        return config.optString("target", "");
    }

    @Override
    public boolean validate() {
        return config != null && !getTarget().isEmpty();
    }
}
