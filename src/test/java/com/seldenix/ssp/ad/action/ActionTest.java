/*
 * Drives view actions built from JSON and from constructor arguments on a plain Application at
 * xhdpi. TranslateAction must animate over its duration to twice its JSON values in pixels. The
 * test also checks the offsets left after a PresetTranslateAction, then VisibilityAction's 0 and 1
 * values. validate must reject a config without a target.
 */
package com.seldenix.ssp.ad.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class ActionTest {

    /** Steps the clock frame by frame (a paused Choreographer draws one frame per step). */
    private static void idle(long millis) {
        // One 10 ms step per frame: idle(200) runs 20 steps, and a millis value under 10 still
        // runs one step.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void actionsFromJsonConfigMoveAndHideTheView() throws Exception {
        // A paused Choreographer draws frames only as the clock is stepped, so animation progress
        // follows idle exactly.
        ShadowChoreographer.setPaused(true);
        View view = new View(RuntimeEnvironment.getApplication());
        Action move = new TranslateAction(new JSONObject("{\"target\":\"logo\",\"duration\":400,\"value\":{\"x\":10,\"y\":-5}}"));
        assertTrue(move.validate());
        assertEquals("logo", move.getTarget());
        move.perform(view);
        // At 200 of 400 ms x must be strictly between 0 and 20; after 500 ms in all the animation
        // has ended at 20 and -10, the JSON 10 and -5 doubled by xhdpi density 2.
        idle(200);
        assertTrue(view.getTranslationX() > 0 && view.getTranslationX() < 20);
        idle(300);
        assertEquals(20f, view.getTranslationX(), 0.01f);
        assertEquals(-10f, view.getTranslationY(), 0.01f);

        // After this preset move, x stays 20 and y ends at 30.
        new PresetTranslateAction(0, 15, 200, "logo").perform(view);
        idle(300);
        assertEquals(20f, view.getTranslationX(), 0.01f);
        assertEquals(30f, view.getTranslationY(), 0.01f);

        new VisibilityAction(new JSONObject("{\"target\":\"logo\",\"value\":0}")).perform(view);
        assertEquals(View.INVISIBLE, view.getVisibility());
        new VisibilityAction(new JSONObject("{\"target\":\"logo\",\"value\":1}")).perform(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // A config with no target fails validate.
        assertFalse(new VisibilityAction(new JSONObject("{\"value\":1}")).validate());
    }
}
