package com.google.android.gms.location;

/**
 * Stand-in for the play services location request. Its options (accuracy, intervals) have no
 * effect here: the client asks every enabled provider for every fix.
 */
public final class LocationRequest {
    public final LocationRequest a() {
        return this;
    }

    public final LocationRequest b() {
        return this;
    }

    public final LocationRequest c() {
        return this;
    }
}
