/*
 * Runnable that, when run, calls onConfirm on the confirm listener reached through owner.owner.
 */
package com.vm.android.callback;

final class ActionRunnable implements Runnable {
    final ActionOwner owner;                       
    
    ActionRunnable(ActionOwner outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        owner.owner.confirmListener.onConfirm();
    }
}
