// Stand-in for com.google.android.gms.fitness.data.DataSet (play-services-fitness): the points of one history read.
package com.google.android.gms.fitness.data;

import java.util.List;

public final class DataSet {
    private final List<DataPoint> mPoints;

    public DataSet(List<DataPoint> points) {
        mPoints = points;
    }

    public boolean isEmpty() {
        return mPoints.isEmpty();
    }

    public List<DataPoint> getDataPoints() {
        return mPoints;
    }
}
