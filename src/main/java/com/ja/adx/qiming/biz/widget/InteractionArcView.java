/*
 * Chooses how the interaction widget is built from interactStyle, then configures and attaches it.
 * Most styles ask the listener to add tips and to perform an action with a direction flag. Styles
 * 1 and 5 instead add a shake or turn-phone view when sensorEnable is false, and style 6 calls
 * addMix without notifying the listener. If baseInteractionView is non-null after that choice, it
 * receives the tips styling, bottom margin and click forwarding, and is added to viewGroup with
 * wrap-content params.
 */
package com.ja.adx.qiming.biz.widget;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ja.adx.qiming.utils.DisplayUtil;
import com.ja.adx.qiming.utils.ViewUtil;

import com.ja.adx.qiming.biz.widget.interaction.BaseInteractionView;

/**
 * 开屏摇一摇 滑一滑 盒子组件
 *
 */
public class InteractionArcView extends InteractionView{

    /**
     * Optional receiver for tip and action notifications; when it is null those notifications are
     * skipped.
     */
    private SlideActionListener onSplashArcViewSlideActionListener;

    private void setAction(boolean isUp) {
        if (onSplashArcViewSlideActionListener != null) {
            onSplashArcViewSlideActionListener.onAction(isUp);
        }
    }

    private void setAddArcViewTips() {
        if (onSplashArcViewSlideActionListener != null) {
            onSplashArcViewSlideActionListener.onAddArcViewTips();
        }
    }

    @Override
    protected void addInteractView() {
        // For example, style 3 adds tips and calls onAction(true), while style 2 and any unlisted
        // style add tips and call onAction(false).
        switch (interactStyle) {
            case 5: {
                setAddArcViewTips();
                // With sensorEnable set, the listener is told to act instead of a turn-phone view
                // being added; style 1 below does the same with a shake view.
                if (sensorEnable) {
                    setAction(false);
                } else {
                    addTurnPhone();
                }
            }
            break;
            case 2: {
                setAddArcViewTips();
                setAction(false);
            }
            break;
            case 3: {
                setAddArcViewTips();
                setAction(true);
            }
            break;
            case 1: {
                setAddArcViewTips();
                if (sensorEnable) {
                    setAction(false);
                } else {
                    addShakeView();
                }
            }
            break;
            case 6: {
                // Style 6 neither adds tips nor notifies the listener.
                addMix();
            }
            break;
            default: {
                setAddArcViewTips();
                setAction(false);
            }
            break;
        }
        // Styling and attachment apply only when baseInteractionView is non-null after the switch.
        if (baseInteractionView != null) {
            baseInteractionView.setShowActionBarUi(isShowActionBar);
            baseInteractionView.setConfigRaft(configRaft);
            // Color.parseColor throws IllegalArgumentException when the tips color string is
            // malformed.
            baseInteractionView.setTips(getTipsSize(), Color.parseColor(getTipsColor()),
                    isTipsShadow(), getTipsMargin(), getTipsStyle());
            baseInteractionView.setBottomMargin(interactionViewBottom);
            if (isUseSmallUiStyle) {
                baseInteractionView.setSmallUiStyle();
            }
            // Clicks are forwarded together with the shake value to interactClickListener, when
            // one is set.
            baseInteractionView.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup viewGroup, int shakeValue) {
                    if (interactClickListener != null) {
                        interactClickListener.onClick(viewGroup, shakeValue);
                    }
                }
            });
            // The bottom margin is read back from the view, treated as dp and converted to pixels.
            baseInteractionViewLayoutParams = ViewUtil.getCustomInterstitialLayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dp2px(baseInteractionView.getBottomMargin()));
            viewGroup.addView(baseInteractionView, baseInteractionViewLayoutParams);
        }
    }

    /**
     * Implemented by the host to show arc-view tips and react to an action; isUp is true only for
     * style 3.
     */
    public interface SlideActionListener {
        void onAction(boolean isUp);
        void onAddArcViewTips();
    }

    public void setSplashArcViewSlideAction(SlideActionListener listener) {
        this.onSplashArcViewSlideActionListener = listener;
    }

}
