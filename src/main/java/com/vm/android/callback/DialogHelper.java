/*
 * Builds one confirm dialog per helper and shows or dismisses that same dialog. Its OK button's
 * ActionOwner reads confirmListener back from the helper. The static members handle the licence
 * dialog through the activity's managed-dialog ID.
 */
package com.vm.android.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.vm.android.clockwork.ice2.r800.lite.R;
import com.vm.license.LicenseServer;

/**
 * A message with OK and cancel; OK confirms to the listener. Also the licence check and its
 * dialog.
 */
public final class DialogHelper {
    private static final int LICENSE_DIALOG_ID = 1207;
    /**
     * Package-private so that ActionOwner's runnable can reach it through its owner.
     */
    final ConfirmListener confirmListener;
    private final AlertDialog dialog;

    public DialogHelper(Context context, String message, ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        // Cancel has no listener, so it only closes the dialog and the listener hears nothing.
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new ActionOwner(this))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Asks the licence server.
     */
    public static boolean isLicensed() {
        return LicenseServer.allows();
    }

    @SuppressWarnings("deprecation")
    public static void showLicenseDialog(Activity activity) {
        // Only the ID reaches the activity; isLicenseDialog recognises it there, and
        // createLicenseDialog builds the dialog it stands for.
        activity.showDialog(LICENSE_DIALOG_ID);
    }

    public static boolean isLicenseDialog(int id) {
        return id == LICENSE_DIALOG_ID;
    }

    /**
     * The dialog closes the screen.
     */
    public static Dialog createLicenseDialog(final Activity activity) {
        // Not cancelable, so back cannot close it; the only way out is OK, which finishes the
        // activity.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.license_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.finish())
                .create();
    }
}
