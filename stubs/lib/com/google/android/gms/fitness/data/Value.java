// Stand-in for com.google.android.gms.fitness.data.Value (play-services-fitness): an integer field value.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int mValue;

    public Value(int value) {
        mValue = value;
    }

    public int asInt() {
        return mValue;
    }
}
