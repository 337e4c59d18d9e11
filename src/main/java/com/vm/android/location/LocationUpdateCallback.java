/*
 * Receives location results for LocationProvider: it caches the latitude and longitude as the
 * provider's GeoLocation, notifies the provider's listeners, then stops updates so each request
 * yields one fix.
 */
package com.vm.android.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.e;
import com.vm.geo.GeoLocation;

final class LocationUpdateCallback extends e {
    final LocationProvider owner;

    LocationUpdateCallback(LocationProvider outer) {
        super();
        this.owner = outer;
    }

    @Override
    public void a(LocationResult result) {
        super.a(result);

        Location location = result.a();
        this.owner.location = new GeoLocation(location.getLatitude(), location.getLongitude());
        this.owner.notifyLocationChanged(this.owner.location);
        this.owner.stopUpdates();
    }
}
