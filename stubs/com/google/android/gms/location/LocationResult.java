package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for the play services location result: a() is the fix.
 */
public final class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public final Location a() {
        return location;
    }
}
