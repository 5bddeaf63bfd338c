/*
 * A centred spinner that starts hidden and ignores control visibility, the player, the mode and
 * progress. Only setState changes it.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlView;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlWrapper;

/**
 * A spinner over an ad video, shown while the player prepares or buffers.
 */
public class AdLoadingView extends ProgressBar implements PlayerControlView {

    public AdLoadingView(Context context) {
        super(context);
        // Centre gravity in FrameLayout params places the spinner in the middle of a FrameLayout
        // parent.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * Left empty so that showing or hiding the controls never changes the spinner.
     */
    @Override
    public void setControlsVisible(boolean visible, Animation anim) {
    }

    @Override
    public void setPlayer(PlayerControlWrapper player) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setState(int playState) {
        // Visible only for states 1 and 6. Any other value hides it, so 3 gives GONE.
        setVisibility(playState == 1 || playState == 6 ? VISIBLE : GONE);
    }

    @Override
    public void setMode(int playerScreenMode) {
    }

    @Override
    public void setProgress(int position, int duration) {
    }
}
