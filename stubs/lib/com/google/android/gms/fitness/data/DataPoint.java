// Stand-in for com.google.android.gms.fitness.data.DataPoint (play-services-fitness): a field value read from the history.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.Map;

public final class DataPoint {
    private final Map<Field, Value> mValues;

    public DataPoint(Field field, Value value) {
        mValues = Collections.singletonMap(field, value);
    }

    public Value getValue(Field field) {
        return mValues.get(field);
    }
}
