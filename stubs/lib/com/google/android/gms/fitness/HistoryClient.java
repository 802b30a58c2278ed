// Stand-in for com.google.android.gms.fitness.HistoryClient (play-services-fitness): reads the steps RecordingClient kept for today.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class HistoryClient {
    private final Context mContext;

    HistoryClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * One point with today's steps, or an empty set when nothing was recorded today.
     */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        SharedPreferences prefs = mContext.getSharedPreferences(RecordingClient.PREFS, Context.MODE_PRIVATE);
        List<DataPoint> points = new ArrayList<>();
        if (prefs.getLong("day", -1) == RecordingClient.today()) {
            points.add(new DataPoint(Field.FIELD_STEPS, new Value((int) prefs.getLong("steps", 0))));
        }
        return Tasks.forResult(new DataSet(points));
    }
}
