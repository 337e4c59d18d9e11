package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.internal.p;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the play services location client: hands on to Android's LocationManager, asking
 * every enabled provider and giving each fix to the callback on the looper.
 */
public class b {
    private final Context context;
    private final LocationManager manager;
    private final Map<Object, LocationListener> listeners = new HashMap<>();

    b(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final Context c() {
        return context;
    }

    @SuppressWarnings("MissingPermission")
    public final void a(LocationRequest request, final e callback, Looper looper) {
        LocationListener listener = location -> callback.a(new LocationResult(location));
        listeners.put(callback, listener);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0, 0, listener, looper);
        }
    }

    /** Removes the updates of the callback in the key; true when it had any. */
    public final Boolean a(p key) {
        LocationListener listener = listeners.remove(key.listener);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return listener != null;
    }
}
