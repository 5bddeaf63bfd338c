/*
 * Moves a view by dp offsets read from a JSON config. It builds one AnimatorSet covering both axes
 * and starts it through the shared task executor.
 */
package com.seldenix.ssp.ad.action;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.raldador.templatesdk.ad.impl.TaskExecutor;
import com.raldador.templatesdk.re.layout.DpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TranslateAction extends BaseAction {
    public TranslateAction(JSONObject config) {
        super(config);
    }

    @Override
    public String toString() {
        return "TranslateAction{" +
                "conf:" + config +
                '}';
    }

    /**
     * Offsets are in dp and are converted to pixels before animating. ObjectAnimator.ofFloat with
     * a single value animates from the current translation to that value, so the offsets are final
     * positions, not amounts added to the current ones. A zero offset adds no animator for that
     * axis, so an offset of 0 on both axes yields an empty set.
     */
    public static AnimatorSet createAnimator(View view, int offsetX, int offsetY, long duration) {
        // 处理 X 轴
        List<Animator> list = new ArrayList<>();
        if (offsetX != 0) {
            list.add(ObjectAnimator.ofFloat(view, "translationX", DpUtils.dpToPx(view.getContext(), offsetX)));
        }
        // 处理 Y 轴
        if (offsetY != 0) {
            list.add(ObjectAnimator.ofFloat(view, "translationY", DpUtils.dpToPx(view.getContext(), offsetY)));
        }
        // Combine animations
        AnimatorSet set = new AnimatorSet();
        set.playTogether(list);
        set.setDuration(duration);
        return set;
    }

    @Override
    public void perform(View view) {
        // Without a "value" object nothing animates. A missing "x" or "y" reads as 0 and skips
        // that axis, and a missing "duration" gives 0.
        JSONObject value = config.optJSONObject("value");
        if (value == null) {
            return;
        }

        int offsetX = value.optInt("x");
        int offsetY = value.optInt("y");
        int duration = config.optInt("duration", 0);
        AnimatorSet animator = createAnimator(view, offsetX, offsetY, duration);
        TaskExecutor.getInstance().execute(animator::start);
    }
}
