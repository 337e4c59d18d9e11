package com.google.android.gms.location;

/**
 * Stand-in for the play services location callback: a is given each result; the base does
 * nothing.
 */
public class e {
    public void a(LocationResult result) {
    }
}
