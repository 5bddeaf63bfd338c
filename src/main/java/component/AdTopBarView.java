/*
 * A top-aligned strip with one sound toggle at its trailing edge. It keeps its own muted flag,
 * flips it on each click and passes it to the player given through setPlayer. Player state, mode
 * and progress are ignored.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ja.adx.qiming.utils.DisplayUtil;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlView;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlWrapper;

import app.resource.DrawableIds;

/**
 * The top bar over an ad video: a sound on/off button. Shown and hidden with the controls.
 */
public class AdTopBarView extends LinearLayout implements PlayerControlView {
    private PlayerControlWrapper player;
    /**
     * Starts false to match the initial voice icon. Only clicks change it, and it is never read
     * back from the player.
     */
    private boolean muted;

    public AdTopBarView(Context context) {
        super(context);
        // END gravity puts the button at the trailing edge, which is the right side in
        // left-to-right layouts.
        setGravity(Gravity.END);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        int padding = DisplayUtil.dp2px(8);
        setPadding(padding, padding, padding, padding);
        ImageView muteButton = new ImageView(context);
        muteButton.setImageResource(DrawableIds.rewardVoiceIcon);
        // The flag and icon change even when no player is attached. Such a player only learns the
        // state on a later click, because setPlayer does not push it.
        muteButton.setOnClickListener(v -> {
            muted = !muted;
            muteButton.setImageResource(muted ? DrawableIds.rewardMuteIcon : DrawableIds.rewardVoiceIcon);
            if (player != null) {
                player.setMuted(muted);
            }
        });
        addView(muteButton);
        // Starts hidden until setControlsVisible(true) is called.
        setVisibility(GONE);
    }

    @Override
    public void setControlsVisible(boolean visible, Animation anim) {
        if (anim != null) {
            startAnimation(anim);
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPlayer(PlayerControlWrapper player) {
        // The current muted flag is not applied to the new player.
        this.player = player;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setState(int playState) {
    }

    @Override
    public void setMode(int playerScreenMode) {
    }

    @Override
    public void setProgress(int position, int duration) {
    }
}
