package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the play services task helper: the stand-in client finishes its work at once, so
 * there is no task to wait on and the result is only handed back.
 */
public final class s {
    private s() {
    }

    public static Boolean a(Boolean result) {
        return result;
    }
}
