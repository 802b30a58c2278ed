// Stand-in for com.google.android.gms.fitness.data.DataType (play-services-fitness): the step data types.
package com.google.android.gms.fitness.data;

/**
 * Bare identity tokens, without the library's names or fields.
 */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType();
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType();
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType();

    private DataType() {
    }
}
