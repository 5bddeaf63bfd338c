/*
 * Keeps a splash's interaction settings and builds its interaction view: addInteraction stores the
 * target group, style and sensor flag, then the subclass's addInteractView picks a builder. The
 * builders only create the view into baseInteractionView, each with the sensor its detection uses;
 * the tip getters are defaults a subclass may override.
 */
package com.ja.adx.qiming.biz.widget;

import android.hardware.Sensor;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ja.adx.qiming.biz.widget.interaction.BaseInteractionView;

import app.resource.DrawableIds;
import app.resource.StringIds;

/**
 * Adds a splash's interaction (shake, turn, slide...) to its RelativeLayout, chosen by style.
 */
public abstract class InteractionView {

    /** 1 shake, 2 slide, 3 slide up, 5 turn, 6 shake or slide. */
    protected int interactStyle;
    /** Whether the sensors are left to the SDK's own handling. */
    protected boolean sensorEnable;
    protected boolean isShowActionBar;
    protected boolean isUseSmallUiStyle;
    protected int configRaft;
    /** In dp. */
    protected int interactionViewBottom = 60;
    protected BaseInteractionView baseInteractionView;
    protected BaseInteractionView.InteractionListener interactClickListener;
    protected RelativeLayout.LayoutParams baseInteractionViewLayoutParams;
    protected ViewGroup viewGroup;

    public void addInteraction(ViewGroup viewGroup, int interactStyle, boolean sensorEnable) {
        // Stored before addInteractView, since the builders read viewGroup for their context.
        this.viewGroup = viewGroup;
        this.interactStyle = interactStyle;
        this.sensorEnable = sensorEnable;
        addInteractView();
    }

    public void setInteractClickListener(BaseInteractionView.InteractionListener interactClickListener) {
        this.interactClickListener = interactClickListener;
    }

    protected abstract void addInteractView();

    protected void addShakeView() {
        // Accelerometer: a shake counts when the reading beyond gravity reaches the view's
        // threshold.
        baseInteractionView = new BaseInteractionView(viewGroup.getContext(), DrawableIds.shakePhoneIcon,
                viewGroup.getContext().getString(StringIds.shakePhoneText), Sensor.TYPE_ACCELEROMETER);
    }

    protected void addTurnPhone() {
        // Gyroscope: a turn counts when the rotation rate in degrees per second reaches the
        // threshold.
        baseInteractionView = new BaseInteractionView(viewGroup.getContext(), DrawableIds.swayPhoneIcon,
                viewGroup.getContext().getString(StringIds.turnPhoneText), Sensor.TYPE_GYROSCOPE);
    }

    /** Shake or slide up: both tips, shake detection. */
    protected void addMix() {
        baseInteractionView = new BaseInteractionView(viewGroup.getContext(), DrawableIds.shakePhoneIcon,
                viewGroup.getContext().getString(StringIds.shakePhoneText) + " / "
                        + viewGroup.getContext().getString(StringIds.slideUpText), Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Default tip size in sp; with the getters below, the defaults follow setTips's order of size,
     * color, shadow, margin in dp and Typeface style.
     */
    protected int getTipsSize() {
        return 14;
    }

    protected String getTipsColor() {
        // A color string, so it must be parsed to an int for setTips.
        return "#FFFFFF";
    }

    protected boolean isTipsShadow() {
        return true;
    }

    protected int getTipsMargin() {
        return 8;
    }

    protected int getTipsStyle() {
        return android.graphics.Typeface.BOLD;
    }
}
