// Stand-in for the play-services-location connection behind LocationServices.API: connects at once, as it only needs LocationManager.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Connects without Google Play services. connect reports a successful binding on the client's
 * looper, and getRemoteService marks the client connected and then calls onConnected there.
 * Sign-in, accounts, service binders and features are all absent or empty.
 */
class LocationClient implements Api.Client {
    private final Handler mHandler;
    private final GoogleApiClient.ConnectionCallbacks mCallbacks;
    private volatile boolean mConnected;

    LocationClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
        mHandler = new Handler(looper);
        mCallbacks = callbacks;
    }

    // The API client calls from a worker thread and wants answers on its own looper.
    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        mHandler.post(() -> callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS)));
    }

    // Connected once the API client asks for the service, again from a worker thread.
    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        mConnected = true;
        mHandler.post(() -> mCallbacks.onConnected(null));
    }

    @Override
    public void disconnect() {
        mConnected = false;
    }

    @Override
    public void disconnect(String reason) {
        mConnected = false;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean isConnecting() {
        // Never reports connecting, even between connect and getRemoteService.
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        return null;
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }
}
