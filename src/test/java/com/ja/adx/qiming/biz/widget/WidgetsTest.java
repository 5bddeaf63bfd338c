/*
 * Builds each SDK widget inside a Robolectric activity and checks its texts and drawables, and
 * that clicks reach the right handler. Handlers made by handler() append their name to the shared
 * events list, so a test checks both which callbacks fired and in what order. text() reads a
 * TextView found by id under a given view. JUnit makes a new instance for each test, so events
 * starts empty every time.
 */
package com.ja.adx.qiming.biz.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ja.adx.qiming.biz.widget.interaction.BaseInteractionView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.resource.DrawableIds;
import app.resource.RewardDetentionIds;
import app.resource.SkipViewIds;
import app.resource.SplashHotAreaIds;
import listener.ClickHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ClickHandler handler(String name) {
        return new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                events.add(name);
            }
        };
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countDownCloseViewCountsDownAndCloses() {
        CountDownCloseView view = new CountDownCloseView(activity);
        view.setListener(() -> events.add("close"));
        for (int second = 3; second > 0; second--) {
            view.setCountDownText(second);
            assertEquals(second + " S", text(view, SkipViewIds.skipTv));
        }
        // After clearListener the second click reaches no listener, so events holds a single
        // close.
        view.findViewById(SkipViewIds.closeIcon).performClick();
        view.clearListener();
        view.findViewById(SkipViewIds.closeIcon).performClick();
        assertEquals(List.of("close"), events);
    }

    @Test
    public void rewardCardViewShowsTextCountdownAndButtons() {
        RewardCardView view = new RewardCardView(activity, null, "Game", "Play now", "Install",
                handler("exit"), handler("action"), handler("continue"));
        assertEquals("Game", text(view, RewardDetentionIds.titleTv));
        assertEquals("Play now", text(view, RewardDetentionIds.descTv));
        assertEquals("Install", text(view, RewardDetentionIds.functionTv));
        view.setCountDownTip(5);
        // A positive tip shows the seconds left to watch, and 0 switches to the earned-reward
        // text.
        assertEquals("再看5秒可获得奖励", text(view, RewardDetentionIds.countDownText));
        view.setCountDownTip(0);
        assertEquals("已获得奖励", text(view, RewardDetentionIds.countDownText));

        // Each button fires its own constructor handler: continue-watching the last, function the
        // middle and exit the first.
        view.findViewById(RewardDetentionIds.continueWatchTv).performClick();
        view.findViewById(RewardDetentionIds.functionTv).performClick();
        view.findViewById(RewardDetentionIds.exitTv).performClick();
        assertEquals(List.of("continue", "action", "exit"), events);
    }

    @Test
    public void actionHintViewShowsActionWithLogoAndArrow() {
        ActionHintView view = new ActionHintView(activity, null);
        TextView action = view.findViewById(SplashHotAreaIds.actionButtonTv);
        assertEquals("点击跳转至详情页或第三方应用", action.getText().toString());
        view.setActionText("Open");
        view.setLeftLogo(DrawableIds.adInstallIcon);
        assertEquals("Open", action.getText().toString());
        // Compound drawables come as left, top, right and bottom, so index 0 is the logo just set
        // and index 2 is on the right, until refreshLayout removes it.
        assertNotNull(action.getCompoundDrawables()[0]);
        assertNotNull(action.getCompoundDrawables()[2]);
        view.refreshLayout();
        assertNull(action.getCompoundDrawables()[2]);
        assertNotNull(view.getGravityFront());
        // The click area is the container around the action text, not the text view itself.
        assertEquals(view.getClickArea(), view.findViewById(SplashHotAreaIds.actionButtonContainer));
    }

    @Test
    public void interactionArcViewAddsTheViewOfEachStyle() {
        // The array is indexed by style, and null marks a style that adds no view; entries 0 and 4
        // are never read because the loop starts at 1 and skips 4.
        String[] expected = {null, "摇一摇", null, null, null, "扭转手机", "摇一摇 / 向上滑动"};
        for (int style = 1; style <= 6; style++) {
            if (style == 4) continue;
            // A fresh container and arc view for each style means each check sees only what that
            // style added, while events collects across all of them.
            RelativeLayout splash = new RelativeLayout(activity);
            InteractionArcView arcView = new InteractionArcView();
            arcView.setSplashArcViewSlideAction(new InteractionArcView.SlideActionListener() {
                @Override
                public void onAction(boolean isUp) {
                    events.add("action " + isUp);
                }

                @Override
                public void onAddArcViewTips() {
                    events.add("tips");
                }
            });
            // Click true means the listener received the very layout the interaction was added to.
            arcView.setInteractClickListener((viewGroup, shakeValue) -> events.add("click " + (viewGroup == splash)));
            arcView.addInteraction(splash, style, false);
            if (expected[style] == null) {
                assertEquals(0, splash.getChildCount());
            } else {
                BaseInteractionView interaction = (BaseInteractionView) splash.getChildAt(0);
                // The interaction view's second child holds the label text.
                assertEquals(expected[style], ((TextView) interaction.getChildAt(1)).getText().toString());
                interaction.performClick();
            }
        }
        // The list spans all five styles, so it pins the order of tip, slide and click callbacks
        // over the whole run.
        assertEquals(List.of("tips", "click true", "tips", "action false", "tips", "action true",
                "tips", "click true", "click true"), events);
    }
}
