// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location): updates from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Routes requests to LocationManager, so Google Play services is not used and the request's
 * fastest interval is ignored.
 */
public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    /**
     * Delivers fixes on the main thread from GPS for high accuracy, else from the network provider,
     * at the request's interval and smallest displacement.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Nothing is returned, and the client only supplies a context, so it need not be
        // connected.
        manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        listener.onLocationChanged(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
    }
}
