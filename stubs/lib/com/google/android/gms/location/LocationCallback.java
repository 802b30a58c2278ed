// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location); the app only declares a field of it.
package com.google.android.gms.location;

public abstract class LocationCallback {
}
