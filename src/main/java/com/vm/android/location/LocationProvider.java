/*
 * Location source backed by a Google Play services location client that fetches one fix on demand.
 * getLocation returns the cached fix. When none is cached, no request is running and fine or
 * coarse permission is held, it starts updates on the main looper and returns null for now.
 * LocationUpdateCallback stores the first result, notifies listeners and calls stopUpdates.
 */
package com.vm.android.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.api.internal.p;
import com.google.android.gms.common.api.internal.s;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.e;
import com.google.android.gms.location.f;
import com.vm.geo.GeoLocation;
import com.vm.geo.LocationBase;

public final class LocationProvider extends LocationBase {

    private com.google.android.gms.location.b client;
    private LocationRequest request;
    private e callback;

    /**
     * Prevents a second concurrent request and tells stopUpdates whether there is a callback to
     * remove.
     */
    private boolean updating = false;
    /**
     * Package-private so LocationUpdateCallback can write the fix.
     */
    GeoLocation location;

    public LocationProvider(Context context) {
        client = f.a(context);

        this.request = new LocationRequest();
        this.request.b();
        this.request.c();
        this.request.a();

        this.callback = new LocationUpdateCallback(this);
    }

    @Override
    public void stopUpdates() {
        if (updating) {
            // unregister the callback from the location client
            s.a(client.a(p.a(this.callback, e.class.getSimpleName())));
            updating = false;
        }
    }

    @Override
    public GeoLocation getLocation() {
        // Once a fix is cached, no new request starts, so the first fix is kept.
        if (location == null && !updating) {
	        boolean hasPermission = ActivityCompat.checkSelfPermission(this.client.c(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    	    hasPermission = hasPermission || ActivityCompat.checkSelfPermission(this.client.c(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                updating = true;
                this.client.a(this.request, this.callback, Looper.getMainLooper());
            }
        }
        return location;
    }

    @Override
    public void destroy() {
        // Stops any running request before the base teardown.
        stopUpdates();
        super.destroy();
    }
}
