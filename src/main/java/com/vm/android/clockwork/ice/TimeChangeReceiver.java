/*
 * Forwards each broadcast to the RefreshListener given at construction, ignoring the context and
 * intent; which broadcasts arrive depends on how the receiver is registered.
 */
package com.vm.android.clockwork.ice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles automatic time change (clock update notification) events.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    private RefreshListener callback;
    
    public TimeChangeReceiver(RefreshListener callback) {
        this.callback = callback;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onRefresh();
    }
}
