/*
 * Single-method callback that ActionRunnable invokes when it runs.
 */
package com.vm.android.callback;

public interface ConfirmListener {
    void onConfirm();
}
