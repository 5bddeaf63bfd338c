/*
 * Checks that OrientationWatcher turns accelerometer readings into orientations in degrees and
 * passes them to its callback. A change that arrives less than 300 ms after the one before is
 * dropped.
 */
package com.ja.adx.qiming.video.videoplayer.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrientationWatcherTest {

    @Test
    public void orientationChangesReachTheListenerAtMostOncePer300Ms() throws Exception {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Adding the accelerometer to the shadow sensor manager gives the watcher a sensor to
        // register on when enabled, and sendSensorEventToListeners then reaches its listener.
        shadowOf(sensorManager).addSensor(accelerometer);
        List<Integer> orientations = new ArrayList<>();
        OrientationWatcher watcher = new OrientationWatcher(RuntimeEnvironment.getApplication());
        watcher.setCallback(orientations::add);
        watcher.enable();

        // gravity along -x, +y, +x: the device turned to 270, 0 and 90 degrees
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, 0, 0}).build());
        // This 0-degree reading comes straight after the 270 one and is dropped by the throttle.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 9.8f, 0}).build());
        Thread.sleep(350); // the watcher throttles by the wall clock
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {-9.8f, 0, 0}).build());

        // 270 comes from the first reading and 90 from the one after the pause; the 0 never
        // reaches the callback.
        assertEquals(Arrays.asList(270, 90), orientations);
    }
}
