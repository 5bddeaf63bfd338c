/*
 * Stacks an icon, a tip and a hidden action-bar text vertically. While attached it listens to the
 * sensor type fixed at construction, turns each reading into one number, and on the first at or
 * above the threshold unregisters and calls the listener; a tap calls it with 0. The setters
 * adjust threshold, tip style and a smaller look; the bottom margin is only stored.
 */
package com.ja.adx.qiming.biz.widget.interaction;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ja.adx.qiming.utils.DisplayUtil;

/**
 * Icon and tips of a splash interaction. A tap, or (while attached) a sensor reading at or above
 * the threshold, calls the listener with the parent and the reading.
 */
public class BaseInteractionView extends LinearLayout implements SensorEventListener {

    public interface InteractionListener {
        void onClick(ViewGroup viewGroup, int shakeValue);
    }

    /** Default threshold: m/s² beyond gravity for the accelerometer, degrees/s for the gyroscope. */
    private static final int DEFAULT_THRESHOLD = 15;

    /**
     * 0 means taps only: no sensor is registered.
     */
    private final int sensorType;
    private final ImageView iconView;
    private final TextView tipsView;
    private final TextView actionBarView;
    private int threshold = DEFAULT_THRESHOLD;
    /**
     * Held for callers; this view never applies it to its own layout.
     */
    private int bottomMargin;
    private InteractionListener interactionListener;

    public BaseInteractionView(Context context, int iconRes, CharSequence tips, int sensorType) {
        super(context);
        this.sensorType = sensorType;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        // 60 dp square; setSmallUiStyle shrinks it to 36.
        addView(iconView, new LayoutParams(DisplayUtil.dp2px(60), DisplayUtil.dp2px(60)));
        tipsView = new TextView(context);
        tipsView.setText(tips);
        addView(tipsView);
        actionBarView = new TextView(context);
        actionBarView.setText("点击跳转至详情页或第三方应用");
        // Hidden until setShowActionBarUi(true).
        actionBarView.setVisibility(GONE);
        addView(actionBarView);
        // A tap reports 0, so listeners can tell it from a sensor trigger, which is at least the
        // threshold.
        setOnClickListener(v -> interact(0));
    }

    public void setShowActionBarUi(boolean show) {
        actionBarView.setVisibility(show ? VISIBLE : GONE);
    }

    /** The reading a shake or turn must reach; 0 or below keeps the default. */
    public void setConfigRaft(int configRaft) {
        // Example: 20 sets 20; 0 or -5 set 15, even after an earlier custom value.
        threshold = configRaft > 0 ? configRaft : DEFAULT_THRESHOLD;
    }

    /** Size in sp, margin above the tips in dp, style a Typeface style. */
    public void setTips(int size, int color, boolean shadow, int margin, int style) {
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tipsView.setTextColor(color);
        tipsView.setTypeface(null, style);
        if (shadow) {
            // Shadow of radius 2 px, 1 px down, in half-transparent black.
            tipsView.setShadowLayer(2, 0, 1, 0x80000000);
        }
        ((LayoutParams) tipsView.getLayoutParams()).topMargin = DisplayUtil.dp2px(margin);
    }

    /** In dp. */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setSmallUiStyle() {
        iconView.getLayoutParams().width = DisplayUtil.dp2px(36);
        iconView.getLayoutParams().height = DisplayUtil.dp2px(36);
        // Overrides size and typeface set by setTips, so call it after setTips to keep the small
        // look.
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipsView.setTypeface(Typeface.DEFAULT);
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    private void interact(int value) {
        // Nothing happens without a listener or before the view has a parent group.
        if (interactionListener != null && getParent() instanceof ViewGroup) {
            interactionListener.onClick((ViewGroup) getParent(), value);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // SENSOR_DELAY_GAME samples faster than the UI rate, to catch short shakes.
        Sensor sensor = sensorManager == null || sensorType == 0 ? null : sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        // Length of the 3-axis vector; at rest the accelerometer reads about 9.81 from gravity
        // alone.
        double magnitude = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        // Example: an accelerometer length of 25 gives 25 - 9.81 = 15.19; a gyroscope rate of 0.3
        // rad/s gives about 17.2 degrees/s. Both reach the default 15.
        double value = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER
                ? magnitude - SensorManager.GRAVITY_EARTH : Math.toDegrees(magnitude);
        if (value >= threshold) {
            // one interaction per shake or turn
            ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
            // The cast truncates, so 15.19 is reported as 15.
            interact((int) value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
