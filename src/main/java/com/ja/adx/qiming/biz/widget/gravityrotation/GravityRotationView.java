/*
 * Listens to the gravity sensor only while attached to a window and sets its own rotation from
 * each reading's x and y components.
 */
package com.ja.adx.qiming.biz.widget.gravityrotation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that stays level while the phone tilts: while attached it turns against the gravity
 * sensor's roll.
 */
public class GravityRotationView extends FrameLayout implements SensorEventListener {

    public GravityRotationView(Context context) {
        super(context);
    }

    public GravityRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // A device without a gravity sensor registers nothing, and the frame keeps its rotation.
        if (gravity != null) {
            sensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // Unregistered on detach; otherwise the sensor manager would keep calling a detached
            // view.
            sensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // roll: the angle of gravity in the screen plane, 0 when the phone is upright
        setRotation((float) Math.toDegrees(Math.atan2(event.values[0], event.values[1])));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
