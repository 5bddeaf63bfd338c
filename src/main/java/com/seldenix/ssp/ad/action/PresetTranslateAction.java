/*
 * Translation action built from fixed offsets, a duration and a target rather than from JSON. It
 * reuses the shared animator builder from TranslateAction and supplies its own target and
 * validation.
 */
package com.seldenix.ssp.ad.action;

import android.animation.AnimatorSet;
import android.view.View;

import com.raldador.templatesdk.ad.impl.TaskExecutor;

// 预设动作实现类.
public final class PresetTranslateAction extends TranslateAction{
    private final int offsetX, offsetY;
    private final int duration;
    private final String target;

    public PresetTranslateAction(int offsetX, int offsetY, int duration, String target) {
        // The config stays null here, so getTarget and validate are overridden below instead of
        // inherited, because the inherited versions read from config.
        super(null);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.duration = duration;
        this.target = target;
    }

    @Override
    public final void perform(View view) {
        AnimatorSet animator = createAnimator(view, offsetX, offsetY, duration);
        TaskExecutor.getInstance().execute(animator::start);
    }

    @Override
    public final boolean validate() {
        // Only a null target fails. An empty string passes here, unlike the config-based check in
        // BaseAction.
        return target != null;
    }

    @Override
    public final String getTarget() {
        return target;
    }
}
