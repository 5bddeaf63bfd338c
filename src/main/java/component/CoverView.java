/*
 * Shows a full-size, center-cropped image over an ad video's player area and hides it once the
 * play state goes beyond 2. Of the player's control-view callbacks it only acts on getView and
 * setState; the others are left empty. The image comes through whatever image loader the
 * QiMingADXSDK singleton holds.
 */
package component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.config.ImageLoader;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlView;
import com.ja.adx.qiming.video.videoplayer.controller.PlayerControlWrapper;

/**
 * The ad video's cover image, shown until the video plays.
 */
public class CoverView extends ImageView implements PlayerControlView {

    public CoverView(Context context) {
        super(context);
        // MATCH_PARENT in both directions makes the cover fill a FrameLayout parent over the whole
        // video area.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Loaded by the publisher's image loader. */
    public void setCoverUrl(String url) {
        ImageLoader imageLoader = QiMingADXSDK.getInstance().getImageLoader();
        // With an empty URL or no loader registered, nothing is loaded and the view stays blank
        // instead of throwing.
        if (!TextUtils.isEmpty(url) && imageLoader != null) {
            imageLoader.loadImage(getContext(), url, this);
        }
    }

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

    /** Shown while idle, preparing or prepared. */
    @Override
    public void setState(int playState) {
        setVisibility(playState >= 0 && playState <= 2 ? VISIBLE : GONE);
    }

    @Override
    public void setMode(int playerScreenMode) {
    }

    @Override
    public void setProgress(int position, int duration) {
    }
}
