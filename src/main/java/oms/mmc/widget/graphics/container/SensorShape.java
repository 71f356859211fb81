/*
 * Listens to device sensors for a SensorRegistry subclass through a private delegate created in
 * onCreate. registerSensor records each type whose registration succeeds, together with its rate.
 * onPause detaches the listener from every sensor but keeps that record, and onResume registers
 * each recorded type again. The delegate is null until onCreate runs, so the sensor methods
 * require onCreate first.
 */
package oms.mmc.widget.graphics.container;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

public class SensorShape extends SensorRegistry implements SensorEventListener
{

    private SensorDelegate delegate;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    /**
     * Readings from every registered sensor arrive here; this class does nothing with them.
     */
    @Override
    public void onSensorChanged(SensorEvent event)
    {

    }

    protected void unregisterSensor(int sensorType)
    {
        delegate.unregisterSensor(sensorType);
    }

    protected void registerSensor(int sensorType, int rateUs)
    {
        delegate.registerSensor(sensorType, rateUs);
    }

    @Override
    protected void onPause()
    {
        delegate.unregisterAll();
    }

    @Override
    protected void onResume()
    {
        delegate.registerAll();
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        delegate = new SensorDelegate(getContext(), this);
    }

    private static class SensorDelegate
    {

        private Context context;

        private SensorEventListener listener;

        private SparseArray<Integer> rates = new SparseArray<Integer>();

        private SensorDelegate(Context context, SensorEventListener listener)
        {
            this.context = context;
            this.listener = listener;
        }

        private void registerSensor(int sensorType, int rateUs)
        {
            SensorManager manager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);

            Sensor s = manager.getDefaultSensor(sensorType);
            boolean result = manager.registerListener(listener, s, rateUs);
            if (result)
            {
                // Only a successful registration is recorded, so registerAll never retries a
                // sensor that failed.
                rates.put(sensorType, rateUs);
            }
        }

        private void unregisterSensor(int sensorType)
        {
            SensorManager manager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);

            Sensor s = manager.getDefaultSensor(sensorType);
            manager.unregisterListener(listener, s);
            // Dropping the type here keeps it from coming back on the next onResume.
            rates.remove(sensorType);
        }

        private void unregisterAll()
        {
            SensorManager manager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);

            // The rates are left in place so registerAll can restore them.
            manager.unregisterListener(listener);
        }

        // Re-registers every sensor that was registered before, with its saved rate.
        private void registerAll()
        {
            int size = rates.size();
            int key;
            for (int i = 0; i < size; i++)
            {
                key = rates.keyAt(i);
                // registerSensor puts the same key back, so the array's size and order do not
                // change during the loop.
                registerSensor(key, rates.get(key));
            }
        }

    }

}
