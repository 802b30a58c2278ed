// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): how often and how precisely to locate.
package com.google.android.gms.location;

/**
 * A plain holder: its fields start at 0, not at the library's defaults, and its setters neither
 * validate nor return the request for chaining.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mInterval;
    private long mFastestInterval;
    private int mPriority;
    private float mSmallestDisplacement;

    public long getInterval() {
        return mInterval;
    }

    public void setInterval(long millis) {
        mInterval = millis;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }

    public void setFastestInterval(long millis) {
        mFastestInterval = millis;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public float getSmallestDisplacement() {
        return mSmallestDisplacement;
    }

    public void setSmallestDisplacement(float meters) {
        mSmallestDisplacement = meters;
    }
}
