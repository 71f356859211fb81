/*
 * Watches the accelerometer and, on each new shake, opens TestListDialog over whatever activity is
 * on top of the stack. start registers for sensor events and stop unregisters them; showDialog
 * dismisses a dialog still on screen before creating the next, so only one is shown at a time.
 */
package com.lanvovo.dashi.home.debug;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;

import oms.mmc.util.AppHelper;

public class ShakeDetector implements SensorEventListener {

    /**
     * 当检测到晃动事件的时候所在的Activity
     */
    private FragmentActivity activity;

    private SensorManager sensorManager;
    private TestListDialog dialog;
    /**
     * True while the last reading was over the threshold; e.g. readings of 16, 17, 5, 16 open the
     * dialog twice, at the first and the fourth.
     */
    private boolean shaking;

    public ShakeDetector(FragmentActivity activity) {
        this.activity = activity;
    }

    private void showDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The top activity, not the stored one, hosts the dialog; if it is gone, nothing is shown,
        // though any old dialog has already been dismissed.
        Activity currentActivity = ActivityStackManager.getInstance().getTopActivity();
        if (AppHelper.isActivityGone(currentActivity)) {
            return;
        }
        dialog = new TestListDialog(currentActivity, activity);
        dialog.show();
    }

    public void stop() {
        // Does nothing when start was never called.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void start() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager
                .SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Any single axis reaching 15 m/s² counts as a shake; resting gravity of about 9.8
            // never reaches it, so a normal tilt does not open the dialog. Only the first event of
            // a run above the threshold fires.
            boolean over = Math.abs(values[0]) >= 15 || Math.abs(values[1]) >= 15 || Math.abs(values[2]) >= 15;
            if (over && !shaking) {
                showDialog();
            }
            shaking = over;
        }
    }
}
