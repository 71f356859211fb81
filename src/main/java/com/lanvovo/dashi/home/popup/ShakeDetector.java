/*
 * Watches the accelerometer for a shake and then opens a TestListDialog over whatever activity is
 * on top of the ActivityStack. startListening has to run first, and stopListening undoes it;
 * sensorManager stays null until then. The shaking flag keeps one shake from opening several
 * dialogs.
 */
package com.lanvovo.dashi.home.popup;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;

import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;

/**
 * @description :重力监听
 */

public class ShakeDetector implements SensorEventListener {

    private SensorManager sensorManager;

    /**
     * Used to reach the sensor service and passed to each dialog as its second argument.
     */
    private FragmentActivity activity;

    public ShakeDetector(FragmentActivity activity) {
        this.activity = activity;
    }

    private TestListDialog dialog;

    private boolean shaking;

    private void showDialog() {
        // Any dialog shown earlier is closed first, so at most one from this detector stays open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ActivityStack          instance = ActivityStack.getInstance();
        Activity activity = instance.getTopActivity();
        // A finished top activity cannot host a window, so no dialog is shown then.
        if (ActivityUtils.isFinished(activity)) {
            return;
        }
        dialog = new TestListDialog(activity, this.activity);
        dialog.show();
    }

    public void stopListening() {
        // 释放监听器
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Each call fetches the manager again and registers this listener at the normal sensor rate.
     */
    public void startListening() {
        // 获取 SensorManager 实例
        // 获取默认加速度传感器
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 设置监听器
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int     sensorType = event.sensor.getType();
        float[] values     = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Any single axis at 15 m/s² or more counts as a shake; resting gravity is about 9.8,
            // so it needs a firm jolt. Only the first event of a run above the threshold fires.
            boolean over = Math.abs(values[0]) >= 15 || Math.abs(values[1]) >= 15 || Math.abs(values[2]) >= 15;
            if (over && !shaking) {
                showDialog();
            }
            // The flag takes the current reading rather than just being set, so it drops back once
            // all axes fall below 15 and the next shake can fire again.
            shaking = over;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
