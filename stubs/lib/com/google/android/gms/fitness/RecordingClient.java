// Stand-in for com.google.android.gms.fitness.RecordingClient (play-services-fitness): records today's steps from the step-counter sensor.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Calendar;

public class RecordingClient {
    static final String PREFS = "fitness_steps";
    private static SensorEventListener sListener;

    private final Context mContext;

    RecordingClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Starts listening to the step counter for the rest of the process; fails on a device without one.
     */
    public Task<Void> subscribe(DataType dataType) {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return Tasks.forException(new IllegalStateException("No step counter sensor"));
        }
        synchronized (RecordingClient.class) {
            if (sListener == null) {
                final SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                sListener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        record(prefs, (long) event.values[0]);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }
                };
                sensorManager.registerListener(sListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Adds the counter's rise since its last reading to today's steps. The counter counts from boot,
     * so a reading below the last one means it restarted from 0.
     */
    private static void record(SharedPreferences prefs, long counter) {
        long last = prefs.getLong("counter", -1);
        long today = today();
        long steps = prefs.getLong("day", -1) == today ? prefs.getLong("steps", 0) : 0;
        if (last >= 0) {
            steps += counter >= last ? counter - last : counter;
        }
        prefs.edit().putLong("counter", counter).putLong("day", today).putLong("steps", steps).apply();
    }

    static long today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 1000L + now.get(Calendar.DAY_OF_YEAR);
    }
}
