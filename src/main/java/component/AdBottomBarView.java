/*
 * A horizontal strip pinned to the bottom of a FrameLayout parent, holding a play/pause image and
 * a stretching progress bar. Clicks act on the player wrapper given through setPlayer. setState
 * and setProgress repaint the icon and the bar.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ja.adx.qiming.utils.DisplayUtil;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlView;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlWrapper;

import app.resource.DrawableIds;

/**
 * The bottom bar over an ad video: a play/pause button and the progress. Shown and hidden with the
 * controls.
 */
public class AdBottomBarView extends LinearLayout implements PlayerControlView {
    private final ImageView playButton;
    private final ProgressBar progressBar;
    private PlayerControlWrapper player;

    public AdBottomBarView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // FrameLayout params with bottom gravity expect a FrameLayout parent. The bar spans the
        // full width and wraps its height.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // 8dp converted to pixels. It is reused for all four paddings and for the gap before the
        // progress bar.
        int padding = DisplayUtil.dp2px(8);
        setPadding(padding, padding, padding, padding);
        playButton = new ImageView(context);
        playButton.setImageResource(DrawableIds.playIcon);
        playButton.setOnClickListener(v -> {
            // Clicks are ignored before setPlayer is called, or after it is given null.
            if (player == null) {
                return;
            }
            // The choice comes from the player's own state, not from the icon currently shown.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        addView(playButton);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Width 0 with weight 1 lets the progress bar take all the width left after the button.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = padding;
        addView(progressBar, params);
        // Starts hidden and stays hidden until setControlsVisible(true) is called.
        setVisibility(GONE);
    }

    @Override
    public void setControlsVisible(boolean visible, Animation anim) {
        // The animation starts before the visibility changes. GONE also releases the bar's layout
        // space.
        if (anim != null) {
            startAnimation(anim);
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPlayer(PlayerControlWrapper player) {
        this.player = player;
    }

    @Override
    public View getView() {
        return this;
    }

    /** The button offers pause while playing, play otherwise. */
    @Override
    public void setState(int playState) {
        // Any state other than 3 shows the play icon.
        playButton.setImageResource(playState == 3 ? DrawableIds.noticePauseIcon : DrawableIds.playIcon);
    }

    @Override
    public void setMode(int playerScreenMode) {
    }

    @Override
    public void setProgress(int position, int duration) {
        // Max is set before progress so that a position above the old max is not clamped. For
        // example, position 5000 with duration 10000 fills half the bar.
        progressBar.setMax(duration);
        progressBar.setProgress(position);
    }
}
