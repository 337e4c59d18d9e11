package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the play services listener key: names a listener so that its updates can be
 * removed.
 */
public final class p {
    public final Object listener;

    private p(Object listener) {
        this.listener = listener;
    }

    public static p a(Object listener, String tag) {
        return new p(listener);
    }
}
