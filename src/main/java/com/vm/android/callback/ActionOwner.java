package com.vm.android.callback;

import android.content.DialogInterface;

/**
 * The OK button of a DialogHelper's dialog: runs the ActionRunnable, which confirms to the
 * helper's listener.
 */
final class ActionOwner implements DialogInterface.OnClickListener {
    final DialogHelper owner;

    ActionOwner(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ActionRunnable(this).run();
    }
}
