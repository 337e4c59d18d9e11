package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for the play services location entry (play services are not here): gives the client.
 */
public final class f {
    private f() {
    }

    public static b a(Context context) {
        return new b(context);
    }
}
