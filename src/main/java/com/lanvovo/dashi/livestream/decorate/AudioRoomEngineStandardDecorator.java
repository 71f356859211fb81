/*
 * Wraps an audio room engine in a fixed chain of decorators that keep the screen awake while audio
 * plays, let it go dark when the proximity sensor reports the phone is near, and listen for wired
 * and Bluetooth headset events. setDelegate builds the chain around the given engine, so this
 * object forwards to the headset decorator, which forwards to the wake-lock decorator, then the
 * proximity decorator, then the engine. The proximity and wake-lock decorators share one wake-lock
 * instance. The attached flag lets onShow and onDismiss pass through once each per show cycle.
 */
package com.lanvovo.dashi.livestream.decorate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.lanvovo.dashi.livestream.engine.AudioRoomEngine;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * TITLE：熄屏所有音频房默认拦截装饰器
 * <p>
 * 这个装饰器统一bootstrap.
 * 装饰器结构:
 * <pre>
 * BaseDecorator
 *         <----ProximityDecorator
 *                           <----WakeLockDecorator
 *                                           <----HeadsetPlugHandleDecorator
 *
 * </pre>
 */
public class AudioRoomEngineStandardDecorator extends AbstractLiveStreamDecorator {

    /**
     * True between a passed-through onShow and the next passed-through onDismiss; false until the
     * first onShow.
     */
    private boolean attached = false;

    /**
     * Links decorators in list order, each taking the previous result as its delegate: proximity
     * wraps the engine, wake lock wraps proximity, headset wraps wake lock, and the headset
     * decorator is returned as the outermost.
     */
    private AudioRoomEngine chainDecorators(AudioRoomEngine base) {
        ArrayList<AbstractLiveStreamDecorator> decorators = new ArrayList<>();
        // Created first and handed to the proximity decorator, so sensor events and the chain act
        // on the same wake lock.
        WakeLockDecorator wakeLockDecorator = new WakeLockDecorator();
        decorators.add(new ProximityDecorator(wakeLockDecorator));
        decorators.add(wakeLockDecorator);
        decorators.add(new HeadsetPlugHandleDecorator());
        for (AbstractLiveStreamDecorator decorator : decorators) {
            decorator.setDelegate(base);
            base = decorator;
        }
        return base;
    }

    @Override
    public void setDelegate(AudioRoomEngine delegate) {
        // Replaces the given engine with the built chain, so calls on this object reach the engine
        // only through all three decorators.
        super.setDelegate(this.chainDecorators(delegate));
    }

    @Override
    public void onDismiss() {
        // Skips a dismiss when not shown, e.g. a second onDismiss in a row, so release and
        // unregister steps are not repeated.
        if (!attached) {
            return;
        }
        super.onDismiss();
        attached = false;
    }

    @Override
    public void onShow(Context context) {
        // Ignores a repeated onShow so wake-lock acquires and receiver registrations are not
        // doubled.
        if (attached) {
            return;
        }
        super.onShow(context);
        attached = true;
    }

    /**
     * Lets the proximity decorator drive the wake lock without depending on the concrete decorator
     * class.
     */
    private interface WakeLockHandler extends AudioRoomEngine {
        /**
         * 释放
         */
        void release();

        /**
         * 是否在使用.
         */
        boolean isHeld();

        /**
         * 获取使用权限。
         */
        void acquire();
    }

    /**
     * 只要涉及音频输出的操作手机息屏，这个都要装饰器要处理息屏输出逻辑
     */
    private static class WakeLockDecorator extends AbstractLiveStreamDecorator implements WakeLockHandler {

        /**
         * Created lazily on the first acquire and reused afterwards; null until then.
         */
        private PowerManager.WakeLock wakeLock;

        private PowerManager powerManager;

        @Override
        public void release() {
            if (wakeLock != null) {
                // Turning off reference counting makes one release free the lock even after
                // several acquire calls, e.g. three acquires from onShow and sensor events
                // followed by a single release.
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            release();
        }

        @Override
        public void onShow(Context context) {
            super.onShow(context);
            // Caches the power service so acquire does not need the application-context fallback.
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            acquire();
        }

        @Override
        public boolean isHeld() {
            return this.wakeLock.isHeld();
        }

        @Override
        public void acquire() {
            if (this.wakeLock == null) {
                // Falls back to the application context when acquire runs before onShow, such as
                // from the proximity decorator's start.
                if (this.powerManager == null) {
                    this.powerManager = (PowerManager) AppContextHolder.getInstance().getContext()
                                                                       .getSystemService(Context.POWER_SERVICE);
                }
                // A full wake lock keeps the screen lit at full brightness; the class name serves
                // as the lock tag.
                this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                        this.getClass().getName());
            }
            this.wakeLock.acquire();
        }
    }

    private static class ProximityDecorator extends AbstractLiveStreamDecorator implements SensorEventListener {
        /**
         * Same instance the chain uses as its wake-lock decorator; released when the sensor
         * reports near and re-acquired when far.
         */
        private WakeLockHandler wakeLockHandler;

        public ProximityDecorator(WakeLockHandler wakeLockHandler) {
            this.wakeLockHandler = wakeLockHandler;
        }

        private SensorManager sensorManager;

        /**
         * Releases the wake lock before stopping sensor updates, so after a disconnect or dismiss
         * nothing from this decorator keeps the screen on.
         */
        private void unregisterSensor() {
            if (this.wakeLockHandler != null) {
                this.wakeLockHandler.release();
            }
            if (this.sensorManager != null) {
                this.sensorManager.unregisterListener(this);
            }
        }

        private void setSensorActive(boolean active) {
            if (active) {
                this.registerSensor();
            } else {
                this.unregisterSensor();
            }
        }

        private void registerSensor() {
            if (this.wakeLockHandler != null) {
                this.wakeLockHandler.acquire();
            }
            // Uses the application context when start or update runs before onShow has set the
            // manager.
            if (this.sensorManager == null) {
                this.sensorManager = (SensorManager) AppContextHolder.getInstance().getContext()
                                                                     .getSystemService(Context.SENSOR_SERVICE);
            }
            this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            unregisterSensor();
        }

        @Override
        public Observable<Boolean> start(boolean isAnchor) {
            // Begins proximity tracking and takes the wake lock, then reports loading and returns
            // the inherited update with true.
            this.setSensorActive(true);
            this.notifyLoading(isAnchor);
            return super.update(true);
        }

        @Override
        public void onShow(Context context) {
            super.onShow(context);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public Observable<Boolean> update(boolean connect) {
            // Connecting starts sensor tracking and takes the wake lock; disconnecting releases
            // both.
            this.setSensorActive(connect);
            this.notifyLoading(connect);
            return super.update(connect);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] its = event.values;
            // 注意：传感器的值为0当成近，其余值都当成远来处理
            if (its != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // A reading of exactly 0 means near, so the lock is released and the screen can go
                // dark against the ear; any other reading, e.g. 5.0, re-acquires it. The isHeld
                // checks skip redundant calls.
                if (its[0] == 0.0) {// 贴近手机
                    if (wakeLockHandler != null && wakeLockHandler.isHeld()) {
                        this.wakeLockHandler.release();
                    }
                } else { // 离开手机
                    if (wakeLockHandler != null && !wakeLockHandler.isHeld()) {
                        wakeLockHandler.acquire();
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    private static class HeadsetPlugHandleDecorator extends AbstractLiveStreamDecorator {

        private HeadSetReceiver receiver;

        /**
         * Kept from onShow so the receiver is unregistered on dismiss with the same context it was
         * registered with.
         */
        private Context context;

        private void unregisterHeadsetReceiver() {
            // Any exception from unregistering, e.g. when no receiver was registered, is swallowed
            // so dismiss still completes.
            try {
                context.unregisterReceiver(this.receiver);
            } catch (Exception e) {

            }
        }

        private void registerHeadsetReceiver() {
            // A new receiver is made on each registration and replaces the stored one.
            this.receiver = new HeadSetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            this.context.registerReceiver(this.receiver, filter);
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            unregisterHeadsetReceiver();
        }

        @Override
        public void onShow(Context context) {
            super.onShow(context);
            this.context = context;
            registerHeadsetReceiver();
        }

        public class HeadSetReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    adapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
                } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {//有线耳机监听
                    // For a wired plug event, the state extra is read only when present, with 0 as
                    // the default.
                    if (intent.hasExtra("state")) {
                        intent.getIntExtra("state", 0);
                    }

                }
            }
        }

    }

}
